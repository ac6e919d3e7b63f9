/*
 * Looks up a ViewModelStore lazily: each call asks the producer for its owner again and returns
 * that owner's viewModelStore.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditNomineeFragmentViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
