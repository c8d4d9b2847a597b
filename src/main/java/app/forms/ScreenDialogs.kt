package app.forms

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.language.LanguageManager
import app.startup.SecurityCheckTask
import com.telmetec.R
import dimens.scaledDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import spacer.VerticalSpacer

// The bodies of ScreenContent's error sheet and update dialog, of ErrorDialog and of ConfirmSheet
// (ScreenStateKt.kt). Texts come from the localized labels.

/** Error sheet: OK and the close icon hide the sheet first, then clear its flags. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorSheetContent(scope: CoroutineScope, sheetState: SheetState, isSheetOpen: MutableState<Boolean>, title: StateFlow<String>, message: StateFlow<String>) {
    val close = { scope.launch { sheetState.hide(); isSheetOpen.value = false; errorDialogVisible.value = false }; Unit }
    SheetBody(R.drawable.biometric_alert, title.collectAsState().value, message.collectAsState().value, close, close)
}

/** A swipe, back press or outside tap: the sheet is already closing, so only the flags are cleared. */
fun dismissErrorSheet(scope: CoroutineScope, isSheetOpen: MutableState<Boolean>) {
    scope.launch(block = ResetFlagLambda(isSheetOpen))
}

/** Confirm sheet: OK reports true; the close icon (only when cancelable) hides the sheet and reports false. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmSheetBody(scope: CoroutineScope, sheetState: SheetState, onConfirm: (Boolean) -> Unit, cancelable: Boolean, title: String, message: String) {
    val cancel = if (cancelable) ({ scope.launch { sheetState.hide(); onConfirm(false) }; Unit }) else null
    SheetBody(R.drawable.success, title, message, { scope.launch { onConfirm(true) } }, cancel)
}

/** A swipe, back press or outside tap on the confirm sheet reports false. */
fun dismissConfirmSheet(scope: CoroutineScope, onConfirm: (Boolean) -> Unit) {
    scope.launch(block = NotifyFalseLambda(onConfirm))
}

@Composable
private fun SheetBody(icon: Int, title: String, message: String, onOk: () -> Unit, onClose: (() -> Unit)?) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(17)), horizontalAlignment = Alignment.CenterHorizontally) {
            VerticalSpacer(40)
            Image(painterResource(icon), contentDescription = null)
            VerticalSpacer(20)
            Text(title, style = MaterialTheme.typography.headlineSmall)
            VerticalSpacer(10)
            Text(message, style = MaterialTheme.typography.bodyMedium)
            VerticalSpacer(20)
            FilledTonalButton(onClick = onOk) { Text(getService().getLabel("COMMON_SCREEN_btn_ok")) }
            VerticalSpacer(30)
        }
        if (onClose != null) {
            // The close icon sits at the end of the reading direction of the selected language.
            IconButton(onClick = onClose, modifier = Modifier.align(if (LanguageManager.isFirstLanguage()) Alignment.TopEnd else Alignment.TopStart)) {
                Icon(Icons.Outlined.Close, contentDescription = null)
            }
        }
    }
}

/** Update dialog: "update" opens the app's store listing (SecurityCheckTask's last kind); "later" (only when cancelable) hides the dialog. */
@Composable
fun DialogConfirmButton(context: Context, cancelable: StateFlow<Boolean>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        FilledTonalButton(onClick = { SecurityCheckTask(context, 6)() }, modifier = Modifier.semantics { contentDescription = "COMMON_SCREEN_btn_update" }) {
            Text(getService().getLabel("COMMON_SCREEN_btn_update"))
        }
        if (cancelable.collectAsState().value) {
            FilledTonalButton(onClick = { hideDialog() }, modifier = Modifier.padding(start = scaledDp(10))) {
                Text(getService().getLabel("COMMON_SCREEN_btn_later"))
            }
        }
    }
}

@Composable
fun DialogTitle() = Text(getService().getLabel("COMMON_SCREEN_lbl_update"), style = MaterialTheme.typography.headlineSmall)

@Composable
fun ConfirmSheetContent(message: StateFlow<String>) = DialogMessage(message.collectAsState().value)

@Composable
fun ErrorDialogButton(onButtonClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        FilledTonalButton(onClick = onButtonClick) { Text(getService().getLabel("COMMON_SCREEN_btn_ok")) }
    }
}

@Composable
fun ErrorDialogTitle() = Text(getService().getLabel("COMMON_SCREEN_lbl_errorTitle"), style = MaterialTheme.typography.headlineSmall)

@Composable
fun ErrorDialogMessage(message: String) = DialogMessage(message)

@Composable
private fun DialogMessage(message: String) =
    Text(message, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = scaledDp(17)).fillMaxWidth(), textAlign = TextAlign.Center)
