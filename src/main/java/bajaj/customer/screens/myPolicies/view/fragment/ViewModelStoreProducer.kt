/*
 * Returns the ViewModelStore of whichever owner the wrapped producer gives, calling the producer
 * on each invocation.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
