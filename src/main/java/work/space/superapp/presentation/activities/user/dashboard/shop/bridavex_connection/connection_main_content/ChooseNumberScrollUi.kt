/*
 * Shows a horizontally scrolling row of the items in ChooseNumberProvider.chooseNumber, marks the
 * one whose position equals the shop view model's selected index, and sends a tap back to that
 * view model as the new index.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.connection_main_content

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import o.ChooseNumberProvider
import o.NumberItem
import o.ShopViewModel

@Composable
fun ChooseNumberScrollUi() {
    val shopViewModel: ShopViewModel = koinViewModel()
    val selectedIndex = shopViewModel.chooseNumberSelectedIndex
    LazyRow {
        // Selection is kept by list position, not by item, so reordering chooseNumber changes
        // which item a stored index marks.
        itemsIndexed(ChooseNumberProvider.chooseNumber) { index, item ->
            NumberItem(
                numberItem = item,
                isSelected = index == selectedIndex.value,
                onClick = { shopViewModel.updateIndex(index) }
            )
        }
    }
}
