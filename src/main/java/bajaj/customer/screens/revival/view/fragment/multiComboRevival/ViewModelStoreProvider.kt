/*
 * Supplies a ViewModelStore on demand: each call asks ownerProducer for its owner and returns that
 * owner's viewModelStore.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
