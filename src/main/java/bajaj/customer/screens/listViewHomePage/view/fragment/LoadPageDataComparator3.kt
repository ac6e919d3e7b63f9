/*
 * Sorts values by natural String order; each argument is cast to String, so other types fail.
 */
package bajaj.customer.screens.listViewHomePage.view.fragment

import kotlin.comparisons.compareValues

class LoadPageDataComparator3<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as String).toString(),
            (o2 as String).toString()
        )
    }
}
