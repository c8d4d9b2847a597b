/*
 * Orders menu items by ascending numeric sortOrder.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Comparator

import kotlin.comparisons.compareValues

import data.dashboard.MenuItemResponse as MenuItem

class MenuSortOrderComparator<T> : Comparator<MenuItem> {
    override fun compare(a: MenuItem, b: MenuItem): Int {

        // A missing or non-numeric sortOrder becomes -1, so such items sort before any order of 0
        // or more.
        val aOrder: Int = a.sortOrder?.toIntOrNull() ?: -1
        val bOrder: Int = b.sortOrder?.toIntOrNull() ?: -1

        return compareValues(aOrder,bOrder)
    }
}
