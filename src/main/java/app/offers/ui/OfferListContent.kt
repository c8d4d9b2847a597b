/*
 * Fills a lazy list with offer content each time it is invoked with a LazyListScope. It adds an
 * optional section header, then an ad section and banner content, then picks one branch by query:
 * filtered offer rows from allOffers for "ir", grouped rows from primaryOffers for "upower", one
 * item per group from secondaryOffers for "dmo", and otherwise one item per entry of offerItems.
 * Each branch filters by filterText against offer names and adds its own placeholder when nothing
 * is left and the query is not blank. The "ir" branch can also change view model state by
 * preselecting a bill, and every path ends with the listEnd item.
 */
package app.offers.ui

import app.dalmera.ui.ItemSection
import app.ads3.NativeAdState
import app.actions2.FrontPlacement
import app.offers2.OffersViewModel2
import composable.ComposableBlock
import concurrency.LaunchScope
import emptystate.EmptyResultContent
import grouprows.GroupRowContent
import androidx.compose.foundation.lazy.LazyListScope
import listitems.ConcatHelper
import listitems.items
import lists.ListItemKeys
import model.Group
import model.Item
import model.Section
import ad.mob.dto.NativeAdResponse
import offerrows.OfferRowContent
import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.OfferListingItemResponse
import sections.SectionHeaderContent
import state.ComposerUtils
import state.MutableState2
import text.StringUtils
import text.StringUtils2
import java.util.Locale

