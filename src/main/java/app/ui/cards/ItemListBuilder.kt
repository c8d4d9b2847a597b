/*
 * Builds LazyColumn content from a complaint list; because it is a (LazyListScope) -> Unit, it can
 * be passed directly as the content argument. A kind of 0 adds a leading spacer item before the
 * rows, while any other kind adds only the rows. Each row is drawn by an ItemContent of the same
 * kind.
 */
package app.ui.cards

import app.complaint2.LaunchComplaintResponse
import app.complaints3.ComplaintViewModel
import app.ixvivan.ListIndexAccessor
import androidx.compose.foundation.lazy.LazyListScope

class ItemListBuilder(
    private val items: List<LaunchComplaintResponse>,
    private val state: ComplaintViewModel, private val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val itemCount = items.size
        when (kind) {
            0 -> {
                scope.item(content = emptyStateLambda)
                val itemContent = ItemContent(
                    items = items,
                    state = state, kind = 0
                )
                // The row lambda passes its LazyItemScope receiver on to ItemContent.
                scope.items(
                    count = itemCount,
                    contentType = ListIndexAccessor(10, items),
                    itemContent = { index -> itemContent(this, index) }
                )
            }
            else -> {
                val itemContent = ItemContent(
                    items = items,
                    state = state, kind = 1
                )
                scope.items(
                    count = itemCount,
                    contentType = ListIndexAccessor(11, items),
                    itemContent = { index -> itemContent(this, index) }
                )
            }
        }
    }
}
