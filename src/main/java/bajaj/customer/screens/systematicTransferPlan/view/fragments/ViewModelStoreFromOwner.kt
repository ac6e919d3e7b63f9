/*
 * Calls the owner producer on each invocation and returns that owner's viewModelStore, so the
 * owner is resolved lazily.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwner(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
