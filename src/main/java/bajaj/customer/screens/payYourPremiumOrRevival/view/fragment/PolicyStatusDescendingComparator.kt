/*
 * Orders policies by is_lapsed in descending order. Because compareValues treats null as smallest,
 * policies with a null is_lapsed end up last.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList

internal class PolicyStatusDescendingComparator<T> : Comparator<PayPremiumPolicyList> {
    override fun compare(first: PayPremiumPolicyList, second: PayPremiumPolicyList): Int {
        return compareValues(second?.is_lapsed, first?.is_lapsed) // swapped arguments give descending order
    }
}
