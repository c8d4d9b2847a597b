/*
 * Fills a lazy list with the rewards dashboard rows. Each row is wrapped in a ComposableBlock and
 * appended through LazyListItems.item in call order. Two rows are always added first: a
 * LazySectionContent built from the shared lazyState, and a HeaderItem that carries the footer,
 * navigation and timer state. The remaining rows depend on which nullable lists are non-empty and
 * on the ad response, so the order of the checks in invoke fixes the row order. Every row shares
 * the same lazyState.
 */
package rewards

import ad.mob.dto.NativeAdResponse
import analytics.AnalyticsEvent
import composable.ComposableBlock
import dashboardcontent.DashboardActionContent
import dashboardcontent.DashboardItemContent
import dashboardsections.LazySectionContent
import listitems.ConcatHelper as LazyListItems
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import app.model.RewardsViewModel

class RewardsDashboardCompact(
    val items: ArrayList<*>?,
    val placeholderText: String?,
    val nativeAdResponse: NativeAdResponse?,
    val topSectionItems: ArrayList<*>?,
    val bottomSectionItems: ArrayList<*>?,
    val golHeader: ArrayList<*>?,
    val lazyState: Lazy<*>,
    val extraSpaceItem: ArrayList<*>,
    val footerItems: ArrayList<*>,
    val footerTitle : Boolean,
    val showAll: Boolean,
    val showMoreForHistory: Boolean,
    val analyticsEvent: AnalyticsEvent,
    val onClickOnReadMore: () -> Unit ,
    val onOrderButtonClick: () -> Unit,
    val footerVerticalNavigationWidth: Float,
    val millisState: MutableLongState,
    val isAdmin: Boolean?,
    val viewModel: RewardsViewModel,
    val onRetry: () -> Unit,
    val content: List<*>
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        val lazyState = this.lazyState
        val topContent = LazySectionContent(lazyState, 25)
        LazyListItems.item(p1, null, ComposableBlock(topContent, true, 52690639), 3)
        val element = HeaderItem(extraSpaceItem,
            footerItems,
            footerTitle,
            showAll,
            showMoreForHistory,
            analyticsEvent,
            onClickOnReadMore,
            onOrderButtonClick,
            footerVerticalNavigationWidth,
            lazyState,
            millisState)
        LazyListItems.item(p1, null, ComposableBlock(element, true, 1023449286), 3)
        val items: Collection<*>? = this.items
        val viewModel = this.viewModel
        // Only the emptiness of items is checked here, and its elements are not passed to either
        // row. A null list and an empty list both skip this block, so neither the placeholder row
        // nor the action row appears.
        if (!items.isNullOrEmpty()) {
            val placeholderText = this.placeholderText
            // A placeholder made only of spaces counts as blank, so it falls through to the action
            // row, which gets isAdmin and onRetry.
            if (!placeholderText.isNullOrBlank()) {
                val itemContent = DashboardItemContent(viewModel, lazyState, placeholderText, 23)
                LazyListItems.item(p1, null, ComposableBlock(itemContent, true, -2144979314), 3)
            } else {
                val actionContent = DashboardActionContent(isAdmin, viewModel, onRetry, lazyState, 15)
                LazyListItems.item(p1, null, ComposableBlock(actionContent, true, -375084219), 3)
            }
        }

        val nativeAdResponse = this.nativeAdResponse
        // the ad card is only shown when the response enables it with the text "true"
        if (nativeAdResponse?.isEnabled == "true") {
            val adCard = RewardsNativeAdCard(nativeAdResponse, 0)
            LazyListItems.item(p1, null, ComposableBlock(adCard, true, -1864415455), 3)
        }

        // The list row built below is fed from content, not from topSectionItems. topSectionItems
        // only decides whether the title and the list appear, and they are always added as a pair.
        if (!topSectionItems.isNullOrEmpty()) {
            val titleContent = LazySectionContent(lazyState, 26)
            LazyListItems.item(p1, null, ComposableBlock(titleContent, true, -722067870), 3)
            val listContent = DashboardItemContent(content, viewModel, lazyState, 24)
            LazyListItems.item(p1, null, ComposableBlock(listContent, true, -1809809959), 3)
        }

        if (!bottomSectionItems.isNullOrEmpty()) {
            val bottomContent = ViewModelItemContent(viewModel, lazyState, 3)
            LazyListItems.item(p1, null, ComposableBlock(bottomContent, true, 420279715), 3)
        }

        if (!golHeader.isNullOrEmpty()) {
            val extraContent = LazySectionContent(lazyState, 23)
            LazyListItems.item(p1, null, ComposableBlock(extraContent, true, 1562627300), 3)
        }
    }
}
