/*
 * Orders policies by is_lapsed in ascending natural order using compareValues. A null is_lapsed
 * sorts before any non-null value.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList

internal class PolicyStatusAscendingComparator<T> : Comparator<PayPremiumPolicyList> {
    override fun compare(first: PayPremiumPolicyList, second: PayPremiumPolicyList): Int {
        return compareValues(first?.is_lapsed, second?.is_lapsed)
    }
}
