package dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.di.lazyInject
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.ui.screens.ComposeContentLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The schedule form's dialogs (SchedulePaymentComposables calls the three; declared in no file, written from that
 * call): ConfirmDialog the review of the request (the built ComposeContentLambda 25: Submit runs LaunchResetSuspend,
 * scheduler/add), SuccessDialog the banner (app.ixvivan.ScreenContent 21: the schedule needs a saved payment method),
 * FailureDialog the last error. Each stores its open/close call on the view model as the list's hosts do
 * (onLoadingChanged, onBannerVisibilityChanged, onFailure), so the call reaches the screen on top.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ScheduleDialogs {
    @Composable
    fun ConfirmDialog(viewModel: ScheduleNewPaymentViewModel) =
        SheetHost({ viewModel.onLoadingChanged = it }) { sheetState, visible, labels, scope ->
            ComposeContentLambda(sheetState, visible, viewModel, labels, scope, 25)(this, currentComposer, 0)
        }

    @Composable
    fun SuccessDialog(viewModel: ScheduleNewPaymentViewModel) =
        SheetHost({ viewModel.onBannerVisibilityChanged = it }) { sheetState, visible, labels, _ ->
            app.ixvivan.ScreenContent(sheetState, viewModel, visible, labels, 21)(this, currentComposer, 0)
        }

    @Composable
    fun FailureDialog(viewModel: ScheduleNewPaymentViewModel) {
        val visible = remember { mutableStateOf(false) }
        viewModel.onFailure = { visible.value = it }
        if (visible.value) {
            AlertDialog(
                onDismissRequest = { visible.value = false },
                confirmButton = { TextButton({ visible.value = false }) { Text("OK") } },
                text = { Text(viewModel.lastErrorWrapper.collectAsState().value) },
            )
        }
    }

    /** A bottom sheet whose open/close call [store] hands to the view model; [content] draws inside it. */
    @Composable
    internal fun SheetHost(
        store: ((Boolean) -> Unit) -> Unit,
        content: @Composable ColumnScope.(SheetState, MutableState<Boolean>, Lazy<LocalizedLabels>, CoroutineScope) -> Unit,
    ) {
        val visible = remember { mutableStateOf(false) }
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val labels = remember { lazyInject(LocalizedLabels::class.java) }
        store { visible.value = it }
        if (visible.value) {
            ModalBottomSheet(onDismissRequest = { visible.value = false }, sheetState = sheetState) {
                content(sheetState, visible, labels, scope)
            }
        }
    }
}
