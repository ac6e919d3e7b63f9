/*
 * Turns an owner-supplying function into one that supplies its ViewModelStore, asking the owner
 * function again on every call instead of caching.
 */
package bajaj.customer.screens.premiumRedirection.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
