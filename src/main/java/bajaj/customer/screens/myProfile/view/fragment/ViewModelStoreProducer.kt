package bajaj.customer.screens.myProfile.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Resolves the view model store from the owner returned by the provider.
fun Fragment.viewModelStoreProducer(): () -> ViewModelStore {
    val ownerProducer = fragmentProvider()
    // A Fragment is a ViewModelStoreOwner, so this cast holds.
    return { (ownerProducer() as ViewModelStoreOwner).viewModelStore }
}
