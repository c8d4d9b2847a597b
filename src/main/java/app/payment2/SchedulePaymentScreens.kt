/*
 * Renders the edit screen for an existing scheduled payment. EditSchedulePaymentScreen resolves
 * labels and a ScheduleNewPaymentViewModel from Koin and wraps SchedulePaymentScreen in a Scaffold
 * with edit top and bottom bars. SchedulePaymentScreen seeds the view model's edit flows from
 * selectedPayment whenever that value changes, then lays out a header card, the detail form and
 * the month and payment dialogs. SchedulePaymentDetails picks its labels from the selected item's
 * payment_type but decides which fields appear from the paymentType argument. All form state lives
 * in the view model: composables read its flows through collectAsState and write back through its
 * callbacks.
 */
package app.payment2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.util2.AppUtils
import app.forms.StyledText
import app.forms.ValidationPatterns
import app.forms.clickableNoRipple
import app.forms.renderStyledTextField
import app.language.LocalizedLabels
import app.offer.ui.SelectionDropdown
import app.payment3.ScheduleNewPaymentViewModel
import app.schedule.DateRangeRowHelper
import app.schedule.EditScheduleBottomBar
import app.schedule.EditScheduleTopBar
import app.schedule.ScheduleMonthSelectionDialogs
import app.schedulepayment.dialog.SchedulePaymentDialog
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.theme.ColorTokens
import spacing.SizedSpacer
import spacing.VerticalSpacer
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent.inject

// File: SchedulePaymentScreens.kt

private fun editScheduleTitle(labels: LocalizedLabels, paymentType: String?) = when (paymentType) {
    "recharge", "Recharge" -> labels.getLabel("EDIT_SCHEDULE_SCREEN_lbl_edit_scheduled_recharge")
    "bill", "Postpaid Bill" -> labels.getLabel("EDIT_SCHEDULE_SCREEN_lbl_edit_shcuelded_bill")
    else -> labels.getLabel("EDIT_SCHEDULE_SCREEN_lbl_edit_scheduled_bundle")
}

/**
 * The title comes from editScheduleTitle: "recharge" or "Recharge" gives the recharge label, and
 * "bill" or "Postpaid Bill" gives the bill label. Every other value, including null and
 * "postpaid_bill", falls through to the bundle label.
 */
@Composable
fun EditSchedulePaymentScreen(paymentType: String?) {
    // A lazy Koin delegate, resolved from the global Koin context the first time labels is read in
    // this composition.
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val schedulePaymentViewModel by inject<ScheduleNewPaymentViewModel>(ScheduleNewPaymentViewModel::class.java)
    // The scope is bound to this composition, so work the bottom bar launches in it is cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val title = editScheduleTitle(labels, paymentType)
    // The Scaffold's inner padding goes to the content so the form is laid out between the two
    // bars.
    Scaffold(
        topBar = {
            EditScheduleTopBar(title, schedulePaymentViewModel)
        },
        bottomBar = {
            EditScheduleBottomBar(scope, schedulePaymentViewModel, paymentType, labels)
        },
        containerColor = Color.White
    ) { innerPadding ->
        SchedulePaymentScreen(Modifier.padding(innerPadding), schedulePaymentViewModel, paymentType)
    }
}

/**
 * This composable writes the view model's edit fields before it draws the form, so the fields
 * start from the selected schedule rather than from values left by an earlier edit.
 */
