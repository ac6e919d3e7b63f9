/*
 * Wraps an owner-producing lambda as a zero-argument function that returns the owner's
 * ViewModelStore, looked up again on each call.
 */
package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
