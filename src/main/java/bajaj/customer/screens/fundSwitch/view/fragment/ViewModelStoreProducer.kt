/*
 * Gets the owner from the wrapped producer, casts it to ViewModelStoreOwner and returns its store;
 * a result that is not an owner throws ClassCastException.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: Function0<Any>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer.invoke() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
