package shared

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.catalog.Item
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The Blaze screen (broadband_blaze): the first commit's BroadBandBlazeMainScreenLambda forwards here, but no
// first-commit file lays the screen out or declares these types; written from that lambda's fields (a new layout).

/** The catalogue's Blaze section (shop/catalogue, identifier "blaze"): its name and its devices. */
class BroadBandOffer(val title: String?, val offers: List<OfferInnerResponseItem?>)

/** What the shop's screens share: the checkout view model and the labels. */
class ShopSharedState(val viewModel: CheckoutViewModel, val labels: LocalizedLabels)

/** The screen's own state: whether the section is still being asked for, and the number's balance (LoadBlazeLambda's). */
class BroadBandBlazeScreenState(val loading: Boolean, val balance: String)

object BroadBandBlazeMainScreenContent {
    /** The screen in compiled form: [text] is its title, [mutableState] the device its view more chose last. */
    @JvmStatic
    fun content(offer: BroadBandOffer, coroutineScope: CoroutineScope, sharedState: ShopSharedState, screenState: BroadBandBlazeScreenState,
                text: String, mutableState: MutableState<Item?>, composer: Composer, changed: Int): Any {
        runtime.compose(composer) { BlazeMainScreen(offer, coroutineScope, sharedState, screenState, text, mutableState) }
        return Unit
    }
}

@Composable
private fun BlazeMainScreen(offer: BroadBandOffer, scope: CoroutineScope, shared: ShopSharedState, state: BroadBandBlazeScreenState,
                            text: String, selected: MutableState<Item?>) {
    val viewModel = shared.viewModel
    BackHandler { scope.launch { viewModel.navigateBack() } }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(text, Modifier.padding(16.dp).testTag("blazeTitle"), style = MaterialTheme.typography.titleLarge)
        if (state.balance.isNotEmpty()) Text(state.balance, Modifier.padding(horizontal = 16.dp).testTag("blazeBalance"))
        offer.title?.let { Text(it, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium) }
        if (!state.loading && offer.offers.isEmpty()) Text(shared.labels.getLabel("SHOP_SCREEN_lbl_text_for_blaze"), Modifier.padding(16.dp))
        offer.offers.filterNotNull().forEach { item ->
            Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                Text(item.name.orEmpty())
                Text("Rs.${item.price.orEmpty()}")
                Text(item.details.orEmpty(), style = MaterialTheme.typography.bodySmall)
                // View more: the device's page (blaze_view_more_screen), with the device as the purchase's offer.
                Button({
                    selected.value = item
                    app.shop2.openBlazeDetails(viewModel, item)
                }, Modifier.testTag("blazeViewMore_${item.id}")) {
                    Text(shared.labels.getLabel(work.space.superapp.data.common.languages.Translations.Keys.SHOP_SCREEN_lbl_view_more))
                }
            }
        }
    }
}
