/*
 * Fills a lazy list in one of four ways chosen by kind. It can add featured offers between two
 * shared slots, a list of items, or a section's offers sorted with OrderComparator(21). The fourth
 * way adds a header followed by one ListingItemContent per entry, each given its index.
 */
package ui.offers

import k0.n
import entries.ListingEntry
import headers.ListHeaders
import rewards.ListItemIndexer
import listing.ListingItemContent
import app.sort2.ItemListContent
import app.sort2.OrderComparator
import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.OfferInnerResponseItem
import sections.Item
import sections.Section
import slots.ItemSlot
import androidx.compose.foundation.lazy.LazyListScope

/** LazyRow content; [kind] selects which row is built. */
class OfferRowBuilder(
    private val items: List<*>?,
    private val onClick: (Any?) -> Unit,
    private val kind: Int
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                h7.a_2.j(scope, null, OfferComposables.offerListItemLambda, 3)
                items?.forEach { element ->
                    val item = element as Item?
                    if (item != null) {
                        // Every non-null element must be an OfferInnerResponseItem, since the cast
                        // throws ClassCastException otherwise.
                        val details = (item as OfferInnerResponseItem).exclusiveTag
                        // Only items flagged with "1" get a card.
                        if (details?.featuredFlag == "1") {
                            h7.a_2.j(scope, null, k1.b_2(ItemSlot(onClick, item, item, 25), true, -144369033), 3)
                        }
                    }
                }
                h7.a_2.j(scope, null, OfferComposables.offerListFooterLambda, 3)
            }
            1 -> {
                // Kinds other than 0 require a non-null items list, and items!! throws
                // NullPointerException on null.
                val list = items!!
                scope.n(list.size, null, ListItemIndexer(12, list), k1.b_2(ItemListContent(list, onClick, 0), true, -1091073711))
            }
            2 -> {
                // Only the first element is used as the section, and an empty list throws
                // IndexOutOfBoundsException. A null section or null offers gives an empty list, so
                // zero rows are added.
                val section = items!![0] as Section?
                val sorted = (section as IxsaVexItemResponse?)?.offers?.sortedWith(OrderComparator(21))
                    ?: emptyList<Any?>()
                // Kind 2 passes 1 to ItemListContent where kind 1 passes 0, with sorted.size as
                // the count.
                scope.n(sorted.size, null, ListItemIndexer(22, sorted), k1.b_2(ItemListContent(sorted, onClick, 1), true, -1091073711))
            }
            else -> {
                h7.a_2.j(scope, null, ListHeaders.leading, 3)
                items!!.forEachIndexed { index, entry ->
                    h7.a_2.j(
                        scope, null,
                        k1.b_2(ListingItemContent(index, entry as ListingEntry, onClick, 4), true, 2043374107), 3
                    )
                }
            }
        }
    }
}
