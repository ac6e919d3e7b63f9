/*
 * Function that calls the owner producer on each invocation and returns that owner's
 * ViewModelStore.
 */
package bajaj.customer.screens.summary.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SummaryFragmentViewModelStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
