/*
 * Each call asks the producer for an owner again and returns that owner's viewModelStore, so the
 * store is resolved lazily.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NomineeChange1FragmentViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner):() ->ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
