package app.subscription

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.StartupHelper
import app.biometric3.ApiHelper
import app.login2.emptyRequestCall
import app.net.tls.Dispatchers
import app.remote2.WrappedResponse
import app.session5.EmptyModel
import app.subscriptions.UnsubscribeOfferLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import subscriptionrequest.UnSubscribeOfferModel
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscriptionResponseBridavex

/**
 * The subscriptions screen's view model (app.auth2.SubscribeOfferScreen: koinViewModel), declared in no file; written
 * from its calls: the repository the screen fetches through, the loaded list, and the message the screen's popup shows.
 */
class SubscribeOfferViewModel : ViewModel() {
    data class Message(val message: String, val isVisible: Boolean)

    private val api by inject<ApiHelper>(ApiHelper::class.java)
    val offersRepository: Lazy<SubscribedOffersRepository> = lazy { SubscribedOffersRepository(api, viewModelScope) }
    private val message = mutableStateOf<Message?>(null)
    val messageState: State<Message?> = message
    val offers = MutableStateFlow<SubscriptionResponseBridavex?>(null)

    fun onBridavexOffersLoaded(data: SubscriptionResponseBridavex?) { offers.value = data }
    fun onOffersLoaded(data: SubscriptionResponseBridavex?) { offers.value = data }
    fun showMessage(text: String) { message.value = Message(text, true) }
    fun dismissMessage(shown: Message?) { if (message.value == shown) message.value = null }

    /** The review was asked: the screen leaves the review list, so it is not asked again (*guess*). */
    fun onReviewDialogClosed(scope: CoroutineScope) {
        StartupHelper.pendingItems = StartupHelper.pendingItems - "subscriptionsDetailsPage"
    }

    /** A card's Unsubscribe (unSubscribeOffer, UnsubscribeOfferLambda): its answer is the message, which fetches the list again. */
    fun unsubscribe(offerId: String) = viewModelScope.launch {
        val result = channelFlow<Any> { UnsubscribeOfferLambda(api, UnSubscribeOfferModel(offerId), Dispatchers.current())(this) }.first()
        showMessage(((if (result is BaseResult.Success<*>) result.responseData else (result as BaseResult.Error<*>).cacheResponse) as WrappedResponse<*>).responseDesc ?: "")
    }
}

/**
 * The subscriptions' request (the view model's offersRepository), declared in no file: the subscribed offers and
 * value-added services of the number (acmetel/subscribedOffers), handed to the screen's callback. The fixed-line list
 * (`app/subscriptions/SubscriptionFetcher.kt`) is not built, so the other themes' fetchOffers asks the same (*guess*).
 */
class SubscribedOffersRepository(private val api: ApiHelper, private val scope: CoroutineScope) {
    fun fetchBridavexOffers(onResult: (SubscriptionResponseBridavex?) -> Unit) = scope.launch {
        val result = emptyRequestCall(api, EmptyModel(), Dispatchers.current(), SUBSCRIBED_OFFERS, SubscriptionResponseBridavex.serializer())
        onResult(when (result) { is BaseResult.Success -> result.responseData.data; is BaseResult.Error -> result.cacheResponse.data })
    }

    fun fetchOffers(onResult: (SubscriptionResponseBridavex?) -> Unit) = fetchBridavexOffers(onResult)

    private companion object { const val SUBSCRIBED_OFFERS = "3scale_offersservice/offers_service/acmetel/subscribedOffers" }
}
