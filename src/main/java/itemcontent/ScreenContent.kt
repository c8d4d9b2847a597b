package itemcontent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.contact.ScheduleCardContent
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment2.SchedulePaymentsListItemResponse

/**
 * The body of a scheduled payment's card as SchedulePaymentScreenKt.PaymentStatusBanner calls it (kind 27, inside its
 * Card); no file declares it, so it is written from that caller: it draws the first commit's list card
 * (app/contact/ScreenContentLambda.kt variant 11, moved whole into app/contact/ScheduleCardContent.kt). The caller's
 * status state and view model are taken as it passes them.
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
        ScheduleCardContent(item, labels)(scope, currentComposer, 0)
    }
}
