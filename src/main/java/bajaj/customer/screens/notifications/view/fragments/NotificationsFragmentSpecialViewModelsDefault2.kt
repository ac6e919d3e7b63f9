/*
 * Acts as a zero-argument producer of a view-model store, calling the owner producer anew on every
 * invoke.
 */
package bajaj.customer.screens.notifications.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NotificationsFragmentSpecialViewModelsDefault2(val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
