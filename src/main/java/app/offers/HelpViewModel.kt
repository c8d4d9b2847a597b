package app.offers

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote2.WrappedResponse
import app.request.BaseDetailItem
import channels.ChannelStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import offers.promotion.serializer.ItemDetails
import offers2.SubscribePackageOffersModel
import org.koin.java.KoinJavaComponent.inject
import result.ApiResult
import walletapi.OfferApi

/**
 * The offer promotion details' view model (HelpPages' SuccessMessage/HelpScreen: koinViewModel<HelpViewModel>),
 * written from those callers (no file declares it): the offer shown is the one the details route was opened for
 * (the ChannelStore's, published by HomeViewModel.openOffer / ResponseHandler); availing it subscribes it as the
 * exclusive offers' confirm does (OfferActionSuspend: subscribeOffers), and the answer's message is the success
 * dialog's ([successInfo]).
 */
class HelpViewModel : ViewModel() {
    private val channelStore: ChannelStore by inject(ChannelStore::class.java)
    private val offerApi: OfferApi by inject(OfferApi::class.java)

    /** The success dialog's message, shown while visible; null when there is none. */
    data class SuccessInfo(val message: String, val visible: Boolean)

    /** Set by HelpScreen: opens its bottom sheet. */
    var onShowSheet: () -> Unit = {}

    val successInfo: MutableState<SuccessInfo?> = mutableStateOf(null)

    /** The offer shown: the ChannelStore's, as the details' ItemDetails; null before one was looked up. */
    fun details(): BaseDetailItem? = channelStore.offer?.let { ItemDetails.of(it) }

    /** HelpScreen's sheet was closed: nothing is pending on it (the open flag is HelpScreen's own). */
    fun onSheetDismissed() {
    }

    /** Subscribes the offer shown (subscribeOffers); the answer's message opens the success dialog. */
    fun availOffer() {
        val offer = channelStore.offer ?: return
        viewModelScope.launch {
            val model = SubscribePackageOffersModel(
                offer.attributes?.primaryApId ?: "", offer.attributes?.ecareNameEn ?: "", offer.attributes?.ecareNameUr ?: "",
                Build.MANUFACTURER ?: "-", Build.MODEL ?: "-", null, offer.id ?: ""
            )
            val response = (offerApi.subscribeOffers(model).first() as ApiResult<*>).response as WrappedResponse<*>
            successInfo.value = SuccessInfo(response.responseDesc.orEmpty(), true)
        }
    }

    /** The success dialog's close: hides it. */
    fun dismissSuccess(info: SuccessInfo?) {
        successInfo.value = info?.copy(visible = false)
    }
}
