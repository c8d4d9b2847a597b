/*
 * Orders menu items ascending by uniqueId; a null id, or an exception while reading it, counts as
 * 0, and that exception is reported to analytics.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import app.bottomnav.NavBottomMenuItemModel as UniqueIdHolder

import work.space.superapp.presentation.common.TecAnalytics

class UniqueIdComparator<T> : Comparator<UniqueIdHolder> {
    /**
     * Example: ids 5 and null compare as 5 against 0, giving a positive result.
     */
    override fun compare(o1: UniqueIdHolder, o2: UniqueIdHolder) = compareValues(try {
        o1.uniqueId ?: 0
    } catch (e: Exception) {
        TecAnalytics.getUniqueIdEvent(e.message ?: "UniqueID")
        0
    }, try {
        o2.uniqueId ?: 0
    } catch (e: Exception) {
        TecAnalytics.getUniqueIdEvent(e.message ?: "UniqueID")
        0
    })
}
