/*
 * Function object that forwards each clicked PolicyDetails item to the fragment's itemClicked
 * method.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import models.PolicyDetails

class PolicyItemClickListener(private val fragment: PaymentFreqChangeFragment) :
    (PolicyDetails) -> Unit {
    override fun invoke(item: PolicyDetails) {
        fragment.itemClicked(item)
    }
}
