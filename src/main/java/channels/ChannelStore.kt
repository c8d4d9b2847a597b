package channels

import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.dashboard.request.GetOfferDetailsRequest
import app.net.tls.Dispatchers
import app.offers.OffersStore
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.VerificationState
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.OfferSearchResultResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import work.space.superapp.config.constants.ApiResult
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.base.RequestHeaders

/**
 * The offer that HomeViewModel.openOffer looks up (a deep link's "offer_<id>"), kept for the offer
 * screens. A Koin single over the app's ApiHelper.
 */
class ChannelStore(private val api: ApiHelper) {
    /** The offer of the last lookup; null after a failed one. */
    var offer: OfferInnerResponseItem? = null
        private set

    fun publishOffer(item: OfferInnerResponseItem?) {
        offer = item
    }

    /**
     * One getOfferDetails call: Success with the offer, or Error under the code of what failed (900
     * offline, 993/995 unverified or empty answer, the server's code, 994 timeout, 999 other),
     * carrying the last cached answer if there is one.
     */
    fun fetchOffers(request: OffersStore): Flow<ApiResult<WrappedResponse<OfferSearchResultResponse>>> = flow {
        val path = "3scale_offersservice/offers_service/getOfferDetails"
        val json = api.json
        fun cached(code: String?, message: String?) = try {
            val stored = json.decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(path, "", ScreenMode.NORMAL)).responseString
            WrappedResponse(if (stored.isNullOrBlank()) null else json.decodeFromString(OfferSearchResultResponse.serializer(), stored), path, code, message)
        } catch (e: Exception) {
            WrappedResponse<OfferSearchResultResponse>(null, path, code, message)
        }
        if (!AppUtils.isNetworkConnected(api.context)) {
            emit(BaseResult.Error(cached("900", api.getStrings().getLabel("Please Check your Internet"))))
            return@flow
        }
        val time = System.currentTimeMillis().toString()
        val result = try {
            val call = api.getHttpClient().post {
                url {
                    takeFrom(Dispatchers.current().resolveUrl(path))
                    protocol = URLProtocol.HTTPS
                }
                headers { append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")) }
                val headers = request.requestHeadersModel
                headers.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                headers.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                headers.isGuest = AppSession.getIsGuest().trim()
                headers.language = AppSession.getSavedLanguage().trim()
                headers.subscriberType = AppSession.getSubscriberType().trim()
                headers.token = AppSession.getToken().trim()
                headers.subToken = AppSession.getSubToken().trim()
                headers.network = AppSession.getNetwork().trim()
                headers.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                headers.segmentIds = AppSession.getSegmentIds().trim()
                headers.fcmId = AppSession.getFcmId().trim()
                val body = api.buildRequestBody(json.encodeToString(GetOfferDetailsRequest.serializer(), request.toRequestModel()),
                    json.encodeToString(RequestHeaders.serializer(), headers.toRequestModel()))
                setBody(BaseRequest(ApiHelper.computeSignature(time, body), body, time))
                contentType(ContentType.Application.Json)
            }
            val answer = call.body<String>()
            api.logApiResponse(answer, path, time, call, request)
            if (!call.status.isSuccess()) {
                BaseResult.Error(cached(call.status.value.toString(), json.decodeFromString(WrappedResponseError.serializer(), answer).error))
            } else {
                val wrapped = json.decodeFromString(WrappedResultResponse.serializer(), answer)
                val payload = wrapped.responseString
                when (ApiHelper.verifyResponse(wrapped, time)) {
                    VerificationState.NotVerified -> BaseResult.Error(cached("993", api.getStrings().getLabel("Please Check your Internet")))
                    VerificationState.ResponseIsEmpty -> BaseResult.Error(cached("995", api.getStrings().getLabel("Please Check your Internet")))
                    else -> if (payload.isNullOrBlank() || payload.equals("null", ignoreCase = true)) {
                        BaseResult.Error(cached(wrapped.responseCode ?: "508", wrapped.responseDesc ?: ""))
                    } else {
                        val key = ApiHelper.buildCacheKey(path, "")
                        if (key.isLocal) api.getCache().putString(key.key, answer) else api.getCache().putLocalString(key.key, answer)
                        BaseResult.Success(WrappedResponse(json.decodeFromString(OfferSearchResultResponse.serializer(), payload), path, wrapped.responseCode, wrapped.responseDesc))
                    }
                }
            }
        } catch (e: Exception) {
            val timeout = e is java.net.SocketTimeoutException || e is java.net.ConnectException || e is io.ktor.client.plugins.HttpRequestTimeoutException
            val code = if (timeout) "994" else "999"
            ApiHelper.logApiCall(path, time.toLong(), CodeDescription(code, e.toString().trimIndent()), request)
            BaseResult.Error(cached(code, api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")))
        }
        emit(result)
    }
}
