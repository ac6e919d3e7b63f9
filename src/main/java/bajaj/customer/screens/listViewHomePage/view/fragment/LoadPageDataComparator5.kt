/*
 * Gives ascending String ordering for sorting; both arguments must be Strings, or the cast throws.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import kotlin.comparisons.compareValues

class LoadPageDataComparator5<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as String).toString(),
            (o2 as String).toString()
        )
    }
}
