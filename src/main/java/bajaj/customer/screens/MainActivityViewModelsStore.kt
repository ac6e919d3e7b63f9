/*
 * Yields the activity's view-model store on each call, as a store-producing function.
 */
package bajaj.customer.screens

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelsStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
