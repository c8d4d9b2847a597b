/*
 * Orders menu items by sortOrder read as an integer; null or non-numeric values become null, which
 * compareValues sorts first.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlin.comparisons.compareValues

import data.dashboard.MenuItemResponse as SortableItem

class SortOrderIntComparator<T> : Comparator<Any> {
    override fun compare(p0: Any, p1: Any): Int {
        return compareValues(
            (p0 as SortableItem).sortOrder?.toIntOrNull(),
            (p1 as SortableItem).sortOrder?.toIntOrNull()
        )
    }
}
