package itemcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.forms.AppText
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.ui2.LabelValueRow
import app.schedulepayment2.SchedulePaymentsListItemResponse
import com.telmetec.R
import dimens.sdpToDp
import dimens.sdpToSp
import spacing.AppSpacer
import androidx.compose.material3.MaterialTheme

/**
 * The body of a scheduled payment's card (kind 27, which SchedulePaymentScreenKt.PaymentStatusBanner draws inside its
 * Card); no file declares it, so it is written from that caller in the shape of the first commit's list card
 * (app/contact/ScreenContentLambda.kt variant 11, over another version's item fields): the payment icon, the schedule's
 * name and "Rs." amount, then the first commit's LabelValueRow for scheduled for, transaction type, next payment on,
 * frequency, scheduled on and till, read from the list item's own fields. The caller's status state and view model are
 * taken as it passes them.
 */
class ScreenContent(
    private val item: SchedulePaymentsListItemResponse?,
    private val labels: Lazy<LocalizedLabels>,
    private val isBillSuccess: MutableState<Boolean>,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val label = { key: String -> labels.value.getLabel(key) }
        Column(Modifier.padding(start = sdpToDp(13), top = sdpToDp(15), end = sdpToDp(15), bottom = sdpToDp(3))) {
            Row {
                Image(painterResource(R.drawable.payment_recharge), "payment_recharge", Modifier.size(sdpToDp(16)))
                AppSpacer(width = 9)
                AppText(item?.scheduleName ?: "", MaterialTheme.typography.headlineMedium.copy(fontSize = sdpToSp(14)), modifier = Modifier.weight(1f))
                AppSpacer(width = 15)
                AppText("Rs." + (item?.amount ?: ""), MaterialTheme.typography.headlineMedium.copy(fontSize = sdpToSp(14)))
            }
            AppSpacer(height = 11)
            LabelValueRow(label("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_for"), item?.scheduledFor ?: "")
            LabelValueRow(label("SCHEDULE_PAYMENTS_SCREEN_lbl_transaction_type"), item?.txnType ?: "")
            LabelValueRow(label("SCHEDULE_PAYMENTS_SCREEN_lbl_next_payment_on"), item?.nextPaymentOn ?: "")
            LabelValueRow(label("SCHEDULE_PAYMENTS_SCREEN_lbl_frequency"), item?.frequency ?: "")
            LabelValueRow(label("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_on"), item?.scheduledOn ?: "")
            LabelValueRow(label("SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_till"), item?.schedularExpiryDate ?: "")
        }
    }
}
