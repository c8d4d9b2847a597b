package app.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.dimens.sdpToDp
import work.space.superapp.presentation.activities.user.managefavorites.sheets.remove.ManageFavoritesRemoveBottomItem
import work.space.superapp.theme.white

/**
 * The remove-favourite sheet, laid out from the first commit's ManageFavoritesRemoveBottomItem (the sheet's texts; no
 * file holds the sheet itself): the title and body, the favourite's name and number, then the remove and cancel
 * buttons.
 */
@Composable
fun FavouriteRemoveSheet(content: ManageFavoritesRemoveBottomItem, onRemove: () -> Unit, onCancel: () -> Unit) =
    ModalBottomSheet(onDismissRequest = onCancel, containerColor = white) {
        Column(
            Modifier.fillMaxWidth().padding(17.sdpToDp()),
            verticalArrangement = Arrangement.spacedBy(10.sdpToDp()),
        ) {
            Text(content.title.orEmpty(), fontWeight = FontWeight.Bold)
            Text(content.body.orEmpty())
            Text(content.name.orEmpty())
            Text(content.number.orEmpty())
            Button(onClick = onRemove, modifier = Modifier.fillMaxWidth().testTag("removeFavourite")) { Text(content.removeButton.orEmpty()) }
            OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(content.cancelButton.orEmpty()) }
        }
    }
