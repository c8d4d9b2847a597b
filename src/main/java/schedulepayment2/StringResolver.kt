package schedulepayment2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import spacing.AppUtils

/**
 * The add-scheduled-payment form under the type choice (SchedulePaymentTitle 0 bill, SchedulePaymentSubtitle 1 bundle,
 * SchedulePaymentCaption 2 recharge pass it to LazyColumn; declared in no file, written from those calls): the schedule
 * name, the number under the type's [title] with its [placeholder], the saved favourites (ScheduleItemsLambda of the
 * same kind), then the bundle picker (bundle) or the amount (recharge) of ScheduleAmountLambda; a bill's amount is its
 * bill's.
 */
class StringResolver(
    private val title: String,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val labels: Lazy<LocalizedLabels>,
    private val placeholder: String,
    private val items: List<Any?>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            AppUtils.LoadingIndicator(14)
            TextComposables.StyledText(labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_name"), MaterialTheme.typography.bodyLarge)
            AppUtils.LoadingIndicator(5)
            val onChange = remember(viewModel) { { text: String -> viewModel.setTitle(text) } }
            TextComposables.textField(
                Modifier.fillMaxWidth().testTag("schedule_name"),
                labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_name"),
                value = viewModel.title.collectAsState().value,
                isValid = viewModel.isTitleValid.collectAsState().value,
                errorText = viewModel.titleError.collectAsState().value,
                onValueChange = onChange,
            )
        }
        scope.item {
            AppUtils.LoadingIndicator(14)
            TextComposables.StyledText(title, MaterialTheme.typography.bodyLarge)
            AppUtils.LoadingIndicator(5)
            val onChange = remember(viewModel) { { text: String -> viewModel.setAmount(text) } }
            TextComposables.textField(
                Modifier.fillMaxWidth().testTag("schedule_number"),
                placeholder,
                value = viewModel.mobileNumber.collectAsState().value,
                keyboardType = 3,
                isValid = viewModel.mobileError.collectAsState().value.isNotEmpty(),
                errorText = viewModel.mobileError.collectAsState().value,
                onValueChange = onChange,
            )
        }
        if (items.isNotEmpty()) scope.item { ScheduleItemsLambda(items, viewModel, kind)(this) }
        when (kind) {
            1 -> scope.item { ScheduleAmountLambda(viewModel, labels, 0)(this) }
            2 -> scope.item { ScheduleAmountLambda(viewModel, labels, 1)(this) }
        }
    }
}
