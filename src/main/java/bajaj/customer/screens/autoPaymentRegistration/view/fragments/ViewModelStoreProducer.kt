/*
 * Supplies a ViewModelStore on demand: invoke asks the owner producer and throws
 * NullPointerException if it returns null.
 */
package bajaj.customer.screens.autoPaymentRegistration.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: Function0<ViewModelStoreOwner?>) :
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke()!!.viewModelStore
    }
}
