package app.storelocator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.theme.ColorTokens
import store.locator.StoreLocatorViewModel
import work.space.superapp.data.remote.dto.storelocator.StoreItemResponse as ShopAddress

// The store list's parts that StoreLocatorScreen and showShopAddress name.

/** One store of the list: a card with its details; tapping it selects it ([listState] holds the selected position). */
@Composable
fun ShopAddressItem(listState: MutableIntState, index: Int, shop: ShopAddress) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.sdpToDp()).clickable { listState.intValue = index }.testTag("store"),
        shape = RoundedCornerShape(6.sdpToDp()),
        colors = CardDefaults.cardColors(containerColor = if (listState.intValue == index) ColorTokens.selectedBackground else ColorTokens.cardBackground),
    ) {
        ShopAddressCardContent({ listState.intValue = -1 }, shop)
    }
}

/** A store's details: name, address and city, phone numbers and opening hours; [onClose] dismisses the card. */
@Composable
fun ShopAddressCardContent(onClose: () -> Unit, shopAddress: ShopAddress) {
    Column(Modifier.padding(12.sdpToDp())) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(shopAddress.storeName.orEmpty(), style = MaterialTheme.typography.headlineSmall)
            Text(shopAddress.type.orEmpty(), style = MaterialTheme.typography.bodySmall, color = ColorTokens.labelText)
            TextButton(onClick = onClose, modifier = Modifier.testTag("storeClose")) { Text("✕", style = MaterialTheme.typography.bodySmall) }
        }
        Text(listOfNotNull(shopAddress.address, shopAddress.city).joinToString(", "), style = MaterialTheme.typography.bodySmall)
        shopAddress.contactNumbers.orEmpty().forEach { Text(it, style = MaterialTheme.typography.bodySmall, color = ColorTokens.accent) }
        shopAddress.timing.forEach { Text("${it.day.orEmpty()}: ${it.timing.orEmpty()}", style = MaterialTheme.typography.bodySmall, color = ColorTokens.labelText) }
    }
}

/**
 * The suggestions under the search field: the cities that contain the text typed. Choosing one searches for it
 * and closes the sheet ([showSheet]).
 */
@Composable
fun StoreFilterSheet(
    storeList: List<String>,
    storeLocatorViewModel: StoreLocatorViewModel,
    labels: Lazy<LocalizedLabels>,
    searchText: MutableState<String>,
    showSheet: MutableState<Boolean>,
) {
    val matching = storeList.filter { it.contains(searchText.value, ignoreCase = true) }
    LazyColumn(Modifier.padding(8.sdpToDp())) {
        if (matching.isEmpty()) item { Text(labels.value.getLabel("COMMON_SCREEN_lbl_no_data_found"), style = MaterialTheme.typography.bodySmall) }
        items(matching) { city ->
            TextButton(onClick = {
                searchText.value = city
                storeLocatorViewModel.searchQuery.value = city
                showSheet.value = false
            }) { Text(city, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
