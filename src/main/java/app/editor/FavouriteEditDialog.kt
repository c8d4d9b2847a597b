package app.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.composables.FavoritesViewModel
import app.dimens.sdpToDp
import app.forms.clickableNoRipple
import app.model.orders.ManageFavouriteListItemResponse
import app.theme.ColorTokens
import components.AppText

/**
 * The nickname editor over the favourites list, shown while [visible]: the favourite's number and its nickname
 * field (the view model's nicknameFlow). A tap on the scrim reports false through [onVisibleChange]; [onUpdate]
 * sends the new nickname and [onCancel] closes the editor. Closing clears the picked favourite.
 */
@Composable
fun FavouriteEditDialog(
    item: ManageFavouriteListItemResponse,
    visible: Boolean,
    onVisibleChange: (Any?) -> Any?,
    onUpdate: () -> Unit,
    onCancel: () -> Unit,
) {
    if (!visible) return
    val viewModel: FavoritesViewModel = viewModel()
    val labels = viewModel.labels()
    Box(
        Modifier.fillMaxSize().background(ColorTokens.scrimColor).clickableNoRipple {
            onVisibleChange(false)
            viewModel.selectedItemFlow.value = null
        },
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            Modifier.fillMaxWidth().background(ColorTokens.surface).clickableNoRipple {}.padding(17.sdpToDp()),
            verticalArrangement = Arrangement.spacedBy(12.sdpToDp()),
        ) {
            AppText(labels.getLabel("MANAGE_FAVORITES_SCREEN_lbl_edit_favorite"), MaterialTheme.typography.headlineMedium)
            AppText(item.msisdn.orEmpty(), MaterialTheme.typography.bodyMedium)
            OutlinedTextField(
                value = viewModel.nicknameFlow.collectAsState().value,
                onValueChange = { viewModel.nicknameFlow.value = it },
                modifier = Modifier.fillMaxWidth().testTag("favouriteNickname"),
                label = { Text(labels.getLabel("MANAGE_FAVORITES_SCREEN_lbl_favorite_name")) },
                singleLine = true,
            )
            Button(
                onClick = onUpdate,
                modifier = Modifier.fillMaxWidth().testTag("updateFavourite"),
                colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
            ) { Text(labels.getLabel("MANAGE_FAVORITES_SCREEN_lbl_edit_favorite")) }
            TextButton(onClick = {
                onCancel()
                viewModel.selectedItemFlow.value = null
            }, modifier = Modifier.fillMaxWidth()) { Text(labels.getLabel("COMMON_SCREEN_btn_cancel")) }
        }
    }
}
