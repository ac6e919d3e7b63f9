/*
 * Turns an owner-producing function into one that returns that owner's ViewModelStore, calling the
 * producer again on each invocation.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NomineeChangeFragmentViewModelsStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