@Composable
fun SchedulePaymentScreen(
    modifier: Modifier,
    schedulePaymentViewModel: ScheduleNewPaymentViewModel,
    paymentType: String?
) {
    // selectedPayment is both the remember key below and the details passed to the header card;
    // when it is null, every seeded field falls back to an empty string.
    val details = schedulePaymentViewModel.selectedPayment
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    // Reset the edit fields and fill them from the selected schedule
    remember(details) {
        // Both edit toggles start off and both number flows are cleared, so the name and amount
        // fields open disabled each time a different schedule is selected.
        schedulePaymentViewModel._isScheduleNameEnable.update { false }
        schedulePaymentViewModel._mobileNum.update { "" }
        schedulePaymentViewModel._isAmountEnable.update { false }
        schedulePaymentViewModel._topUpNumber.update { "" }
        // A null amount or null selectedPayment becomes "", which leaves the amount field empty.
        schedulePaymentViewModel._amount.value = schedulePaymentViewModel.selectedPayment?.amount ?: ""
        schedulePaymentViewModel._ScheduleName.value = schedulePaymentViewModel.selectedPayment?.schedule_name ?: ""
        // The stored card number seeds maskedCardNumber; the bundle payment-method field shows it
        // whenever isTPINValid is false.
        schedulePaymentViewModel.maskedCardNumber.update {
            schedulePaymentViewModel.selectedPayment?.card_number ?: ""
        }
        // Slashes in the stored date become dashes before parseShortDate runs, and a missing start
        // date passes "". SchedulePaymentDetails later reads startMonth as a fallback day number.
        schedulePaymentViewModel.startMonth.update {
            "${AppUtils.parseShortDate(schedulePaymentViewModel.selectedPayment?.start_date?.replace("/", "-") ?: "")}"
        }
        schedulePaymentViewModel.endMonth.update {
            "${AppUtils.parseShortDate(schedulePaymentViewModel.selectedPayment?.end_date?.replace("/", "-") ?: "")}"
        }
    }
    // The header card and the whole detail form are the only two items; SchedulePaymentDetails
    // emits all of its fields inside a single item.
    LazyColumn(modifier = modifier) {
        item {
            SchedulePaymentAppBar(paymentType, details, schedulePaymentViewModel)
        }
        item {
            SchedulePaymentDetails(schedulePaymentViewModel, paymentType)
        }
    }
    // The chosen start and end months are collected here and handed to the month dialogs.
    val selectedStartMonth =
        schedulePaymentViewModel.selectedStartMonth.collectAsState() as MutableState<Long>
    val selectedEndMonth =
        schedulePaymentViewModel.selectedEndMonth.collectAsState() as MutableState<Long>
    // Both dialog hosts sit after the LazyColumn, so they are composed outside the scrolling list.
    ScheduleMonthSelectionDialogs(
        schedulePaymentViewModel,
        startMonth = selectedStartMonth,
        endMonth = selectedEndMonth
    )
    SchedulePaymentDialog(schedulePaymentViewModel)
}

/**
 * A rounded card holding the bold, centred screen title.
 */
