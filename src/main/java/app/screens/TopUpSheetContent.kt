package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.topup.TopUpViewModel
import localization.Translations

/**
 * The top-up sheet's body (renderBottomSheet), declared in no file; written from its one call: the sheet's title and
 * its close (hideBottom). No file says more of what it holds.
 */
@Composable
fun TopUpSheetContent(viewModel: TopUpViewModel, translations: Translations, hideBottom: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(translations.getString("COMMON_SCREEN_lbl_topup_your_account"))
        TextButton(onClick = hideBottom) { Text(translations.getString("COMMON_SCREEN_btn_cancel")) }
    }
}
