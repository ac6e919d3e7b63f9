/*
 * Lazily resolves a ViewModelStore: each call invokes the supplied producer, treats its result as
 * a ViewModelStoreOwner and returns that owner's store.
 */
package bajaj.customer.screens.otpValidation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OtpViewModelStoreProducer(private val ownerProducer:Function0<Any>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        val viewModelOwner:ViewModelStoreOwner = ownerProducer().run { this as ViewModelStoreOwner }
        return viewModelOwner.viewModelStore
    }

}
