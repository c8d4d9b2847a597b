/*
 * Compose screens for scheduling a payment, all sharing one ScheduleNewPaymentViewModel injected
 * through Koin. PaymentTypeTopBar seeds the view model's note and repeat frequency, then lays out
 * the top bar, bottom bar and content in a Scaffold. A date section registers the view model's
 * onShowDialog callback, and DateRangeRow's fields set isStartDate and then invoke it, so the
 * dialog opens on the start or end date accordingly. Dates pass between these pieces as
 * millisecond values held as text in startDateWrapper and endDateWrapper, parsed for the picker
 * and formatted for display.
 */
package app.schedule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.util2.AppUtils
import app.language.LocalizedLabels
import app.theme.InputFieldColor
import app.payment3.ScheduleNewPaymentViewModel
import app.forms.InputField
import androidx.compose.material3.Text
import work.space.superapp.theme.Spacer as Space
import app.forms.clickableArea
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import java.util.Calendar

object ScheduleScreens {
@Composable
fun PaymentTypeTopBar(paymentType: String) {
    // Bind the payment type to the injected ViewModel
    val scheduleNewBillViewModel by inject<ScheduleNewPaymentViewModel>(ScheduleNewPaymentViewModel::class.java)
    // These writes run during composition itself, so the note and frequency are set again on every
    // recomposition; the note later drives DateRangeRow's month-or-day formatting.
    scheduleNewBillViewModel.noteText.update { paymentType }
    // Decide frequency based on type
    scheduleNewBillViewModel.setRepeatFrequency(
        if (paymentType == "bill") "Monthly" else "Daily",
        false
    )
    val localizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    // The Scaffold hands its inner padding to ScheduleContent so the content sits clear of the top
    // and bottom bars.
    Scaffold(
        topBar = {
            ScheduleTopBar(scheduleNewBillViewModel, localizedLabels)
        },
        bottomBar = {
            ScheduleBottomBar(scheduleNewBillViewModel, localizedLabels)
        },
        containerColor = Color.White
    ) { paddingValues ->
        ScheduleContent(paymentType, scheduleNewBillViewModel, paddingValues)
    }
}

/**
 * Hosts the date picker dialog for either end of the range; the dialog is composed only while
 * showDialog is true, and it.value is the earliest selectable day.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleDateSection(
    viewModel: ScheduleNewPaymentViewModel,
    it: MutableState<Long>,
    ke: MutableState<Long>
) {
    val coroutineScope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }
    // Remembered once from it.value, so later changes to it do not reach this copy, which is what
    // the dialog receives.
    val startDate = remember { mutableLongStateOf(it.value) }


    // Reassigned on each composition so the callback points at this instance's showDialog; writing
    // the flag through a launched FlagWriter triggers recomposition that shows or hides the
    // dialog.
    viewModel.onShowDialog = { show ->
        coroutineScope.launch(block = FlagWriter(show, showDialog))
    }
    if (showDialog.value) {
        // Both flows hold millisecond timestamps as text; when one is empty the picker starts at
        // the current time instead.
        val scheduledOn = viewModel.startDateWrapper.collectAsState().value
        val expiry = viewModel.endDateWrapper.collectAsState().value
        val todate_next: Long = Calendar.getInstance().timeInMillis

        // A date equal to the stored account date moves on by one day
        val aa1 = if (scheduledOn.isNotEmpty()) {
            // Slashes become dashes before parsing; a missing account or missing date gives the
            // parser an empty string.
            val dateValues = viewModel.customerAccount?.scheduledOn?.replace("/", "-") ?: ""
            val fromdateMillis = AppUtils.parseDdMmYyyyToMillis(dateValues).toString()
            // The check compares text, so the parsed millis must equal the trimmed flow value
            // exactly. Example: flow "1700000000000" matching the account date opens the picker on
            // 1700086400000, one day (86,400,000 ms) later.
            if (fromdateMillis == scheduledOn.trim()) {
                scheduledOn.trim().toLong() + (86400000)
            } else {
                // toLong throws NumberFormatException if the flow text is not a plain integer.
                scheduledOn.trim().toLong()
            }
        } else todate_next

        // Same one-day shift for the end date, checked against the account's expiryDate.
        val aa2 = if (expiry.isNotEmpty()) {
            val dateValues = viewModel.customerAccount?.expiryDate?.replace("/", "-") ?: ""

            val fromdateMillis = AppUtils.parseDdMmYyyyToMillis(dateValues).toString()
            if (fromdateMillis == expiry.trim()) {

                86400000 + expiry.trim().toLong()

            } else {

                expiry.trim().toLong()

            }
        }
        else todate_next
        val localizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
        // isStartDate, set by DateRangeRow just before opening, picks which of the two dates the
        // picker starts on.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = if (!viewModel.isStartDate) aa2 else aa1,
            selectableDates = object : SelectableDates {
                // Reads it.value on every check, so days before that bound stay disabled for both
                // the start and the end date.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    utcTimeMillis >= it.value
            }
        )
        // Forces left-to-right layout for the dialog whatever direction the app's locale uses.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ScheduleDatePickerDialog(
                showDialog,
                datePickerState,
                viewModel,
                startDate,
                localizedLabels
            )
        }
    }
}
/**
 * Works like ScheduleDateSection, but parses account dates with parseShortDate, checks the end
 * date against schedularExpiryDate, and bounds selectable days by startDate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleDateSectionV2(
    viewModel: ScheduleNewPaymentViewModel,
    startDate: MutableState<Long>,
    endDate: MutableState<Long>
) {
    val coroutineScope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }
    val startDateLong = remember { mutableLongStateOf(startDate.value) }

    viewModel.onShowDialog = { show ->
        coroutineScope.launch(block = FlagWriterTwo(show, showDialog))
    }
    if (showDialog.value) {
        val scheduledOn = viewModel.startDateWrapper.collectAsState().value
        val expiry = viewModel.endDateWrapper.collectAsState().value
        // Holds the current time until an end date exists; finalStart falls back to it before that
        // overwrite, so both default to now.
        var finalEnd: Long = Calendar.getInstance().timeInMillis

        // A date equal to the stored account date moves on by one day
        val finalStart = if (scheduledOn.isNotEmpty()) {
            val dateValues = viewModel.customerAccount?.scheduledOn?.replace("/", "-") ?: ""
            // Compares the text of the parse result, while the end-date check below compares
            // numbers after a null check.
            if (AppUtils.parseShortDate(dateValues).toString() == scheduledOn.trim()) {
                scheduledOn.trim().toLong() + (86400000)
            } else {
                scheduledOn.trim().toLong()
            }
        } else finalEnd
        if(expiry.isNotEmpty()){
            val dateValues = viewModel.customerAccount?.schedularExpiryDate?.replace("/", "-") ?: ""

            val tmillis = AppUtils.parseShortDate(dateValues)

            // Parsed before the comparison, so non-numeric end text throws here even when the
            // account date is absent.
            val tmpExpiry = expiry.trim().toLong()

            // Example: tmillis 1700000000000 equal to tmpExpiry makes the picker open on
            // 1700086400000.
            finalEnd = if (tmillis != null && tmillis == tmpExpiry) {
                86400000 + expiry.trim().toLong()
            } else {
                expiry.trim().toLong()
            }

        }
        val localizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = if (!viewModel.isStartDate) finalEnd else finalStart,
            selectableDates = object : SelectableDates {
                // Uses the caller's live startDate state as the lower bound, not the remembered
                // startDateLong copy.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                    utcTimeMillis >= startDate.value
            }
        )
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ScheduleDatePickerDialog(
                showDialog,
                datePickerState,
                viewModel,
                startDateLong,
                localizedLabels
            )
        }


    }
}

/**
 * Shows the start and end date fields side by side; clicking either one marks which end is being
 * edited and asks the registered date section to open its dialog.
 */
@Composable
fun DateRangeRow(
    myStartDate: String,
    myEndDate: String,
    schedulePaymentViewModel: ScheduleNewPaymentViewModel
) {
    val scheduledOn = schedulePaymentViewModel.startDateWrapper.collectAsState().value
    val expiry = schedulePaymentViewModel.endDateWrapper.collectAsState().value
    val localizedLabels by inject<LocalizedLabels>(LocalizedLabels::class.java)

    // Bill payments show month and year; other types show day/month/year. The note check here
    // ignores case.
    val scheduledOnDate: String = if (scheduledOn.isNotEmpty()) {
        if (schedulePaymentViewModel.noteText.collectAsState().value
                .equals("bill", true)
        ) AppUtils.formatMillis(
            scheduledOn.trim().toLong(),
            "MMMM, yyyy"
        )
        else AppUtils.formatMillisWithPattern(
            "dd/MM/yyyy",
            scheduledOn.trim().toLong()
        )
    } else {
        ""
    }

    // The end date follows the same formatting rule; empty flow text leaves the field blank.
    val expiryDateChange: String = if (expiry.isNotEmpty()) {
        if (schedulePaymentViewModel.noteText.collectAsState().value
                .equals("bill", true)
        ) AppUtils.formatMillis(
            expiry.trim().toLong(),
            "MMMM, yyyy"
        ) else AppUtils.formatMillisWithPattern(
            "dd/MM/yyyy",
            expiry.trim().toLong()
        )
    } else {

        ""
    }


    // Equal weights split the row width evenly between the two columns.
    Row(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = myStartDate,
                style = MaterialTheme.typography.bodyLarge
            )
            Space(5)
            // The field is disabled and not editable, so a date can only come from the clickable
            // area and the picker.
            InputField(
                modifier = Modifier.clickableArea {
                    // Must be set before invoking the callback, because the dialog reads
                    // isStartDate to choose its initial date; the null-aware call makes the click
                    // do nothing when no date section has registered.
                    schedulePaymentViewModel.isStartDate = true
                    schedulePaymentViewModel.onShowDialog?.invoke(true)
                },
                label = localizedLabels.getLabel("COMMON_SCREEN_lbl_select_date"),
                value = scheduledOnDate,
                isError = schedulePaymentViewModel.isDateValid.collectAsState().value,
                errorMessage = schedulePaymentViewModel.startDateError.collectAsState().value,
                enabled = false,
                textColor = InputFieldColor,
                onValueChange = {},
                editable = false,
                onFocusChange = {},
                onKeyboardAction = {},
                trailingIcon = { CalendarIcon() }
            )
        }
        Space(6)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = myEndDate,
                style = MaterialTheme.typography.bodyLarge
            )
            Space(5)
            InputField(
                modifier = Modifier.clickableArea {
                    // Targets the end date; this field's error state comes from the range checks,
                    // not the start-date checks.
                    schedulePaymentViewModel.isStartDate = false
                    schedulePaymentViewModel.onShowDialog?.invoke(true)
                },
                label = localizedLabels.getLabel("COMMON_SCREEN_lbl_select_date"),
                value = expiryDateChange,
                isError = schedulePaymentViewModel.isDateRangeValid.collectAsState().value,
                errorMessage = schedulePaymentViewModel.dateRangeError.collectAsState().value,
                enabled = false,
                textColor = InputFieldColor,
                onValueChange = {},
                editable = false,
                onFocusChange = {},
                onKeyboardAction = {},
                trailingIcon = { CalendarIcon() }
            )
        }
    }

}
}
