package app.favourites

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.dimens.scaledDp
import app.model.orders.ManageFavouriteListItemResponse
import app.theme.ColorTokens
import components.AppText

/** The favourite numbers in one scrolling row, each with its nickname and number; a tap hands the favourite on. */
@Composable
fun FavouritesList(
    modifier: Modifier,
    listOfData: List<ManageFavouriteListItemResponse>,
    onItemClicked: (ManageFavouriteListItemResponse) -> Unit,
) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(scaledDp(10))) {
        itemsIndexed(listOfData) { index, item ->
            Column(
                Modifier.border(1.dp, ColorTokens.outline, RoundedCornerShape(10.dp)).clickable { onItemClicked(item) }
                    .padding(horizontal = scaledDp(12), vertical = scaledDp(8)).testTag("favourite$index")
            ) {
                AppText(item.name.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                AppText(item.msisdn.orEmpty(), style = MaterialTheme.typography.bodySmall, color = ColorTokens.outline)
            }
        }
    }
}
