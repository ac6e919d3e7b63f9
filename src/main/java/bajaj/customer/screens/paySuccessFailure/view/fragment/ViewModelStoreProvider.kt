/*
 * Turns an owner producer into a function that returns the owner's ViewModelStore, calling the
 * producer again on every invocation.
 */
package bajaj.customer.screens.paySuccessFailure.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
