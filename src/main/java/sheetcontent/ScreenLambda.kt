@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package sheetcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.forms.AppText
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.recharge.SavedCardItemListResponse
import app.schedulepayment.NotifyCallbackSuspend
import app.schedulepayment.ResetFormSuspend
import components.AppButton
import dimens.sdpToDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import spacing.AppSpacer

/**
 * A new layout, written where no file holds this piece: the schedule dialog's content (SchedulePaymentDialog in
 * app/schedulepayment/ScheduleSheetHosts.kt hands it its six arguments; the class is declared in no file). From those
 * arguments: the view model's saved payment methods (its saved-card list), the one at [pickedPosition] (1 = the first)
 * marked; continue hands that method to the first commit's ResetFormSuspend (which closes the dialog through
 * onVisibilityChanged(false) and keeps the method), cancel runs NotifyCallbackSuspend (closes it).
 */
class ScreenLambda(
    private val sheetState: SheetState,
    private val isVisible: MutableState<Boolean>,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val scope: CoroutineScope,
    private val labels: Lazy<LocalizedLabels>,
    private val pickedPosition: MutableIntState,
) : Function3<ColumnScope, Composer, Int, Unit> {

    private val content: @Composable ColumnScope.() -> Unit = {
        val label = { key: String -> labels.value.getLabel(key) }
        val cards by viewModel.savedCardList.collectAsState()
        val methods = cards.filterIsInstance<SavedCardItemListResponse>()
        AppText(label("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_payment_method"), MaterialTheme.typography.headlineMedium,
            modifier = Modifier.padding(horizontal = sdpToDp(15)))
        AppSpacer(height = 10)
        methods.forEachIndexed { index, method ->
            Row(
                Modifier.fillMaxWidth().clickable { pickedPosition.intValue = index + 1 }.padding(horizontal = sdpToDp(15)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(pickedPosition.intValue == index + 1, { pickedPosition.intValue = index + 1 })
                AppText((method.name ?: "") + "  " + (method.getWalletMsisdn ?: ""))
            }
        }
        AppSpacer(height = 15)
        val picked = methods.getOrNull(pickedPosition.intValue - 1)
        AppButton(Modifier.fillMaxWidth().padding(horizontal = sdpToDp(15)), label("COMMON_SCREEN_btn_continue"), {
            scope.launch { ResetFormSuspend(viewModel, false, picked) { }.invoke() }
        }, enabled = picked != null) { AppText(label("COMMON_SCREEN_btn_continue")) }
        AppButton(Modifier.fillMaxWidth().padding(horizontal = sdpToDp(15)), label("COMMON_SCREEN_btn_cancel"), {
            scope.launch { NotifyCallbackSuspend(viewModel).invoke() }
        }) { AppText(label("COMMON_SCREEN_btn_cancel")) }
        AppSpacer(height = 20)
    }

    // Runs the content in the sheet's column with the sheet's composer.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runtime.compose(composer) { scope.content() }
}
