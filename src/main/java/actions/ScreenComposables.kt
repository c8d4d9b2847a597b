package actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import changelanguage.SheetToggleSuspend
import dimens.sdp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The biometric sheets' content (changelanguage/LanguageSheets.kt's openSheet and dismissSheet; the W tree's
 * AlertBioBottomSheet and ConformBiometricBottomSheet lambdas carry the same arguments), which no file holds: written
 * from those two calls, with the settings screen's biometric labels.
 *
 * This form is the remove sheet (openSheet): "yes, remove" hands true to [onClick] (AccountContent's disable action),
 * "next time" hides the sheet and then [hideBottom]; both close it through [openBottomSheetEvent].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ScreenComposables(
    scope: CoroutineScope, sheetState: SheetState, openBottomSheetEvent: (Boolean) -> Unit, hideBottom: () -> Unit, onClick: (Boolean) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val labels = ComposeScreens.inject(LocalizedLabels::class.java).value
    BiometricSheet(labels, "SETTINGS_SCREEN_lbl_remove_biometric_login", "SETTINGS_SCREEN_lbl_confirm_remove_biometric",
        "SETTINGS_SCREEN_btn_yes_remove", { scope.launch { SheetToggleSuspend(openBottomSheetEvent, false, sheetState)(this) }; onClick(true) },
        { scope.launch { SheetToggleSuspend(openBottomSheetEvent, false, sheetState)(this); hideBottom() } })
}

/**
 * The enable sheet (dismissSheet): "enable biometric" hands true to [onClick] (AccountContent's toggle confirm), "next
 * time" false; both close it through [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ScreenComposables(
    scope: CoroutineScope, sheetState: SheetState, onDismissRequest: (Boolean) -> Unit, onClick: (Boolean) -> Unit, labels: Lazy<LocalizedLabels>
): @Composable ColumnScope.() -> Unit = {
    BiometricSheet(labels.value, "SETTINGS_SCREEN_lbl_sign_in_with_biometric", "SETTINGS_SCREEN_lbl_description",
        "SETTINGS_SCREEN_btn_enable_biometric", { scope.launch { SheetToggleSuspend(onDismissRequest, false, sheetState)(this) }; onClick(true) },
        { scope.launch { SheetToggleSuspend(onDismissRequest, false, sheetState)(this) }; onClick(false) })
}

@Composable
private fun BiometricSheet(labels: LocalizedLabels, title: String, text: String, confirm: String, onConfirm: () -> Unit, onLater: () -> Unit) =
    Column(Modifier.fillMaxWidth().padding(20.sdp), verticalArrangement = Arrangement.spacedBy(10.sdp)) {
        Text(labels.getLabel(title), fontWeight = FontWeight.Bold)
        Text(labels.getLabel(text))
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth().testTag(confirm)) { Text(labels.getLabel(confirm)) }
        OutlinedButton(onClick = onLater, modifier = Modifier.fillMaxWidth().testTag("SETTINGS_SCREEN_lbl_next_time")) {
            Text(labels.getLabel("SETTINGS_SCREEN_lbl_next_time"))
        }
    }
