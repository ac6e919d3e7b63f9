/*
 * Each call returns the activity's default ViewModelProvider.Factory, for use wherever a factory
 * producer is needed.
 */
package bajaj.customer.screens.login.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
