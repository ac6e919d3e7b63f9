package bajaj.customer.screens.myProfile.view.fragment

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner for its view models.
fun Fragment.fragmentProvider(): () -> Fragment = { this }