class OfferListContent(
    private val offers: List<Section?>,
    private val query: String,
    private val allOffers: List<Item?>?,
    private val viewModel: OffersViewModel2,
    private val primaryOffers: List<Group?>?,
    private val secondaryOffers: List<Group?>?,
    private val offerItems: List<Item?>?,
    private val onItemClick: (Item) -> Unit,
    private val lazyHolder: Lazy<*>,
    private val header: NativeAdResponse,
    private val footer: NativeAdState,
    private val banners: List<Any?>,
    private val scope: LaunchScope,
    private val onBannerClick: (Any) -> Unit,
    private val filterText: String,
    private val onOfferClick: (Any?, Any?) -> Unit,
    private val onVasClick: (Any?, Any?) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // An empty offers list skips the header; when it is shown, the header receives the whole
        // offers list, not only the first section.
        val firstOffer = offers.firstOrNull()
        if (firstOffer != null) {
            // The first section must be an IxsaVexItemResponse, or this cast throws. The
            // header is added only when its offers are present and not empty.
            val offersList = (firstOffer as IxsaVexItemResponse).offers
            if (offersList != null && !offersList.isEmpty()) {
                val sectionHeader = SectionHeaderContent(offers, onItemClick, lazyHolder, 7)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(sectionHeader, true, -52125250), 3)
            }
        }
        // Added after the optional header whatever the branch, so the ad section and banners
        // always sit above the offer content.
        val adSection = ItemSection(header, footer, 3)
        ConcatHelper.item(lazyListScope, null, ComposableBlock(adSection, true, -119449095), 3)
        val bannerContent = BannerContent(banners, scope, onBannerClick, viewModel, query, lazyHolder)
        ConcatHelper.singleItem(lazyListScope, ComposableBlock(bannerContent, true, -1293980051))

        // Exact, case-sensitive match, unlike the later branches, which lowercase the query,
        // ignore case or trim it.
        if (query == "ir") {
            val frontPlacement = FrontPlacement.Front
            // A fresh state holding FrontPlacement.Front is made on every invocation and handed to
            // OfferRowContent below.
            val offersList = ComposerUtils.stateOf(frontPlacement)
            // An empty filterText keeps every entry, nulls included; otherwise only entries whose
            // name passes containsText with filterText remain, and null entries or null names drop
            // out. When filterText is not empty, each non-null entry must be an
            // OfferInnerResponseItem or the cast throws.
            val filteredOffers = allOffers?.filter { offer ->
                filterText.isEmpty() || ((offer as OfferInnerResponseItem?)?.name?.let { StringUtils2.containsText(it, filterText, true) } == true)
            }
            // A null allOffers adds no placeholder and, through the empty-list fallback below, no
            // rows either.
            if (filteredOffers != null && filteredOffers.isEmpty() && !StringUtils2.isBlankText(query)) {
                val emptyResult = EmptyResultContent(lazyHolder, 3)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(emptyResult, true, 1815530796), 3)
            }
            // Preselect the first bill when none is selected yet
            if (viewModel.selectedBill.state.value == null) {
                // A null or empty bill list leaves the selection unset; otherwise the first bill
                // is chosen, and this happens while the list content is built, not on a user
                // action.
                viewModel.billList()?.takeIf { it.isNotEmpty() }?.let { offers ->
                    viewModel.selectBill(offers[0], false)
                }
            }
            val offersListSafe = filteredOffers ?: emptyList()
            // The count passed here is the size of the same list OfferRowContent receives, one row
            // per remaining offer.
            lazyListScope.items(
                offersListSafe.size,
                null,
                ListItemKeys(offersListSafe, 3),
                ComposableBlock(
                    OfferRowContent(offersListSafe, query, offersList, onItemClick, onOfferClick, 5),
                    true,
                    -632812321
                )
            )
        } else if (query.lowercase(Locale.ROOT).equals("upower") ||
            StringUtils.equalsText(StringUtils2.trimText(query).toString(), "یو پاور", true)) {
            // Taken when the lowercased query is "upower" or the trimmed query matches the
            // alternate spelling. A group stays only if at least one of its items has a name
            // passing containsText; groups with null items, or with only null names, are dropped.
            val filteredOffers = primaryOffers?.filter { group ->
                (group as OfferListingItemResponse?)?.items?.any { item ->
                    (item as OfferInnerResponseItem?)?.name?.let { StringUtils2.containsText(it, filterText, true) } == true
                } == true
            }
            // The placeholder needs a non-null primaryOffers that filtered down to empty and a
            // non-blank query.
            if (filteredOffers != null && filteredOffers.isEmpty() && !StringUtils2.isBlankText(query)) {
                ConcatHelper.item(lazyListScope, null, OfferListComposables.noUpowerOffers, 3)
            }
            val offersListSafe = filteredOffers ?: emptyList()
            // One GroupRowContent row per kept group, built with ListItemKeys over the same list.
            lazyListScope.items(
                offersListSafe.size,
                null,
                ListItemKeys(offersListSafe, 4),
                ComposableBlock(
                    GroupRowContent(offersListSafe, onOfferClick, onItemClick, lazyHolder, 10),
                    true,
                    -632812321
                )
            )
        } else if (query.equals("dmo", ignoreCase = true) ||
            StringUtils.equalsText(StringUtils2.trimText(query).toString(), "ڈی ایم او", true)) {
            // Same group filter as the upower branch, applied to secondaryOffers when the query
            // equals "dmo" ignoring case or the trimmed query matches its alternate spelling.
            val filteredOffers = secondaryOffers?.filter { group ->
                (group as OfferListingItemResponse?)?.items?.any { item ->
                    (item as OfferInnerResponseItem?)?.name?.let { StringUtils2.containsText(it, filterText, true) } == true
                } == true
            }
            if (filteredOffers != null && filteredOffers.isEmpty() && !StringUtils2.isBlankText(query)) {
                ConcatHelper.item(lazyListScope, null, OfferListComposables.noDmoOffers, 3)
            }
            // Unlike the upower branch, each kept group becomes its own list item through
            // GroupContent; a null secondaryOffers adds nothing.
            filteredOffers?.forEach { group ->
                val groupContent = GroupContent(viewModel, group, onItemClick, onOfferClick, onVasClick, 0)
                ConcatHelper.item(lazyListScope, null, ComposableBlock(groupContent, true, -461125775), 3)
            }
        } else {
            // One shared placements list is passed to every OfferItemContent built below and grows
            // by one state per entry, null entries included, so an item's index points at its own
            // state. Example: offerItems [a, null, b] gives three states and b uses index 2.
            val placements = ArrayList<MutableState2>()
            // A null offerItems adds nothing in this branch, not even a placeholder.
            if (offerItems != null) {
                if (filterText.length == 0) {
                    // The placeholder appears only for a non-blank query with an empty offerItems.
                    if (!StringUtils2.isBlankText(query) && offerItems.isEmpty()) {
                        ConcatHelper.item(lazyListScope, null, OfferListComposables.noOffers, 3)
                    }
                    offerItems.forEachIndexed { index, item ->
                        placements.add(ComposerUtils.stateOf(FrontPlacement.Front))
                        if (item != null) {
                            val itemContent = OfferItemContent(item, query, placements, index, onItemClick, onOfferClick, 0)
                            ConcatHelper.item(lazyListScope, null, ComposableBlock(itemContent, true, 487212046), 3)
                        }
                    }
                } else {
                    // Entries with a null value or a null name never match, so they are dropped
                    // before indexing.
                    val matchingOffers = offerItems.filter { item ->
                        filterText.length > 0 &&
                            (item as OfferInnerResponseItem?)?.name?.let { StringUtils2.containsText(it, filterText, true) } == true
                    }
                    if (!StringUtils2.isBlankText(query) && matchingOffers.isEmpty()) {
                        ConcatHelper.item(lazyListScope, null, OfferListComposables.noMatchingOffers, 3)
                    }
                    // Here index counts positions in matchingOffers, so placements grows to the
                    // number of matches, not to the size of offerItems.
                    matchingOffers.forEachIndexed { index, item ->
                        placements.add(ComposerUtils.stateOf(FrontPlacement.Front))
                        if (item != null) {
                            val itemContent = OfferItemContent(item, query, placements, index, onItemClick, onOfferClick, 1)
                            ConcatHelper.item(lazyListScope, null, ComposableBlock(itemContent, true, -577490729), 3)
                        }
                    }
                }
            }
        }
        // Appended last on every path, after any placeholder or offer items.
        ConcatHelper.item(lazyListScope, null, OfferListComposables.listEnd, 3)
    }
}
