/*
 * Compares arguments as Strings in ascending lexicographic order, throwing ClassCastException for
 * non-String input.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import kotlin.comparisons.compareValues

class LoadPageDataComparator4<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as String).toString(),
            (o2 as String).toString()
        )
    }
}
