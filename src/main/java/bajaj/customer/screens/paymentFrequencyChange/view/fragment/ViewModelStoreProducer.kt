package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Resolves the view model store from the owner supplied by the producer.
class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * The owner is resolved on each call rather than at construction, so the store is looked up
     * lazily.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
