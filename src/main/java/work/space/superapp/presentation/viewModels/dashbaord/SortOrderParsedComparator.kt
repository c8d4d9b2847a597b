/*
 * Orders entries by sortOrder parsed with Integer.parseInt; null sorts first, while a non-numeric
 * string throws NumberFormatException.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlin.comparisons.compareValues

import model.SortableEntry

class SortOrderParsedComparator<T> : Comparator<Any> {
    override fun compare(p0: Any, p1: Any): Int {
        return compareValues((p0 as SortableEntry).sortOrder?.let {
            Integer.parseInt(it)
        }, (p1 as SortableEntry).sortOrder?.let { Integer.parseInt(it) })
    }
}
