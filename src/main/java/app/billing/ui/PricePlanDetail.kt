package app.billing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.billing.BillingViewModel
import app.compose2.showTopBar
import app.offers5.planComparisonRow

/**
 * The price plan detail's top bar and content, which its one caller (provisioning showPriceDetailScreen, NavScreensB 18)
 * names and no file declares; written from that call. The plan is the one a plan card's "More details" stored before
 * opening the route (OfferSelectionHandler 0: BillingViewModel.selectedCard's selectedOffer): the bar shows its name
 * and goes back, the content its rates in the pricing plans' own comparison row (app/offers5 planComparisonRow).
 */
@Composable
fun PricePlanDetailTopBar(viewModel: Lazy<BillingViewModel>) {
    val plan = viewModel.value.selectedCard.collectAsState().value.selectedOffer
    showTopBar(title = plan?.name ?: "") { viewModel.value.navigator().popBackStackTo() }
}

@Composable
fun PricePlanDetailContent(viewModel: Lazy<BillingViewModel>, innerPadding: PaddingValues) {
    val plan = viewModel.value.selectedCard.collectAsState().value.selectedOffer
    Column(Modifier.padding(innerPadding).fillMaxSize()) {
        planComparisonRow(plan)
    }
}
