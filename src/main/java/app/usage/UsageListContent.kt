/*
 * Fills a lazy list with usage records, choosing slot composables by mode: 0 uses the first empty
 * and footer slots, and any other value uses the second pair. A null response or an empty record
 * list yields one empty-state item, and the footer is always appended.
 */
package app.usage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.dto.usage_history.OffersResponse

internal class UsageListContent(
    private val offers: OffersResponse?,
    private val mode: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                // size falls back to 0 when offers, totalDetails or records is null.
                val size = offers?.totalDetails?.records?.size ?: 0
                if (size == 0) {
                    scope.item(content = UsageListSlots.firstEmpty)
                } else {
                    val list = offers?.totalDetails?.records ?: emptyList()
                    scope.items(list) { item -> UsageListItem(item) }
                }
                scope.item(content = UsageListSlots.firstFooter)
            }

            else -> {
                val size = offers?.totalDetails?.records?.size ?: 0
                if (size == 0) {
                    scope.item(content = UsageListSlots.secondEmpty)
                } else {
                    val list = offers?.totalDetails?.records ?: emptyList()
                    scope.items(list) { item -> UsageListItem(item) }
                }
                scope.item(content = UsageListSlots.secondFooter)
            }
        }
    }
}
