/*
 * Supplies a ViewModelStore by invoking the producer on each call and casting its result to
 * ViewModelStoreOwner; a result that is not an owner throws ClassCastException.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpecialViewModelsDefault2(private val ownerProducer : () -> Any) :
                                                    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
