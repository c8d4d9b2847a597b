/*
 * Renders one of two form sections for a lazy list item of the schedule-payment screen, picked by
 * the branch given to the constructor: 0 gives a bundle picker and any other value gives an amount
 * entry with a range hint. Both sections read their validity and error text from StateFlows on
 * ScheduleNewPaymentViewModel through collectAsState, so a new value there recomposes the section.
 * Labels come from the injected LocalizedLabels, which is read through Lazy.value on each use.
 */
package schedulepayment2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.actions.ViewModelAction
import spacing.AppUtils
import app.util4.AppHelpers
import app.language.LocalizedLabels
import app.model.ListItem
import app.payment3.ScheduleNewPaymentViewModel
import app.sync.DispatchFunction1
import app.theme.AppColors
import app.ui.card3.BranchAction
import app.forms.TextComposables
import z0.pc
import z0.qc_2
import z0.*

class ScheduleAmountLambda(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val labels: Lazy<LocalizedLabels>,
    private val branch: Int
) {
    // Called as a function with the item scope, but the scope is never read; only branch decides
    // what is drawn.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (branch) {
            0 -> {
                AppUtils.LoadingIndicator(14)
                TextComposables.styledText(labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_bundle"), (qc_2.a.current as pc).j)
                AppUtils.LoadingIndicator(5)
                val boxModifier = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(10)).height(AppHelpers.sdpToDp(44))
                // Keyed on viewModel, so the action is rebuilt only if a different view model
                // arrives, and the clickable gets the same instance across ordinary
                // recompositions.
                val onClick = remember(viewModel) { ViewModelAction(viewModel, 9) }
                // The field itself is disabled; taps are handled by the surrounding box
                Box(boxModifier.clickable(onClick = onClick)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val label = labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_select_a_package")
                    val selectedBundle = viewModel.selectedBundle.collectAsState().value
                    // A null selection shows an empty field. A non-null selection must be a
                    // ListItem, or the cast throws ClassCastException.
                    val selectedText = (selectedBundle as ListItem?)?.name ?: ""
                    val isValid = viewModel.isBundleValid.collectAsState().value
                    val error = viewModel.bundleError.collectAsState().value
                    // remember with no key builds each dispatcher once for this call site and
                    // keeps it while the composable stays in composition.
                    val onChange = remember { DispatchFunction1(18) }
                    val onDone = remember { DispatchFunction1(19) }
                    val onNext = remember { DispatchFunction1(20) }
                    TextComposables.textField(
                        modifier,
                        label,
                        value = selectedText,
                        keyboardType = 1,
                        isValid = isValid,
                        errorText = error,
                        backgroundColor = AppColors.fieldBackground,
                        onValueChange = onChange,
                        enabled = false,
                        onDone = onDone,
                        onNext = onNext,
                        trailingContent = SchedulePaymentSingletons.trailingContent
                    )
                }
            }

            else -> {
                AppUtils.LoadingIndicator(14)
                TextComposables.styledText(labels.value.getLabel("COMMON_SCREEN_lbl_amount"), (qc_2.a.current as pc).j)
                AppUtils.LoadingIndicator(5)
                val modifier = Modifier.fillMaxWidth(1.0f)
                val label = labels.value.getLabel("COMMON_SCREEN_lbl_amount")
                val isValid = viewModel.isAmountValid.collectAsState().value
                val error = viewModel.amountError.collectAsState().value
                // Unlike the bundle field's handlers, this change handler is tied to viewModel and
                // is rebuilt when the view model changes.
                val onChange = remember(viewModel) { BranchAction(viewModel, 12) }
                val onDone = remember { DispatchFunction1(28) }
                val onNext = remember { DispatchFunction1(29) }
                TextComposables.textField(
                    modifier,
                    label,
                    keyboardType = 3,
                    isValid = isValid,
                    errorText = error,
                    backgroundColor = AppColors.fieldBackground,
                    onValueChange = onChange,
                    onDone = onDone,
                    onNext = onNext
                )
                // In the hint below, "_" is replaced before "#", and each replace hits every
                // occurrence. With a template "Pay _ to #", min "5" and max "50", the text becomes
                // "Pay 5 to 50". A min label that itself holds "#" would also have that "#"
                // swapped for the max label.
                AppUtils.LoadingIndicator(5)
                // Fill the minimum ("_") and maximum ("#") amounts into the hint
                TextComposables.styledText(labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_add_amount_between").replace("_", labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount")).replace("#", labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount")), (qc_2.a.current as pc).l)
            }
        }
    }
}
