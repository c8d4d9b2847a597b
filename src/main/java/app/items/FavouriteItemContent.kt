package app.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.composables.FavoritesViewModel
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.model.orders.ManageFavouriteListItemResponse
import com.telmetec.R
import components.AppText
import kotlinx.coroutines.CoroutineScope

/**
 * One favourite's card content: the star (the avatar for a pinned number), the nickname over the number, and
 * the edit and remove buttons. [isHeaderItem] marks the item the list heads with.
 */
@Composable
fun ColumnScope.FavouriteItemContent(
    isHeaderItem: Boolean,
    item: ManageFavouriteListItemResponse,
    viewModel: FavoritesViewModel,
    translations: LocalizedLabels,
    onEditClick: () -> Unit,
    scope: CoroutineScope,
    onRemoveClick: () -> Unit,
) {
    Row(Modifier.fillMaxSize().padding(horizontal = 10.sdpToDp()), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painterResource(if (item.isPinned == "1") R.drawable.avatar_m1 else R.drawable.favorites_star_avator),
            "Card Icon",
            Modifier.size(30.sdpToDp()),
        )
        Column(Modifier.weight(1f).padding(horizontal = 12.sdpToDp())) {
            AppText(item.name ?: "", MaterialTheme.typography.bodySmall, maxLines = 2)
            AppText(item.msisdn ?: "", MaterialTheme.typography.headlineSmall)
        }
        IconButton(onClick = onEditClick, modifier = Modifier.size(30.sdpToDp()).testTag("editFavourite")) {
            Image(painterResource(R.drawable.edit_icon), translations.getLabel("MANAGE_FAVORITES_SCREEN_lbl_edit_favorite"), Modifier.size(15.sdpToDp()))
        }
        IconButton(onClick = onRemoveClick, modifier = Modifier.size(30.sdpToDp()).testTag("removeFavouriteIcon")) {
            Image(painterResource(R.drawable.trash), translations.getLabel("MANAGE_FAVORITES_SCREEN_lbl_remove_from_favorites"), Modifier.size(15.sdpToDp()))
        }
    }
}
