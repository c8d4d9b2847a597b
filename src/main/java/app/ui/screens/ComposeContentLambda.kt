@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.forms.AppText
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.LaunchResetSuspend
import app.schedulepayment.NotifySecondaryCallbackSuspend
import app.schedulepayment.ui2.LabelValueRow
import components.AppButton
import dimens.sdpToDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import spacing.AppSpacer

/**
 * A new layout, written where no file holds this piece: the schedule sheet's content, kind 25 (SchedulePaymentSheet in
 * app/schedulepayment/ScheduleSheetHosts.kt hands it its five arguments; no file declares the class). From those
 * arguments: the scheduling request under review (the view model's name, amount, frequency), over the first commit's
 * LabelValueRow; submit runs the first commit's LaunchResetSuspend (hides the sheet, then BillPaymentSubmitLambda sends
 * the request: scheduler/add), cancel its NotifySecondaryCallbackSuspend (hides the sheet, then onLoadingChanged(false)).
 */
class ComposeContentLambda(
    private val sheetState: SheetState,
    private val isVisible: MutableState<Boolean>,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val labels: Lazy<LocalizedLabels>,
    private val scope: CoroutineScope,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    private val content: @Composable ColumnScope.() -> Unit = {
        val label = { key: String -> labels.value.getLabel(key) }
        val title by viewModel.title.collectAsState()
        val amount by viewModel.amount.collectAsState()
        val frequency by viewModel.repeatFrequencyValue.collectAsState()
        AppText(label("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_review_your_scheduling_request"),
            MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(horizontal = sdpToDp(15)))
        AppSpacer(height = 10)
        LabelValueRow(label("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_name"), title)
        LabelValueRow(label("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_repeat"), frequency)
        AppText("Rs." + amount, MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(horizontal = sdpToDp(15)))
        AppSpacer(height = 15)
        AppButton(Modifier.fillMaxWidth().padding(horizontal = sdpToDp(15)), label("COMMON_SCREEN_btn_submit"), {
            scope.launch { LaunchResetSuspend(sheetState, viewModel).invoke() }
        }) { AppText(label("COMMON_SCREEN_btn_submit")) }
        AppSpacer(height = 10)
        AppButton(Modifier.fillMaxWidth().padding(horizontal = sdpToDp(15)), label("COMMON_SCREEN_btn_cancel"), {
            scope.launch { NotifySecondaryCallbackSuspend(sheetState, viewModel).invoke() }
        }) { AppText(label("COMMON_SCREEN_btn_cancel")) }
        AppSpacer(height = 20)
    }

    // Runs the content in the sheet's column with the sheet's composer.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runtime.compose(composer) { scope.content() }
}
