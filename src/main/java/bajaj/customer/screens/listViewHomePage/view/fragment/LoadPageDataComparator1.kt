/*
 * Orders values as strings in natural lexicographic order; any non-String argument throws
 * ClassCastException.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import kotlin.comparisons.compareValues

class LoadPageDataComparator1<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as String).toString(),
            (o2 as String).toString()
        )
    }
}
