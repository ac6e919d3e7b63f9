/*
 * A function object that calls the owner producer on each invocation and returns that owner's
 * ViewModelStore, so the owner is looked up only when the store is needed.
 */
package bajaj.customer.screens.topUpPremium.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
