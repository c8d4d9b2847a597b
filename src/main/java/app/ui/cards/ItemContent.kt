/*
 * Renders one complaint row of a lazy list by taking the item at index and passing it to
 * ComplaintHistoryItem, with a ValueUpdater click handler built from the view model and kind.
 */
package app.ui.cards

import app.complaint2.LaunchComplaintResponse
import app.complaints3.ComplaintViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ItemContent(
    private val items: List<LaunchComplaintResponse>,
    private val state: ComplaintViewModel, private val kind: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below items.size, and ItemListBuilder keeps it in range by passing count =
        // items.size.
        val item = items[index]


        when (kind) {
            0 -> {
                val onClick = remember(state) { ValueUpdater(state, 0) }
                ComplaintHistoryItem(
                    item = item, onClick = onClick
                )

            }

            else -> {
                val onClick = remember(state) { ValueUpdater(state, 1) }

                ComplaintHistoryItem(
                    item = item,
                    onClick = onClick
                )
            }
        }


    }
}
