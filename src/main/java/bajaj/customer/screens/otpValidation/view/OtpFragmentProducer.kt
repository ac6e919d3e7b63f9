/*
 * Wraps a given Fragment in a zero-argument function that returns that same instance on every
 * call.
 */
package bajaj.customer.screens.otpValidation.view

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OtpFragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
