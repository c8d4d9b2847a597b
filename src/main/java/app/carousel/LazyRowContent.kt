/*
 * Fills a lazy list in one of two layouts chosen by kind. Kind 0 puts a VasListingHeader sticky
 * header above one VasListingItem per DotPair in items; any other kind puts an OffersStickyHeader
 * above one FavoriteItem per FavoriteItemClickHandler. The object is itself a LazyListScope
 * function, so it is handed to a lazy list as its content and runs each time that content is
 * rebuilt. On each run it first empties a list on the view model, and then declares the rows.
 */
package app.carousel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import app.dto.dashboard.GetWidgetListItemResponse
import app.favorites.FavoriteItemClickHandler
import app.language.LocalizedLabels
import app.offers.ui.OffersStickyHeader
import app.subscription.VasListingViewModel
import app.ui.loading.DotPair

@OptIn(ExperimentalFoundationApi::class)
class LazyRowContent(
    private val viewModel: VasListingViewModel,
    private val items: List<*>?,
    private val listState: LazyListState,
    private val rowState: MutableFloatState,
    private val selectedItem: GetWidgetListItemResponse?,
    private val resources: LocalizedLabels,
    private val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                scope.stickyHeader {
                    VasListingHeader(
                        listState,
                        rowState,
                        selectedItem,
                        resources,
                        viewModel
                    )
                }
                // The clear runs while the content is being declared, before any row of this pass
                // is composed.
                viewModel.failedItems.clear()
                items?.let {
                    for ((index, item) in it.withIndex()) {
                        // Every element must be a DotPair, or the cast throws ClassCastException.
                        // A null items list yields only the sticky header.
                        val entry = item as DotPair
                        scope.item {
                            VasListingItem(
                                viewModel,
                                entry,
                                items,
                                index,
                                resources,
                                selectedItem
                            )
                        }
                    }
                }
            }
            else -> {
                val widgets = items
                scope.stickyHeader {
                    OffersStickyHeader(
                        listState,
                        rowState,
                        selectedItem,
                        resources,
                        viewModel,
                        widgets
                    )
                }
                // Emptying the list first keeps completedItems from collecting duplicates when the
                // content is declared again.
                viewModel.completedItems.clear()
                widgets?.let {
                    for ((index, item) in it.withIndex()) {
                        val savedItem = item as FavoriteItemClickHandler
                        // Elements are added as rows are declared, not as they scroll into view.
                        // So completedItems ends up holding every element of widgets in list
                        // order, whether or not its row is ever shown.
                        viewModel.completedItems.add(savedItem)
                        scope.item {
                            FavoriteItem(
                                savedItem,
                                widgets,
                                index,
                                resources,
                                viewModel,
                                selectedItem
                            )
                        }
                    }
                }
            }
        }
    }
}
