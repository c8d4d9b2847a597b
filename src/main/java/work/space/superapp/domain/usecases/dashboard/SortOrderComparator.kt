package work.space.superapp.domain.usecases.dashboard

import shared.SortableItem

class SortOrderComparator : Comparator<SortableItem> {
    override fun compare(lhs: SortableItem, rhs: SortableItem): Int {
        // Missing or non-numeric orders count as 0 and tie with explicit zeros.
        val leftOrder = lhs.sortOrder?.toIntOrNull() ?: 0
        val rightOrder = rhs.sortOrder?.toIntOrNull() ?: 0
        return compareValues(leftOrder, rightOrder)
    }
}
