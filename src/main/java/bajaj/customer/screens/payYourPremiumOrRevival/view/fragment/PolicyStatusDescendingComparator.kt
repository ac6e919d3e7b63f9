package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList

/**
 * Reverse of the ascending comparator, so null is_lapsed values sort last.
 */
internal class PolicyStatusDescendingComparator<T> : Comparator<PayPremiumPolicyList> {
    override fun compare(p1: PayPremiumPolicyList, p2: PayPremiumPolicyList): Int {
        return compareValues(p2?.is_lapsed, p1?.is_lapsed) // swapped arguments give descending order
    }
}
