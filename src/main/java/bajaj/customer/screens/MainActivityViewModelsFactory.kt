/*
 * Yields the activity's default view-model factory on each call, fitting where a factory function
 * is expected.
 */
package bajaj.customer.screens

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelsFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
