package app.schedule

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.AppButton
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.util4.AppHelpers
import dialogs.ScheduleDialogs
import sheetcontent.ScreenLambda

// The second add-scheduled-payment screen's parts that ScheduleScreens.PaymentTypeTopBar and DateRangeRow call and no
// file declares, written from those calls.

/** The screen's bar: the "Schedule new payment" title; its button goes back to the first step. */
@Composable
fun ScheduleTopBar(viewModel: ScheduleNewPaymentViewModel, labels: LocalizedLabels) =
    app.compose2.ScreenHeader(labels.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_new_payment")) {
        viewModel.navigator.popBackStackTo(null, 3)
    }

/**
 * The screen's Next: both dates and a saved payment method are required (each missing one shows its error, as the
 * view model's own checks do), then the review of the request opens (ScheduleDialogs.ConfirmDialog).
 */
@Composable
fun ScheduleBottomBar(viewModel: ScheduleNewPaymentViewModel, labels: LocalizedLabels) {
    val next = labels.getLabel("COMMON_SCREEN_btn_next")
    AppButton(Modifier.fillMaxWidth().padding(AppHelpers.sdpToDp(17)).testTag("schedule_next"), next, onClick = onClick@{
        if (viewModel.startDateMillis.value.isEmpty() || viewModel.endDateMillis.value.isEmpty()) {
            ScheduleNewPaymentViewModel.showToast(labels.getLabel("COMMON_SCREEN_lbl_select_valid_date"))
            return@onClick
        }
        viewModel.validateDates()
        if (viewModel.isDateRangeValid.value) return@onClick
        if (viewModel.selectedScheduledItem.value == null) {
            viewModel.scheduleRaw.value = labels.getLabel("COMMON_SCREEN_lbl_field_not_empty")
            return@onClick
        }
        viewModel.onLoadingChanged?.invoke(true)
    }) { app.forms.AppText(next) }
}

/**
 * The screen's body: the first commit's SchedulePaymentComposables.SchedulePaymentContent (as SchedulePaymentLambda 0
 * lays it out: the scaffold's top and bottom insets) with the saved payment methods' dialog its method field opens
 * (sheetcontent.ScreenLambda, opened by the view model's onVisibilityChanged).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleContent(paymentType: String, viewModel: ScheduleNewPaymentViewModel, padding: PaddingValues) {
    SchedulePaymentComposables.SchedulePaymentContent(
        Modifier.padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()), viewModel, paymentType)
    val picked = remember { mutableIntStateOf(-1) }
    ScheduleDialogs.SheetHost({ viewModel.onVisibilityChanged = it }) { sheetState, visible, labels, scope ->
        ScreenLambda(sheetState, visible, viewModel, scope, labels, picked)(this, currentComposer, 0)
    }
}

/** The date picker: OK hands the picked day to the view model (start or end, by its isStartDate) and closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleDatePickerDialog(
    showDialog: MutableState<Boolean>, state: DatePickerState, viewModel: ScheduleNewPaymentViewModel,
    startDate: MutableLongState, labels: LocalizedLabels,
) {
    DatePickerDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            TextButton(modifier = Modifier.testTag("schedule_date_ok"), onClick = {
                state.selectedDateMillis?.let { viewModel.onTimestampChanged(it) }
                showDialog.value = false
            }) { Text(labels.getLabel("COMMON_SCREEN_btn_ok")) }
        },
    ) { DatePicker(state) }
}

/** The date fields' calendar mark. */
@Composable
fun CalendarIcon() = Icon(Icons.Filled.DateRange, contentDescription = null)

/** The pickers of both date fields (SchedulePaymentContent calls it): the first commit's ScheduleDateSection. */
@Composable
fun ScheduleScreens.DatePickerDialogs(
    viewModel: ScheduleNewPaymentViewModel, startDate: MutableState<Long>, endDate: MutableState<Long>,
) = ScheduleDateSection(viewModel, startDate, endDate)

/** The payment-method field's drop-down mark. */
val ScheduleScreens.trailingIcon: @Composable () -> Unit
    get() = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }
