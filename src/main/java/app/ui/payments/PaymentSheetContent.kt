package app.ui.payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.language.LocalizedLabels
import app.ui.screens5.TransactionForSelector
import app.ui4.DateRangeField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payments.PaymentsViewModel
import unnamed.DateRangePickerDialog
import utils.DateFormats

/**
 * The Payments filter sheet's body (PaymentsBottomSheet's PaymentSheetContent, declared in no file), written from that
 * call and the first-commit parts beside it: the "Transaction for" choice, the date range field with its range picker,
 * and applying the filters, which stores the picked range and loads the history of it (transactionOverview) again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentSheetContent(
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    viewModel: PaymentsViewModel,
    translations: LocalizedLabels,
) {
    val range = remember { mutableStateOf(viewModel.selectedDateRange.value) }
    val showPicker = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(17.dp)) {
        Text(translations.getLabel("PAYMENTS_SCREEN_lbl_filters"), style = MaterialTheme.typography.headlineSmall)
        TransactionForSelector(viewModel)
        DateRangeField({ showPicker.value = true }, range.value)
        Button(onClick = {
            viewModel.updateDateRange(range.value)
            viewModel.fetchHistoryByDateRange()
            scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
        }, Modifier.fillMaxWidth().padding(top = 20.dp)) {
            Text(translations.getLabel("COMMON_SCREEN_btn_apply_filters"))
        }
    }
    if (showPicker.value) {
        Dialog({ showPicker.value = false }, DialogProperties(usePlatformDefaultWidth = false)) {
            DateRangePickerDialog({ showPicker.value = false }, { (start, end) ->
                if (start != null && end != null)
                    range.value = DateFormats.format("dd/MM/yyyy", start) + " - " + DateFormats.format("dd/MM/yyyy", end)
                showPicker.value = false
            }, range.value)
        }
    }
}
