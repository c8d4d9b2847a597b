package app.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewModelScope
import app.composables.FavoritesViewModel
import app.composables.LoadRecordsLambda
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.model.orders.ManageFavouriteListItemResponse
import app.theme.ColorTokens
import components.AppText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The add-favourite sheet: the number (the view model's msisdnFlow, or [item]'s number when one is given) and
 * its nickname (nicknameFlow), and the save button, which sends them (LoadRecordsLambda).
 */
@Composable
fun FavouriteSheetContent(translations: LocalizedLabels, item: ManageFavouriteListItemResponse?, viewModel: FavoritesViewModel) {
    if (item != null) viewModel.msisdnFlow.value = item.msisdn.orEmpty()
    val number = viewModel.msisdnFlow.collectAsState().value
    val nickname = viewModel.nicknameFlow.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(17.sdpToDp()), verticalArrangement = Arrangement.spacedBy(12.sdpToDp())) {
        AppText(translations.getLabel("MANAGE_FAVORITES_SCREEN_lbl_add_favorite"), MaterialTheme.typography.headlineMedium)
        OutlinedTextField(
            value = number,
            onValueChange = { viewModel.msisdnFlow.value = it },
            modifier = Modifier.fillMaxWidth().testTag("favouriteNumber"),
            label = { Text(translations.getLabel("COMMON_SCREEN_lbl_number")) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            readOnly = item != null,
            singleLine = true,
        )
        OutlinedTextField(
            value = nickname,
            onValueChange = { viewModel.nicknameFlow.value = it },
            modifier = Modifier.fillMaxWidth().testTag("favouriteNickname"),
            label = { Text(translations.getLabel("MANAGE_FAVORITES_SCREEN_txt_set_nickname")) },
            singleLine = true,
        )
        Button(
            onClick = { viewModel.viewModelScope.launch(Dispatchers.IO) { LoadRecordsLambda(viewModel, null)() } },
            modifier = Modifier.fillMaxWidth().testTag("saveFavourite"),
            colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
        ) { Text(translations.getLabel("MANAGE_FAVORITES_SCREEN_btn_save_as_favorite")) }
    }
}
