package app.checkout.ui2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.checkout.StepIndicators
import app.checkout.model.LandlineConnectionCheckoutData
import app.forms.PrimaryButton
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope

// The payment form's (CheckoutContent, NavScreensA 7) parts, which it calls and no file declares; written from its
// calls over the fixed-line checkout data (landlineConnectDataState). *Guess*: the other version's order lines, summary
// title and connection id are the chosen package and add-on (name, price), the package's name and id.

/** The order's lines: the package and the add-on, where chosen, as (name, price). */
val LandlineConnectionCheckoutData.items: List<Pair<String, String>>
    get() = listOf(selectedOfferName to selectedOfferPrice, selectedAddonName to selectedAddonPrice).filter { it.first.isNotEmpty() }
val LandlineConnectionCheckoutData.orderSummaryTitle get() = selectedOfferName
val LandlineConnectionCheckoutData.connectionId get() = selectedOfferId

/** Step 4 (payment): the order's title and lines. */
@Composable
internal fun CheckoutLazyColumnContent(
    labels: Lazy<LocalizedLabels>, title: String, items: List<Pair<String, String>>, scope: CoroutineScope,
    viewModel: CheckoutViewModel, state: LandlineConnectionCheckoutData, paddingValues: PaddingValues
) {
    LazyColumn(Modifier.padding(paddingValues).padding(horizontal = 17.dp)) {
        item { StepIndicators.renderFourSteps("4", labels.value.getLabel("ORDERS_SCREEN_lbl_Payment")) }
        item { Text(title, modifier = Modifier.padding(vertical = 10.dp)) }
        items(items) { SummaryRow(it.first, it.second) }
    }
}

/** The bottom bar: the total, see order summary (opens the summary sheet) and place order (the fixed-line order). */
@Composable
internal fun CheckoutBottomBar(
    seeSummary: String, placeOrder: String, viewModel: CheckoutViewModel, state: LandlineConnectionCheckoutData, context: Context,
    labels: Lazy<LocalizedLabels>, totals: String, showSummary: MutableState<Boolean>
) {
    Column(Modifier.padding(17.dp)) {
        SummaryRow(labels.value.getLabel("COMMON_SCREEN_lbl_total_bill").replace(":", ""), totals)
        TextButton(onClick = { showSummary.value = true }) { Text(seeSummary) }
        PrimaryButton(placeOrder, { viewModel.placeLandlineOrder() }, Modifier.fillMaxWidth().testTag("placeOrder"))
    }
}

/** The order summary sheet's content: its title, the order's lines, the installation charges and the total. */
@Composable
internal fun ComposeLambda(title: String, state: LandlineConnectionCheckoutData, chargesLabel: String, totalLabel: String, totals: String) {
    Column(Modifier.padding(17.dp)) {
        Text(title, modifier = Modifier.padding(bottom = 10.dp))
        state.items.forEach { SummaryRow(it.first, it.second) }
        SummaryRow(chargesLabel, state.installationCharges)
        SummaryRow(totalLabel, totals)
    }
}
