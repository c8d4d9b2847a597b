/*
 * Builds the schedule-payment form: a date range row, optional repeat-frequency chips, a read-only
 * payment method field and a note card at the bottom, followed by the date pickers and the
 * confirm, success and failure dialogs. Every value shown is read from ScheduleNewPaymentViewModel
 * flows through collectAsState, so the screen recomposes when the view model changes them. The
 * repeat text is held in one remembered MutableState that both the chips and the note card use.
 * TextFieldUpdater rewrites that state when a chip is picked, and the note card then shows the new
 * text.
 */
package app.schedule

import app.forms.clickableNoRipple
import actions.ScheduleActionLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import spacing.AppUtils
import dialogs.ScheduleDialogs
import app.forms.TextComposables
import app.forms.ValidationPatterns
import app.screens2.ComposeScreens
import inputs.FieldCallbacks
import app.language.LocalizedLabels
import notes.ScheduleNoteCard
import app.payment3.ScheduleNewPaymentViewModel
import app.ui.loading.DotState
import app.ui.loading.TwoStateRow
import selectors.OptionSelectors
import app.theme.ColorTokens
import app.util4.AppHelpers

object SchedulePaymentComposables {

    /**
     * The type argument decides the repeat text and whether chips appear, while the paymentType
     * flow decides the date labels, so the two can disagree.
     */
    @Composable
    fun SchedulePaymentContent(
        modifier: Modifier,
        schedulePaymentViewModel: ScheduleNewPaymentViewModel,
        type: String?
    ) {
        val hideCardNumber = schedulePaymentViewModel.hideCardNumber
        val module = ComposeScreens.lazyInject(LocalizedLabels::class.java)

        // Declared var so that it can be overwritten with the placeholder below; only this local
        // copy changes, and the view model value is left as it was.
        var cardNumber = schedulePaymentViewModel.cardNumber.collectAsState().value
        val startDate: String
        val endDate: String

        val paymentType = schedulePaymentViewModel.paymentType.collectAsState()

        // For example, paymentType "bill" gives the month labels, "bundle" gives the date labels,
        // and any other value falls through to empty labels.
        when {
            paymentType.value == "bill" -> {
                startDate = module.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_month")
                endDate = module.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_month")
            }
            paymentType.value == "recharge" || paymentType.value == "bundle" -> {
                startDate =
                    module.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_date_recharge_bundle")
                endDate =
                    module.value.getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_date_recharge_bundle")
            }
            else -> {
                // Empty strings are still passed to DateRangeRow, which then gets no label text.
                startDate = ""
                endDate = ""
            }
        }

        val module1 = ComposeScreens.lazyInject(LocalizedLabels::class.java)
        // remember has no keys, so this text is worked out once when the composable first runs and
        // is not worked out again if type changes; after that, only TextFieldUpdater writes it.
        val spannableText = remember {
            val finalText = when {
                type == "bundle" -> {
                    module1.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated_for_bundle")
                }
                // Five spellings count as a bill, so "Postpaid Bill" and "evo_bill" give the same
                // text as "bill".
                type == "postpaid_bill" || type == "bill" || type == "Postpaid Bill" || type == "evo_bill" || type == "ptcl_bill" -> {
                    module1.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_amount_willbe_charged_equalto_bill_issuance_date")
                }
                else -> schedulePaymentViewModel.getRepeatDescription()
            }
            mutableStateOf(finalText)
        }

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = AppHelpers.sdpToDp(17)),
            horizontalAlignment = Alignment.Start
        ) {
            TwoStateRow(DotState.OTP)
            AppUtils.LoadingIndicator(25)
            ScheduleScreens.DateRangeRow(startDate, endDate, schedulePaymentViewModel)
            AppUtils.LoadingIndicator(20)
            // Chips appear only for these three spellings, so a "bundle" type gets its repeat text
            // but no way to change the frequency.
            if (type == "recharge" || type == "Recharge" || type == "balance") {
                Column {
                    TextComposables.StyledText(
                        module1.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_repeat"),
                        MaterialTheme.typography.bodyLarge
                    )
                    AppUtils.LoadingIndicator(5)
                    val frequencyOptions = schedulePaymentViewModel.frequencyOptions
                    // Keyed on the view model, so the same callback instance is kept across
                    // recompositions; it writes into spannableText, which links the chips to the
                    // note card.
                    val onFrequencySelected = remember(schedulePaymentViewModel) {
                        TextFieldUpdater(schedulePaymentViewModel, spannableText, 0)
                    }
                    val selectedFrequency = schedulePaymentViewModel.selectedFrequency.collectAsState().value
                    val chipColor = ColorTokens.frequencyChipColor
                    val frequencyEnabled = schedulePaymentViewModel.frequencyEnabled.collectAsState().value
                    OptionSelectors.OptionChips(
                        frequencyOptions,
                        onFrequencySelected,
                        selectedFrequency,
                        selectedColor = chipColor,
                        enabled = frequencyEnabled
                    )
                }
            }
            AppUtils.LoadingIndicator(20)
            Column {
                TextComposables.StyledText(
                    module1.value.getLabel("PAYMENTS_SCREEN_btn_payment_method"),
                    MaterialTheme.typography.bodyLarge
                )
                AppUtils.LoadingIndicator(5)
                val onPaymentMethodClick = remember(schedulePaymentViewModel) {
                    ScheduleActionLambda(schedulePaymentViewModel, 3)
                }
                // The field is disabled below, so a tap is handled by this no-ripple click
                // modifier and never opens typing.
                val fieldModifier =
                    Modifier.fillMaxWidth().clickableNoRipple(onPaymentMethodClick)
                val pattern = ValidationPatterns.cardNumberPattern
                val masked = hideCardNumber.collectAsState().value
                val message = schedulePaymentViewModel.paymentMethodMessage.collectAsState().value
                // A hidden card number is shown as a masked placeholder
                if (hideCardNumber.collectAsState().value) {
                    cardNumber = "**** **** **** ****"
                }
                val fieldColor = ColorTokens.fieldColor
                // These callbacks are remembered with no keys, so each keeps one instance for as
                // long as this call stays in the composition.
                val onValueChange = remember { FieldCallbacks(6) }
                val onFocusChange = remember { FieldCallbacks(7) }
                val onDone = remember { FieldCallbacks(8) }
                TextComposables.InputField(
                    modifier = fieldModifier,
                    placeholder = "**** **** **** ****",
                    value = cardNumber,
                    masked = masked,
                    message = message,
                    containerColor = fieldColor,
                    onValueChange = onValueChange,
                    enabled = false,
                    onFocusChange = onFocusChange,
                    onDone = onDone,
                    trailingIcon = ScheduleScreens.trailingIcon,
                    inputPattern = pattern
                )
            }
            val scheduleNote = schedulePaymentViewModel.scheduleNote.collectAsState().value
            // The weighted spacer and the note card are both left out when the note is empty, so
            // the column then ends at the payment method field.
            if (scheduleNote.isNotEmpty()) {
                // This empty column takes all the leftover height in the parent column, which
                // pushes the note row down to the bottom of the screen.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom
                ) {}
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppHelpers.sdpToDp(25))
                ) {
                    Card(
                        shape = RoundedCornerShape(AppHelpers.sdpToDp(10)),
                        colors = CardDefaults.cardColors(containerColor = ColorTokens.noteCardBackground)
                    ) {
                        ScheduleNoteCard(scheduleNote, spannableText)
                    }
                }
            }
        }

        val startDateMillis = schedulePaymentViewModel.startDateMillis.collectAsState().value
        // A start date that will not parse becomes 0L; for example, "abc" gives 0L. Because the
        // state is keyed on the string, each new value from the flow replaces the state and drops
        // any value a picker had set.
        val startDateState =
            remember(startDateMillis) { mutableStateOf(startDateMillis.toLongOrNull() ?: 0L) }
        val endDateMillis = schedulePaymentViewModel.endDateMillis.collectAsState().value
        val endDateState =
            remember(endDateMillis) { mutableStateOf(endDateMillis.toLongOrNull() ?: 0L) }
        // The pickers get these states so that they open on the dates the view model currently
        // holds.
        ScheduleScreens.DatePickerDialogs(schedulePaymentViewModel, startDateState, endDateState)
        // The dialogs sit outside the column, so they are not placed inside its padded layout;
        // each one is given only the view model.
        ScheduleDialogs.ConfirmDialog(schedulePaymentViewModel)
        ScheduleDialogs.SuccessDialog(schedulePaymentViewModel)
        ScheduleDialogs.FailureDialog(schedulePaymentViewModel)
    }
}
