/*
 * Compares two values lexicographically as strings; passing anything other than a String throws
 * ClassCastException.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import kotlin.comparisons.compareValues

class LoadPageDataComparator2<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as String).toString(),
            (o2 as String).toString()
        )
    }
}
