/*
 * Function object that returns the ViewModelStore of whatever owner the supplied producer yields,
 * looked up again on every call.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
