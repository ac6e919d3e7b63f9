/*
 * Returns the ViewModelStore of whichever owner the supplied producer yields, calling that
 * producer again on every invocation.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
