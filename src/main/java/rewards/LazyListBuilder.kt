/*
 * Builds the lazy list content for one of several screens, with kind picking the layout. Kinds 0,
 * 1 and 4 emit indexed rows, using ListItemIndexer for the content type and ListItemContent for
 * each row. Kinds 2, 3, 6 and the default emit one card per element, and kind 5 hands the whole
 * list to a single section item. The list is cast unchecked to the element type each branch
 * expects, so the caller must pair each kind with a list of the matching type.
 */
package rewards

import androidx.compose.foundation.lazy.LazyListScope
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import carouselcards.CarousalCardContent
import app.dashboard4.DashboardScreens
import drawer.ItemDrawer
import app.ui3.PageListScreen
import sections.SectionContent
import app.codec3.CumulativeUsageResponse
import usagecards.UsageCardContent

/** Fills a lazy column or row; [kind] selects which content is built from [list]. */
class LazyListBuilder(
    private val kind: Int,
    private val list: List<*>?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = this.list

        when (kind) {
            0 -> {
                if (list != null) {
                    // Null keys mean items are keyed by position. A null list emits nothing in
                    // this branch.
                    scope.items(list.size, null, ListItemIndexer(0, list), ListItemContent(0, list))
                }
            }
            1 -> {
                // Kind 1 requires a non-null list, because the !! throws a NullPointerException
                // otherwise. The indexer and content numbers differ from the builder kind, so each
                // class reads its own numbering.
                scope.items(list!!.size, null, ListItemIndexer(2, list), ListItemContent(1, list))
            }
            2 -> {
                if (list != null) {
                    for (item in list as List<CarousalItem>) {
                        scope.item(content = CarousalCardContent(item, 1))
                    }
                }
            }
            3 -> {
                if (list != null) {
                    for (item in list as List<CumulativeUsageResponse>) {
                        scope.item(content = UsageCardContent(item, 0))
                    }
                }
            }
            4 -> {
                // The fixed header and footer items wrap the indexed rows, so an empty list still
                // shows those two items.
                scope.item(content = DashboardScreens.listLambda)
                scope.items(list!!.size, null, ListItemIndexer(17, list), ListItemContent(5, list))
                scope.item(content = DashboardScreens.retryLambda)
            }
            5 -> {
                // Kind 5 passes the list unchanged, null included, to one SectionContent item.
                scope.item(content = SectionContent(2, list))
            }
            6 -> {
                // This branch and the default differ only in the leading item and in the card
                // variant number passed to CarousalCardContent.
                scope.item(content = ItemDrawer.leadingItem)
                if (list != null) {
                    for (item in list as List<CarousalItem>) {
                        scope.item(content = CarousalCardContent(item, 5))
                    }
                }
            }
            else -> {
                scope.item(content = PageListScreen.leadingItem)
                if (list != null) {
                    for (item in list as List<CarousalItem>) {
                        scope.item(content = CarousalCardContent(item, 9))
                    }
                }
            }
        }
    }
}
