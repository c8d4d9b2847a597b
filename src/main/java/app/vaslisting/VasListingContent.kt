package app.vaslisting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.apiresult.ApiResult
import app.remote2.WrappedResponse
import app.subscription.VasListingViewModel
import ixsavex.response.GetOfferListingResponse
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.flow.first
import offers2.GetOfferListingModel
import org.koin.compose.koinInject
import walletapi.OfferApi

/**
 * The speed bolt-on listing's list (app.payment.ui3.BoltonListingContent calls `VasListingContent.render`), written
 * from its one caller: no file holds it. It lists the number's speed bolt-ons (the offers listing, identifier
 * "bolton", as the location-based offers ask for "lbs"); a tap hands the bolt-on to PaymentController.selectBillItem,
 * which opens it on speed_bolton_detail_screen (Subscribe, or Unsubscribe when it is already on).
 */
object VasListingContent {
    @JvmStatic
    fun render(viewModel: VasListingViewModel, composer: Composer, changed: Int) = runtime.compose(composer) {
        val offerApi = koinInject<OfferApi>()
        val offers = remember { mutableStateOf<List<OfferInnerResponseItem>>(emptyList()) }
        LaunchedEffect(viewModel) {
            val result = offerApi.getOfferListing(GetOfferListingModel("1", "bolton", "")).first() as ApiResult<*>
            val data = (result.response as WrappedResponse<*>?)?.data as GetOfferListingResponse?
            offers.value = data?.offersListings.orEmpty().flatMap { it?.offers.orEmpty() }.filterNotNull()
        }
        Column(Modifier.fillMaxWidth()) {
            offers.value.forEach { offer ->
                Column(Modifier.fillMaxWidth().clickable { viewModel.packService.value.selectBillItem(offer) }.padding(16.dp)) {
                    Text(offer.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    Text("Rs. " + offer.price.orEmpty())
                }
            }
        }
    }
}
