/*
 * Fills a LazyListScope from a TotalCallsResponse. Mode 0 adds one item per record, or a single
 * empty-records item when there are none, and then always appends a footer item. Other modes add
 * either an empty-summary item or one TotalCallsSummary item. A null state, totalCalls or records
 * list counts as size 0, so it takes the empty branch.
 */
package app.usage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.dto.usage_history.TotalCallsResponse

class UsageListBuilder(
    val state: TotalCallsResponse?,
    val mode: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                if ((state?.totalCalls?.records?.size ?: 0) == 0) {
                    scope.item(content = ButtonColors.emptyRecordsItem)
                } else {
                    val records = state?.totalCalls?.records ?: emptyList()
                    scope.items(records) { record ->
                        UsageRecordItem(record)
                    }
                }

                scope.item(content = ButtonColors.footerItem)
            }
            else -> {
                if ((state?.totalCalls?.records?.size ?: 0) == 0) {
                    scope.item(content = ButtonColors.emptySummaryItem)
                } else {
                    scope.item {
                        TotalCallsSummary(state)
                    }
                }
            }
        }
    }
}
