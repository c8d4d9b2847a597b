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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing2.MyobSubscribePriceModel
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.sellania.MyobSubscribePriceRequest
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Make your own bundle (route myob_main_screen). Its destination body (NavScreensA 1) names
 * `ComposeHelpers.DashboardCard(currentIndex)`, which no file declares, and no file holds the screen's top, so this
 * layout was written after the first commit on the first commit's OfferViewModel: LoadItemsLambda loads the choices
 * (myobBundleMapping), each resource of the picked validity offers its amounts (the counts OfferViewModel keeps), the
 * offer name is customOfferText, and Next hands the bundle to the subscribe screen as "MYOB" (sendOffer), whose
 * Subscribe sends subscribeMyob. The saved-offers tab ([currentIndex] 1) and the price request have no path in any file.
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
    Column {
        showTopBar(title = labels.getLabel("MYOB_SCREEN_lbl_make_your_own_bundle"), onBackButtonClick = { viewModel.analytics.popBackStackTo() })
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(labels.getLabel("MYOB_SCREEN_lbl_select_options_tomake_your_offer"), style = MaterialTheme.typography.bodyMedium)
            MyobChoices("validity", labels.getLabel("COMMON_SCREEN_lbl_validity"), validities.map { it.toString() }, viewModel.secondCount) { v ->
                viewModel.setCount(v)
                viewModel.listState.value.firstOrNull { it.validity == v }?.let { viewModel.usageFlow.value = it }
            }
            MyobChoices("data", labels.getLabel("COMMON_SCREEN_lbl_data"), usage?.data.orEmpty(), viewModel.countO, viewModel::setCountO)
            MyobChoices("onnet", labels.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_On_net"), usage?.onnet.orEmpty(), viewModel.countM, viewModel::setCountM)
            MyobChoices("offnet", labels.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Off_net"), usage?.offnet.orEmpty(), viewModel.countN, viewModel::setCountN)
            MyobChoices("sms", labels.getLabel("COMMON_SCREEN_lbl_sms"), usage?.sms.orEmpty(), viewModel.countQ, viewModel::setCountQ)
            MyobChoices("social", labels.getLabel("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_social"), usage?.social.orEmpty(), viewModel.countP, viewModel::setCountP)
            OutlinedTextField(name, { viewModel.customOfferText.value = it.take(20) }, Modifier.fillMaxWidth().testTag("myobOfferName"),
                label = { Text(labels.getLabel("MYOB_SCREEN_lbl_offer_name")) }, singleLine = true)
            Button(onClick = {
                val request = MyobSubscribePriceModel("myob", viewModel.secondCount.value.toString(), viewModel.countP.value.toString(),
                    viewModel.countO.value.toString(), viewModel.countM.value.toString(), viewModel.countN.value.toString(),
                    viewModel.countQ.value.toString(), name, "", "").getRequest() as MyobSubscribePriceRequest
                viewModel.sendOffer(OfferInnerResponseItem(null, null, null, null, null, name, null, null, null, "myob", null, null, request))
            }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("myobNext")) {
                Text(labels.getLabel("COMMON_SCREEN_btn_next"))
            }
        }
    }
}

/** One resource's amounts; the picked one ([count]) in bold, a tap picks another. */
@Composable
private fun MyobChoices(key: String, title: String, values: List<String>, count: MutableStateFlow<Int>, onPick: (String) -> Unit) {
    if (values.isEmpty()) return
    val picked = count.collectAsState().value
    Text(title, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall)
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        values.forEach { v ->
            Text(v, Modifier.testTag("myob_${key}_$v").clickable { onPick(v) }.padding(8.dp),
                fontWeight = if (v.toIntOrNull() == picked) FontWeight.Bold else FontWeight.Normal)
        }
    }
}
