package bajaj.customer.screens.addressChange.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Returns the ViewModelStore of the owner supplied by ownerProducer.
class AddressChangeFragmentViewModelStoreProvider (
    private val ownerProducer: () -> Any)  : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
       // Throws ClassCastException if ownerProducer returns something that is not a
       // ViewModelStoreOwner.
       return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
