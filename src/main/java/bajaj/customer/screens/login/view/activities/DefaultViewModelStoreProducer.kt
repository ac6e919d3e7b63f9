/*
 * Called as a function, it returns the activity's ViewModelStore, so ViewModels are scoped to that
 * activity.
 */
package bajaj.customer.screens.login.view.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DefaultViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