@Composable
fun SchedulePaymentAppBar(
    paymentType: String?,
    details: SchedulePaymentsListItemResponse?,
    schedulePaymentViewModel: ScheduleNewPaymentViewModel
) {
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)

    Card(
        shape = RoundedCornerShape(10.sdp),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
    )
    {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.sdp, vertical = 20.sdp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The title follows the same mapping as the top bar title.
            Text(
                text = editScheduleTitle(labels, paymentType),
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * The labels come from selectedItem.payment_type, and the field visibility comes from the
 * paymentType argument. For example, payment_type "ptcl_bill" gives the bill placeholder, and
 * paymentType "balance" shows the amount and recurrence fields.
 */
@Composable
fun SchedulePaymentDetails(schedulePaymentViewModel: ScheduleNewPaymentViewModel, paymentType: String?) {
    // This holds the flow itself; the bundle payment-method field collects it twice, once for
    // enabling the field and once for its text.
    var isTPINValid = schedulePaymentViewModel.isTPINValid
    val labels by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val selectedItem = schedulePaymentViewModel.selectedPayment
    var leftLabel = ""
    var rightLabel = ""
    var centerLabel = ""
    // A null payment_type becomes "", which matches no branch. Any unmatched type leaves all three
    // labels empty, so the name placeholder and the date-range labels stay blank.
    when (selectedItem?.payment_type ?: "") {

        "recharge", "Recharge", "balance" -> {
            centerLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_recharge")
            leftLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_month")
            rightLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_month")
        }

        "postpaid_bill", "bill", "ptcl_bill", "evo_bill", "Postpaid Bill" -> {
            centerLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_bill")
            leftLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_month")
            rightLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_month")
        }

        "bundle", "Bundle Subscription" -> {
            centerLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_my_bundle")
            leftLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_month")
            rightLabel = labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_month")
        }
    }


    // remember is keyed on paymentType and the picked start date, so this text is worked out
    // again when either changes; the recurrence callback below also overwrites it.
    val startDate = schedulePaymentViewModel.startDateWrapper.collectAsState().value
    // Recharge, balance and null payment types take the else branch and use the view model's
    // schedule date title.
    val mainDescriptionText = remember(paymentType, startDate) {
        mutableStateOf(
            when (paymentType) {

                "postpaid_bill", "bill", "Postpaid Bill", "ptcl_bill", "evo_bill" -> {
                    val labelss = labels.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated")
                    // The picked start date, else startMonth, which SchedulePaymentScreen writes
                    // from the schedule's start date; toLong throws NumberFormatException unless
                    // it holds a whole-number string.
                    val day = startDate.toLongOrNull() ?: schedulePaymentViewModel.startMonth.value.toLong()
                    // Every "_" in the label text is replaced by the formatted day of the month.
                    labelss.replace("_", AppUtils.formatDayOfMonth(day))
                }
                "bundle", "Bundle Subscription" -> {
                    labels.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_package_transaction_will_repeat")
                }
                else -> {
                    schedulePaymentViewModel.getScheduleDateTitle()
                }
            }
        )
    }
    StyledText(
        labels.getLabel("EDIT_SCHEDULE_SCREEN_lbl_basic_info"),
        style = MaterialTheme.typography.headlineMedium.copy(
            fontSize = 14.ssp
        ),
        color = ColorTokens.sectionTitle
    )
    SizedSpacer(height = 10)
    StyledText(
        labels.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_name"),
        style = MaterialTheme.typography.bodyLarge
    )
    VerticalSpacer(5)
    // Enabled only when isScheduleNameEnable is true, which SchedulePaymentScreen resets to false.
    // Input is limited to 30 characters and checked against ValidationPatterns.scheduleName.
    renderStyledTextField(
        modifier = Modifier.fillMaxWidth(1f),
        placeHolderValue = centerLabel,
        isEnabled = schedulePaymentViewModel.isScheduleNameEnable.collectAsState().value,
        number = schedulePaymentViewModel.mobileNum.collectAsState().value,
        value = schedulePaymentViewModel.ScheduleName.collectAsState().value,
        maxLines = 1,
        textColor = ColorTokens.inputText,
        onValueChange = schedulePaymentViewModel::onScheduleNameChange,
        focused = {},
        onBalanceToggle = {},
        regexPattern = ValidationPatterns.scheduleName,
        maxLength = 30,
    )
    // The amount field appears only for the recharge-style payment types. It allows up to 6
    // characters and, unlike the name field, gets no regex pattern.
    if (paymentType == "recharge" || paymentType == "Recharge" || paymentType == "balance") {
        SizedSpacer(height = 10)
        StyledText(
            labels.getLabel("COMMON_SCREEN_lbl_amount"),
            style = MaterialTheme.typography.bodyLarge
        )
        VerticalSpacer(5)
        renderStyledTextField(
            modifier = Modifier.fillMaxWidth(1f),
            isEnabled = schedulePaymentViewModel.isAmountEnable.collectAsState().value,
            number = schedulePaymentViewModel.topUpNumber.collectAsState().value,
            maxLines = 3,
            value = schedulePaymentViewModel.amount.collectAsState().value,
            placeHolderValue = labels.getLabel("COMMON_SCREEN_lbl_amount"),
            textColor = ColorTokens.inputText,
            onValueChange = schedulePaymentViewModel::onAmountChange,
            focused = {},
            onBalanceToggle = {},
            maxLength = 6
        )

    }
    SizedSpacer(height = 20)
    StyledText(
        text = labels.getLabel("EDIT_SCHEDULE_SCREEN_lbl_scheduling_info"),
        style = MaterialTheme.typography.headlineMedium.copy(
            fontSize = 14.ssp
        ),
        color = ColorTokens.sectionTitle,
    )

    SizedSpacer(height = 10)

    // The date row gets the start-month and end-month labels for any matched payment_type, and
    // empty strings otherwise.
    DateRangeRowHelper(leftLabel, rightLabel, viewModel = schedulePaymentViewModel)
    VerticalSpacer(20)
    // After a recurrence is picked, the description card is rewritten from getScheduleDateTitle so
    // it updates at once. That value holds until paymentType or startDate changes and the remember
    // block rebuilds the text.
    if (paymentType == "recharge" || paymentType == "Recharge" || paymentType == "balance") {
        Column {
            StyledText(
                labels.getLabel("EDIT_SCHEDULE_SCREEN_lbl_recurrence"),
                style = MaterialTheme.typography.bodyLarge
            )
            VerticalSpacer(5)
            SelectionDropdown(
                options = schedulePaymentViewModel.recurrenceOptions,
                onOptionSelected = { index, option ->
                    schedulePaymentViewModel.onRecurrenceSelected(index, option)
                    mainDescriptionText.value = schedulePaymentViewModel.getScheduleDateTitle()
                },
                selectedOption = schedulePaymentViewModel.selectedRecurrence.collectAsState().value,
                expanded = schedulePaymentViewModel.isRecurrenceExpanded.collectAsState() as MutableState<Boolean>
            )
        }
        VerticalSpacer(20)
    }
    // The payment-method field is read-only and not focusable. A tap anywhere on it calls
    // addPaymentNavigateTo, and its suffix icon calls the view model's onBalanceToggle.
    if (paymentType == "bundle" || paymentType == "Bundle Subscription") {
        Column {
            StyledText(
                labels.getLabel("PAYMENTS_SCREEN_btn_payment_method"),
                style = MaterialTheme.typography.bodyLarge
            )
            VerticalSpacer(5)
            // The field is enabled only while isTPINValid is true. During that time it shows a
            // fixed mask of sixteen asterisks; otherwise it shows maskedCardNumber.
            renderStyledTextField(
                modifier = Modifier.fillMaxWidth(1f)
                    .clickableNoRipple(schedulePaymentViewModel::addPaymentNavigateTo),
                isEditable = false,
                isEnabled = isTPINValid.collectAsState().value,
                number = schedulePaymentViewModel.paymentMethodNumber.collectAsState().value,
                maxLines = 3,
                value = if (isTPINValid.collectAsState().value) "**** **** **** ****" else schedulePaymentViewModel.maskedCardNumber.collectAsState().value,
                placeHolderValue = "",
                textColor = ColorTokens.inputText,
                onValueChange = {},
                isReadOnly = true,
                isFocusable = false,
                focused = {},
                onBalanceToggle = {},
                suffix = {
                    // Eye with slash icon
                    Icon(
                        imageVector = Icons.Filled.VisibilityOff,
                        contentDescription = "Hide Password",
                        modifier = Modifier
                            .clickable(onClick = schedulePaymentViewModel.onBalanceToggle)
                    )
                },
                regexPattern = ValidationPatterns.paymentMethod,
            )
        }
        VerticalSpacer(10)
    }

    // A full-width card that shows mainDescriptionText in white on the button background colour.
    Row(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        Card(
            shape = RoundedCornerShape(10.sdp),
            colors = CardDefaults.cardColors(containerColor = ColorTokens.buttonBackground)
        )
        {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.sdp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = mainDescriptionText.value,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }

    }
    // Adds a fixed trailing gap after the description card, at the end of the form's list item.
    SizedSpacer(height = 90)

}
