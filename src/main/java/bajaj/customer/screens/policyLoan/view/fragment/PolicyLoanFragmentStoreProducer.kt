/*
 * Each call fetches an owner from the producer, casts it to ViewModelStoreOwner and returns its
 * store.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PolicyLoanFragmentStoreProducer(private val ownerProducer: Function0<Any>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
