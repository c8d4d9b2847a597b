/*
 * Orders menu items by sortOrder converted to Int; compareValues ranks a null as smallest, so
 * those items come first.
 */
package work.space.superapp.presentation.viewModels.settings

import kotlin.comparisons.compareValues

import data.dashboard.ChildMenuResponse

class SortOrderComparator<T> : Comparator<ChildMenuResponse> {
    override fun compare(o1: ChildMenuResponse, o2: ChildMenuResponse): Int {
        return compareValues(o1.sortOrder?.toInt(), o2.sortOrder?.toInt())
    }

}
