@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ixvivan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.forms.AppText
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import components.AppButton
import dimens.sdpToDp
import spacing.AppSpacer

/**
 * A new layout, written where no file holds this piece: the schedule banner's content, kind 21 (SchedulePaymentBanner
 * in app/schedulepayment/ScheduleSheetHosts.kt hands it its four arguments; no file declares the class, and the
 * unbuilt LazyContentBuilder's three-argument call is another shape). From those arguments: the banner's text
 * (scheduling works with saved payment methods) and an OK that closes it through the view model's
 * onBannerVisibilityChanged(false) (the banner's own dispatcher: hides the sheet, sets its flag false).
 */
class ScreenContent(
    private val sheetState: SheetState,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val isVisible: MutableState<Boolean>,
    private val labels: Lazy<LocalizedLabels>,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    private val content: @Composable ColumnScope.() -> Unit = {
        val label = { key: String -> labels.value.getLabel(key) }
        AppText(label("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_scheduling_is_compatible_with_saved_payment_methods"),
            modifier = Modifier.padding(horizontal = sdpToDp(15)))
        AppSpacer(height = 15)
        AppButton(Modifier.fillMaxWidth().padding(horizontal = sdpToDp(15)), label("COMMON_SCREEN_btn_ok"), {
            viewModel.onBannerVisibilityChanged?.invoke(false)
        }) { AppText(label("COMMON_SCREEN_btn_ok")) }
        AppSpacer(height = 20)
    }

    // Runs the content in the sheet's column with the sheet's composer.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runtime.compose(composer) { scope.content() }
}
