package app.recharge.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import app.recharge.SavedCardItemListResponse
import app.recharge2.RechargeViewModel
import components.AppText
import dimens.scaledDp

// The parts RechargeComposablesKt calls and no file declares, written from those calls.

/** The recharge form (PhoneNumberSection): number field, the subscriber's SIM bundles, the amount ranges, the info link. */
fun LazyListScope.rechargeFormItems(
    viewModel: RechargeViewModel,
    paymentMethod: String,
    numberError: MutableState<String>,
    number: MutableState<String>,
    bundles: List<SavedCardItemListResponse>,
    isSheetVisible: MutableState<Boolean>,
    amountRanges: List<Any?>?,
    pagerState: PagerState,
    labels: Lazy<LocalizedLabels>,
) {
    item {
        val hasError = remember(numberError.value) { mutableStateOf(numberError.value.isNotEmpty()) }
        val error = remember(numberError.value) { mutableStateOf<String?>(numberError.value) }
        val text = remember(number.value) { mutableStateOf<String?>(number.value) }
        PhoneNumberTextField(
            modifier = Modifier.fillMaxWidth().padding(scaledDp(16)),
            onNext = { viewModel.validateNumber(it) },
            onChange = { viewModel.validateNumber(it) },
            onDone = { viewModel.validateNumber(it) },
            valueState = hasError,
            errorState = error,
            focusState = text,
            enabled = true,
            source = paymentMethod,
        )
    }
    items(bundles) { bundle ->
        AppText(
            bundle.walletMsisdn.orEmpty(),
            MaterialTheme.typography.bodyMedium,
            Modifier.padding(horizontal = scaledDp(16)).clickable { viewModel.validateNumber(bundle.walletMsisdn.orEmpty()) },
        )
    }
    if (!amountRanges.isNullOrEmpty()) {
        item {
            HorizontalPager(state = pagerState) { page -> AppText(amountRanges[page].toString(), MaterialTheme.typography.bodyMedium) }
        }
    }
    item {
        AppText(
            labels.value.getLabel("RECHARGE_SCREEN_lbl_tax_will_be_deducted_based_on_SIM_Location"),
            MaterialTheme.typography.bodySmall,
            Modifier.padding(scaledDp(16)).clickable { isSheetVisible.value = true },
        )
    }
}

/** ActionButton's row: the label, handed to [onClick] when tapped. */
fun LazyListScope.actionItems(label: String?, onClick: (String) -> Unit) {
    item {
        AppText(label.orEmpty(), MaterialTheme.typography.labelLarge, Modifier.clickable { onClick(label.orEmpty()) })
    }
}

/** RechargeScaffold's header: the screen title and the chosen payment method; a tap goes back. */
@Composable
internal fun RechargeHeader(viewModel: RechargeViewModel, title: String, context: Context, labels: Lazy<LocalizedLabels>) {
    Row(modifier = Modifier.fillMaxWidth().padding(scaledDp(16)).clickable { viewModel.navigator.popBackStack(null, false) }) {
        AppText(labels.value.getLabel("RECHARGE_SCREEN_title_recharge"), MaterialTheme.typography.titleMedium)
        AppText(" $title", MaterialTheme.typography.bodyMedium)
    }
}

/** TimeoutDialog's body: the payment is still being processed. */
@Composable
internal fun TimeoutDialogContent(labels: Lazy<LocalizedLabels>) {
    Card {
        Column(modifier = Modifier.padding(scaledDp(16))) {
            AppText(labels.value.getLabel("COMMON_SCREEN_lbl_processing_time"), MaterialTheme.typography.titleMedium)
            AppText(labels.value.getLabel("COMMON_SCREEN_lbl_processing_description"), MaterialTheme.typography.bodyMedium)
        }
    }
}
