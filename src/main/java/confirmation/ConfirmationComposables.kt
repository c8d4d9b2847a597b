package confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.billing.SettingsViewModel
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.theme.ColorTokens
import changelanguage.LanguageSheetAction
import dimens.sdp
import kotlinx.coroutines.CoroutineScope

/**
 * The content of the language sheet (changelanguage/LanguageSheets.kt's showConfirmation, "Change Language Confirmation
 * Screen"), which no file holds: written from that call. It lists the app's two languages as the settings list names
 * them (SettingsListLoader: "English", "اردو"), the current one highlighted; choosing one runs the first commit's
 * LanguageSheetAction (kind 1: the first language, which acts only from the second; kind 2: the second, only from the
 * first), and the close entry its kind 0.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ConfirmationComposables(scope: CoroutineScope, viewModel: SettingsViewModel, sheetState: SheetState): @Composable ColumnScope.() -> Unit = {
    val labels = viewModel.sessionRepository.value as LocalizedLabels
    Column(Modifier.fillMaxWidth().padding(20.sdp), verticalArrangement = Arrangement.spacedBy(8.sdp)) {
        Text(labels.getLabel("SETTINGS_SCREEN_lbl_app_laguage_selection"), fontWeight = FontWeight.Bold, color = ColorTokens.textPrimary)
        LanguageChoice("English", LanguageManager.isFirstLanguage(), LanguageSheetAction(viewModel, scope, sheetState, 1))
        LanguageChoice("اردو", LanguageManager.isSecondLanguage(), LanguageSheetAction(viewModel, scope, sheetState, 2))
        TextButton(onClick = LanguageSheetAction(scope, viewModel, sheetState), modifier = Modifier.testTag("CHANGE_LANGUAGE_btn_close")) {
            Text(labels.getLabel("btn_no"), color = ColorTokens.textPrimary)
        }
    }
}

@Composable
private fun LanguageChoice(name: String, current: Boolean, onClick: () -> Unit) =
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().testTag(name)) {
        Text(name, color = if (current) ColorTokens.accent else ColorTokens.textPrimary)
    }
