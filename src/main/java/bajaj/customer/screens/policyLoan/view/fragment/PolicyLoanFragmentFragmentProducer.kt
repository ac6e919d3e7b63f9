/*
 * Returns the same wrapped Fragment on every call, as a zero-argument function.
 */
package bajaj.customer.screens.policyLoan.view.fragment

import androidx.fragment.app.Fragment

class PolicyLoanFragmentFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
