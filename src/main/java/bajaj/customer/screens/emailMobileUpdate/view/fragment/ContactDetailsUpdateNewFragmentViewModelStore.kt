/*
 * Calls ownerProducer on each invoke and returns its viewModelStore; a result that isn't a
 * ViewModelStoreOwner throws ClassCastException.
 */
package bajaj.customer.screens.emailMobileUpdate.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ContactDetailsUpdateNewFragmentViewModelStore(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
