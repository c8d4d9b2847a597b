/*
 * Fills a LazyListScope with one row per element of items. Variant 0 shows favourite saved-card
 * rows with the selected row flagged, and any other variant shows video tutorial cards. Each row's
 * callback is built from its index, the shared selection state and a variant code.
 */
package lazyrow

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.favourites.ui.FavouriteItems
import app.helpsupport.videodetail.VideoDetailItem
import app.recharge.SavedCardItemListResponse
import app.config.ComposeScreens
import androidx.compose.runtime.MutableIntState
import rewards.ListItemIndexer

class LazyRowContent(
    val items: List<Any>,
    private val selection: MutableIntState,
    private val variant: Int,
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val itemList = items
                // No key is passed, so rows are tracked by position, and ListItemIndexer fills the
                // contentType slot. Elements must be SavedCardItemListResponse, or the cast
                // throws.
                scope.items(itemList.size, null, ListItemIndexer(3, itemList)) { index ->
                    FavouriteItems.showFavouriteItem(
                        index,
                        itemList[index] as SavedCardItemListResponse,
                        remember(index) { HtmlCallback(index, selection, 0) },
                        index == selection.intValue,
                    )
                }
            }
            else -> {
                val itemList = items
                // Same structure for video rows; every element must be a VideoDetailItem.
                scope.items(itemList.size, null, ListItemIndexer(21, itemList)) { index ->
                    ComposeScreens.videoTutorialCard(
                        itemList[index] as VideoDetailItem,
                        remember(index) { HtmlCallback(index, selection, 1) },
                    )
                }
            }
        }
    }
}
