/*
 * Sorts DashboardItem values ascending by sortOrder parsed as an integer, treating a missing or
 * non-numeric sortOrder as 0.
 */
package work.space.superapp.domain.usecases.dashboard

import models.DashboardItem

class SortOrderComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int {
        val firstOrder = (first as DashboardItem).sortOrder?.toIntOrNull() ?: 0
        val secondOrder = (second as DashboardItem).sortOrder?.toIntOrNull() ?: 0
        return compareValues(firstOrder, secondOrder)
    }
}
