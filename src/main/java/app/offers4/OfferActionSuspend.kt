package app.offers4

import android.os.Build
import app.remote2.WrappedResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import offers2.SubscribePackageOffersModel
import result.ApiResult

/** An offer type of the exclusive offers screen: a category of the offer listing, with its offers. */
typealias OfferType = ixsavex.response.IxsaVexItemResponse

/**
 * The confirm sheet's Yes (PackagesActionHandler 3), written from that call: subscribes the pending offer
 * (subscribeOffers), sets [subscribed] when the answer's code is "200", and shows the answer's message
 * (MessageDialog, shown while isLoadingState holds).
 */
class OfferActionSuspend(
    private val viewModel: OfferTypeViewModel,
    private val subscribed: Ref.BooleanRef,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val offer = viewModel.pendingOffer.value
        val model = SubscribePackageOffersModel(
            offer?.attributes?.primaryApId ?: "", offer?.attributes?.ecareNameEn ?: "", offer?.attributes?.ecareNameUr ?: "",
            Build.MANUFACTURER ?: "-", Build.MODEL ?: "-", null, offer?.id ?: ""
        )
        val response = (viewModel.offerApi.subscribeOffers(model).first() as ApiResult<*>).response as WrappedResponse<*>
        subscribed.element = response.responseCode == "200"
        viewModel.errorMessage = response.responseDesc.orEmpty()
        viewModel.isLoadingState.value = true
    }
}
