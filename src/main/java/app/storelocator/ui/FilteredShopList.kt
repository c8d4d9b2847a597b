/*
 * Filters the shops by search text and carrier flags, then adds one lazy-list item per remaining
 * shop. Each item gets its position in the filtered list, not in the original list, along with the
 * shared int state.
 */
package app.storelocator.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import work.space.superapp.data.remote.dto.storelocator.StoreItemResponse as ShopAddress

/**
 * Emits one list item per shop whose name contains the query (when one is set)
 * and whose carrier passes the carrier filters.
 */
class FilteredShopList(
    private val shops: List<ShopAddress>,
    private val query: String,
    private val showCarrierB: Boolean,
    private val showCarrierA: Boolean,
    private val listState: MutableIntState,
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(lazyColumn: LazyListScope) {
        val filtered = shops.filter { shop ->
            if (query.length > 0) {
                // While a query is set, a shop with no name is dropped. With an empty query, names
                // are not checked.
                val name = shop.storeName ?: return@filter false
                if (!name.contains(query, ignoreCase = true)) return@filter false
                // A null type becomes an empty string, which never passes matchesCarrierFilter.
                matchesCarrierFilter(shop.type ?: "", showCarrierB, showCarrierA)
            } else {
                matchesCarrierFilter(shop.type ?: "", showCarrierB, showCarrierA)
            }
        }
        filtered.forEachIndexed { i, shop ->
            lazyColumn.item {
                ShopAddressItem(listState, i, shop)
            }
        }
    }
}
