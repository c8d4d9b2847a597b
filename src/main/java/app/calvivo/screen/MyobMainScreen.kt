package app.calvivo.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.offers.usage.UsageCardsContent
import app.offers.usage.renderCustomOffer
import app.offers.usage.renderUsageSummary
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing2.MyobSubscribePriceModel
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.sellania.MyobSubscribePriceRequest
import ixsavex.response.AccountDetails
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

/**
 * Make your own bundle (route myob_main_screen). Its destination body (NavScreensA 1) names
 * `ComposeHelpers.DashboardCard(currentIndex)`, which no file declares, and no file holds the screen's top, so this
 * layout was written after the first commit on the first commit's OfferViewModel: LoadItemsLambda loads the choices
 * (myobBundleMapping); the first commit's UsageCardsContent card shows a slider per resource of the picked validity
 * (renderUsageItem; a pick goes into the counts OfferViewModel keeps), renderUsageSummary the picks, renderCustomOffer
 * the offer name (customOfferText), and Next hands the bundle to the subscribe screen as "MYOB" (sendOffer), whose
 * Subscribe sends subscribeMyob. Each pick asks the price (offerLoader; its path is the setting endpoint.myobPrice),
 * shown under the picks and handed on as the offer's price. The saved-offers tab ([currentIndex] 1) has no path in any file.
 */
@Composable
fun MyobMainScreen(currentIndex: Int) {
    val viewModel = koinInject<OfferViewModel>()
    val labels = koinInject<LocalizedLabels>()
    // The choices load in an IO scope of their own, as the app's screens start their requests.
    LaunchedEffect(Unit) { CoroutineScope(Dispatchers.IO).launch { LoadItemsLambda(viewModel).invoke(this) } }
    val validities = viewModel.validityFlow.collectAsState().value
    val usage = viewModel.usageFlow.collectAsState().value
    val name = viewModel.customOfferText.collectAsState().value
    // Each pick asks the bundle's price again (the first commit's offerLoader; ResultCollector kind 1 keeps it in
    // inputText), once a resource is picked.
    val picks = listOf(viewModel.secondCount, viewModel.countP, viewModel.countO, viewModel.countM, viewModel.countN,
        viewModel.countQ).map { it.collectAsState().value }
    LaunchedEffect(picks) { if (picks.drop(1).any { it > 0 }) withContext(Dispatchers.IO) { viewModel.offerLoader("myob") } }
    val price = viewModel.inputText.collectAsState().value.ifEmpty { "0" }
    Column {
        showTopBar(title = labels.getLabel("MYOB_SCREEN_lbl_make_your_own_bundle"), onBackButtonClick = { viewModel.analytics.popBackStackTo() })
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(labels.getLabel("MYOB_SCREEN_lbl_select_options_tomake_your_offer"), style = MaterialTheme.typography.bodyMedium)
            // The first commit's rows: validity, on-net, off-net, SMS, data and social sliders (UsageCardsContent's
            // card, each row renderUsageItem), the picks so far and the offer name field.
            UsageCardsContent(usage, validities, labels, viewModel, 0).invoke(this, currentComposer, 0)
            renderUsageSummary(viewModel)
            renderCustomOffer(labels, viewModel)
            Text("Rs.$price", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp).testTag("myobPrice"))
            Button(onClick = {
                val request = MyobSubscribePriceModel("myob", viewModel.secondCount.value.toString(), viewModel.countP.value.toString(),
                    viewModel.countO.value.toString(), viewModel.countM.value.toString(), viewModel.countN.value.toString(),
                    viewModel.countQ.value.toString(), name, "", "").getRequest() as MyobSubscribePriceRequest
                viewModel.sendOffer(OfferInnerResponseItem(null, null, price, null, null, name, null, null, AccountDetails(balancePrice = price),
                    "myob", null, null, request))
            }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("myobNext")) {
                Text(labels.getLabel("COMMON_SCREEN_btn_next"))
            }
        }
    }
}
