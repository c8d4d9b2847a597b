/*
 * Builds the store locator UI: a search bar, a filtered lazy shop list, a filter sheet that floats
 * over the list, and a fixed-size card for one shop address. The screen reads shops, cities,
 * carrier flags and the query from the view model's flows. Typing goes through SearchQueryHandler,
 * which writes the query back to the view model and shows the sheet whenever the text is
 * non-empty. Carrier matching is a case-insensitive comparison shared with FilteredShopList.
 */
package app.storelocator.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.ComposeScreens as StringResolver
import app.language.LocalizedLabels
import work.space.superapp.data.remote.dto.storelocator.StoreItemResponse as ShopAddress
import app.store.ui.StoreSearchBar
import app.theme.ColorTokens
import app.dimens.Dimens
import spacer.VerticalSpacer
import store.locator.StoreLocatorViewModel
import java.util.Locale

@Composable
fun showShopAddress(shopAddress: ShopAddress, onClose: () -> Unit) {
    // Min height and width go through Dimens.scaledDp, so the card size follows that scaling
    // rather than plain dp.
    Card(
        modifier = Modifier
            .defaultMinSize(minHeight = Dimens.scaledDp(52))
            .width(Dimens.scaledDp(286)),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.scaledDp(2)),
        border = BorderStroke(0.3.dp, ColorTokens.cardBorder),
    ) {
        ShopAddressCardContent(onClose, shopAddress)
    }
}

@Composable
fun StoreLocatorScreen(storeLocatorViewModel: StoreLocatorViewModel) {
    val searchQuery = storeLocatorViewModel.searchQuery
    // Seeded once from the current query. Later changes to the view model do not reset it, because
    // remember without keys keeps the first value.
    val searchText = remember { mutableStateOf(searchQuery.value) }
    val showSheet = remember { mutableStateOf(false) }
    // Starts at -1 and is handed to every shop item through FilteredShopList.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val listState = rememberLazyListState()
    val shops by storeLocatorViewModel.stores.collectAsState()
    val storeList by storeLocatorViewModel.cities.collectAsState()
    val showCarrierA by storeLocatorViewModel.isFirstNetworkSelected.collectAsState()
    val showCarrierB by storeLocatorViewModel.isSecondNetworkSelected.collectAsState()
    val query by searchQuery.collectAsState()
    val labels = StringResolver.inject(LocalizedLabels::class.java)
    VerticalSpacer(10)
    // Keyed on the view model, so one handler instance is reused across recompositions. showSheet
    // is passed as its hasQueryState, so any non-empty search text shows the sheet.
    val onSearch = remember(storeLocatorViewModel) {
        SearchQueryHandler(storeLocatorViewModel, showSheet, 0)
    }
    StoreSearchBar(searchText, storeLocatorViewModel, onSearch)
    Column {
        VerticalSpacer(20)
        // weight(1f) gives the box the Column height left after the spacers, so the list scrolls
        // inside it.
        Box(
            modifier = Modifier
                .padding(horizontal = Dimens.scaledDp(17))
                .weight(1f)
        ) {
            // Rebuilt only when the shops, the query or a carrier flag changes, so LazyColumn gets
            // new content exactly then.
            val shopListContent = remember(shops, query, showCarrierB, showCarrierA) {
                FilteredShopList(shops, query, showCarrierB, showCarrierA, selectedIndex)
            }
            LazyColumn(state = listState, content = shopListContent)
            // Drawn after the LazyColumn inside the Box, so the sheet sits on top of the list.
            if (showSheet.value) {
                ElevatedCard(
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.elevatedCardColors(containerColor = ColorTokens.cardBackground),
                    elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp),
                ) {
                    StoreFilterSheet(storeList, storeLocatorViewModel, labels, searchText, showSheet)
                }
            }
        }
        VerticalSpacer(10)
    }
}

/**
 * With both filters on, a shop of either carrier matches; with only one on, only that
 * carrier matches; with neither on, nothing matches.
 */
fun matchesCarrierFilter(carrier: String, showCarrierB: Boolean, showCarrierA: Boolean): Boolean {
    // The root locale keeps lowercasing independent of the device language. Example: type
    // "CARRIERB" with only showCarrierB on gives true. An empty type, which FilteredShopList uses
    // for a null one, never matches.
    val rootLocale = Locale.ROOT
    return if (showCarrierB && showCarrierA) {
        carrier.lowercase(rootLocale) == "CarrierA".lowercase(rootLocale) ||
            carrier.lowercase(rootLocale) == "CarrierB".lowercase(rootLocale)
    } else if (showCarrierB) {
        carrier.lowercase(rootLocale) == "CarrierB".lowercase(rootLocale)
    } else if (showCarrierA) {
        carrier.lowercase(rootLocale) == "CarrierA".lowercase(rootLocale)
    } else {
        false
    }
}
