package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList

internal class PolicyStatusAscendingComparator<T> : Comparator<PayPremiumPolicyList> {
    override fun compare(p1: PayPremiumPolicyList, p2: PayPremiumPolicyList): Int {
        // compareValues puts null is_lapsed first, then the rest in natural order.
        return compareValues(p1?.is_lapsed, p2?.is_lapsed)
    }
}
