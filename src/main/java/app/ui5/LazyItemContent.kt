/*
 * Shows one carousel entry in a lazy row, driven by the shared selected state. When that state
 * holds this entry, it shows the expanded entry. Otherwise it shows a card whose tap scrolls the
 * row and selects the tapped item. A loading indicator follows every entry except the last.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.compose2.StateResetAction
import spacing.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyItemContent(
    private val tab: CarousalItem,
    private val scope: CoroutineScope,
    private val owner: LazyListState,
    private val index: Int,
    private val extraKey: Int,
    private val items: List<CarousalItem>,
    private val selected: MutableState<CarousalItem>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val value = selected.value
        if (value == tab) {
            // Remember keeps one reset action across recompositions while this entry stays
            // selected.
            val action = remember { StateResetAction(selected, 16) }
            ItemEntry(tab, action as () -> Unit)
        } else {
            ListCard(tab) { item ->
                // scroll the row on to the next item, then select the tapped one
                scope.launch {
                    val i = index + 1
                    // In mode 0 of LazyListContent, position 0 holds the header item, so entry i
                    // sits at list position i + 1. The extraKey value is passed as the scroll
                    // offset.
                    owner.animateScrollToItem(i, extraKey)
                }
                selected.value = item
            }
        }
        if (index < items.size - 1) {
            AppUtils.LoadingIndicator(8)
        }
    }
}
