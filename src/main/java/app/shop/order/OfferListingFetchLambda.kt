/*
 * Fetches a device offer listing over HTTPS and sends the outcome into a producer channel instead
 * of returning it. When offline it makes no request and replays the stored listing. When online it
 * fills the session's request headers, signs the body with a timestamp, posts it, checks the
 * signed reply and stores the reply body for later offline use. Every failure path builds a
 * wrapper through cachedResponse or fallbackResponse, so the caller gets whatever cached listing
 * exists plus a status code and a localized message.
 */
package app.shop.order

import app.debug.DebugText
import app.helpers.CommonHelpers
import app.analytics4.AnalyticsTracker
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.login2.decode
import app.login2.encode
import app.remote2.CodeDescription
import app.remote2.WrappedResponseError
import appstate.AppUtils
import app.shop.request.GetDeviceRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import ixsavex.response.GetOfferListingResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.biometric3.ApiHelper
import shop.models.GetDeviceModel
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Fetches the device offer listing and sends the outcome to the producer scope,
 * falling back to the cached listing when the request cannot be used.
 */
class OfferListingFetchLambda(
    private val offersHelper: ApiHelper,
    private val accountKey: String,
    private val sessionStore: GetDeviceModel,
    private val urlBuilder: Environment2,
) {

    /**
     * Being an operator, an instance is called like a function; the caller reads the result from
     * the channel it passes in as an ErrorResult or SuccessResult.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // Offline short-circuit: the result is always code "900" with the internet label and is
        // sent as ErrorResult even when cached data is attached.
        if (!AppUtils.isNetworkConnected(offersHelper.getContext())) {
            val cached = offersHelper.getJson().decode(
                offersHelper.getCachedResponse(ENDPOINT, accountKey, ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            val responseString = cached.data
            // A missing or blank cached data field, for example "", gives a wrapper with null data
            // rather than a decode attempt.
            val result: WrappedResponse<GetOfferListingResponse> = if (responseString != null && !responseString.isBlank()) {
                val json = offersHelper.getJson()
                val data = json.decode(
                    CommonHelpers.requireData(cached, json),
                    GetOfferListingResponse.serializer()
                ) as GetOfferListingResponse
                WrappedResponse(data, ENDPOINT, "900", offersHelper.getStrings().getLabel("Please Check your Internet"))
            } else {
                WrappedResponse<GetOfferListingResponse>(null, ENDPOINT, "900", offersHelper.getStrings().getLabel("Please Check your Internet"))
            }
            scope.send(ErrorResult(result))
            return
        }

        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }

        // Captured once because the same value feeds the signature, the request envelope, the
        // response log and verifyResponse; regenerating it between those steps would break the
        // match.
        val timestamp = System.currentTimeMillis().toString()
        try {
            val response = offersHelper.getHttpClient().request {
                method = HttpMethod.Post
                url {
                    takeFrom(urlBuilder.resolveUrl(ENDPOINT))
                    // Forces HTTPS whatever scheme resolveUrl returns.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                val json = offersHelper.getJson()
                val deviceRequest = sessionStore.toRequest() as GetDeviceRequest
                val requestJson = json.encode(GetDeviceRequest.serializer(), deviceRequest)
                // The model belongs to sessionStore and is changed in place, refreshed from
                // AppSession with trimmed values on every call so the headers follow the current
                // login state.
                val headerBuilder = sessionStore.requestHeadersModel
                headerBuilder.primaryMsisdn = AppSession.getPrimaryMsisdn().trim().toString()
                headerBuilder.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim().toString()
                headerBuilder.isGuest = AppSession.getIsGuest().trim().toString()
                headerBuilder.language = AppSession.getSavedLanguage().trim().toString()
                headerBuilder.subscriberType = AppSession.getSubscriberType().trim().toString()
                headerBuilder.token = AppSession.getToken().trim().toString()
                headerBuilder.subToken = AppSession.getSubToken().trim().toString()
                headerBuilder.network = AppSession.getNetwork().trim().toString()
                headerBuilder.csvSegmentIds = AppSession.getCsvSegmentIds().trim().toString()
                headerBuilder.segmentIds = AppSession.getSegmentIds().trim().toString()
                headerBuilder.fcmId = AppSession.getFcmId().trim().toString()

                val headerJson = offersHelper.getJson()
                val headerData = headerBuilder.toRequestModel()
                // The signed body combines the encoded device request and the encoded header
                // model, so both must be final before computeSignature runs.
                val requestBody = offersHelper.buildRequestBody(
                    requestJson,
                    headerJson.encode(RequestHeaders.serializer(), headerData)
                )
                val signature = ApiHelper.computeSignature(timestamp, requestBody)
                setBody(BaseRequest(signature, requestBody, timestamp))
                contentType(ContentType.Application.Json)
            }

            // Read as a string before the status check so the same text serves logging, error
            // decoding and later caching.
            val responseBody = response.body<String>()
            DebugText.of("response_")
            offersHelper.logApiResponse(responseBody, ENDPOINT, timestamp, response, sessionStore)

            // For a non-2xx status such as 500, the code "500" and the body's error field travel
            // with the cached listing.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                val message = errorMessage(statusCode, responseBody)
                scope.send(ErrorResult(cachedResponse(statusCode, message)))
            } else {
                val verified = offersHelper.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // Outcome of checking the signed response against the request timestamp
                val result = when (ApiHelper.verifyResponse(verified, timestamp).ordinal) {
                    // Verified replies go through verifiedResult, which may still fall back to the
                    // cache when the data field is empty.
                    0 -> verifiedResult(verified, responseBody)
                    // Failed verification is tracked under the endpoint and mapped to code "993",
                    // whose message comes from the internet label, not the body.
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(ENDPOINT)
                        cachedResponse("993", errorMessage("993", ""))
                    }
                    // The third verification outcome maps to "995"; because the branch is chosen
                    // by ordinal, reordering that enum would silently change these mappings.
                    2 -> cachedResponse("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // All three verification outcomes, including the 993 and 995 fallbacks, are sent
                // as SuccessResult, unlike the non-2xx path.
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            // Timeouts are logged and sent under "994" with the generic something-wrong label.
            val time = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", timestamp)
            ApiHelper.logApiCall(ENDPOINT, time, CodeDescription("994", ao.l.t1(e.toString())), sessionStore)
            val message = offersHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(fallbackResponse("994", message)))
        } catch (e: ConnectException) {
            val time = CommonHelpers.requestTime(e, "catch_", "Connection", timestamp)
            ApiHelper.logApiCall(ENDPOINT, time, CodeDescription("900", ao.l.t1(e.toString())), sessionStore)
            val message = offersHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(fallbackResponse("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", timestamp)
            ApiHelper.logApiCall(ENDPOINT, time, CodeDescription("994", ao.l.t1(e.toString())), sessionStore)
            val message = offersHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(fallbackResponse("994", message)))
        } catch (e: Exception) {
            // Catches anything else thrown in the try, including decode failures from the helpers;
            // the general case sends "999".
            val err = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (err != null && err.contains("504 Gateway", true)
                && ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = offersHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(fallbackResponse("994", message)))
            } else {
                val message = offersHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(fallbackResponse("999", message)))
            }
            // Logged after the result is sent, passing the start timestamp itself as the time
            // value.
            ApiHelper.logApiCall(ENDPOINT, timestamp.toLong(), CodeDescription("999", ao.l.t1(e.toString())), sessionStore)
        }
    }

    /**
     * Codes "993" and "995" ignore the body and use the internet label; any other code decodes the
     * body as an error wrapper and returns its error field, so a non-JSON body only works with
     * those two codes.
     */
    private fun errorMessage(code: String, body: String) =
        if (code != "993" && code != "995") {
            offersHelper.getJson().decode(body, WrappedResponseError.serializer()).error
        } else {
            offersHelper.getStrings().getLabel("Please Check your Internet")
        }

    // Result carrying the cached listing when one is stored
    private fun cachedResponse(code: String, message: String?): WrappedResponse<GetOfferListingResponse> {
        // Unlike fallbackResponse, decode failures are not caught here; all callers sit inside
        // invoke's try, so they end in the generic "999" handler.
        val cached = offersHelper.getJson().decode(
            offersHelper.getCachedResponse(ENDPOINT, accountKey, ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = cached.data
        // Uses the same null-or-blank test as the offline path so both produce identical wrappers
        // for an empty cache.
        return if (responseString != null && !responseString.isBlank()) {
            val data = offersHelper.getJson().decode(
                cached.data!!,
                GetOfferListingResponse.serializer()
            ) as GetOfferListingResponse
            WrappedResponse(data, ENDPOINT, code, message)
        } else {
            WrappedResponse<GetOfferListingResponse>(null, ENDPOINT, code, message)
        }
    }

    // Like cachedResponse, but tolerates an unreadable cache
    private fun fallbackResponse(code: String, message: String?): WrappedResponse<GetOfferListingResponse> {
        // An unreadable cache entry returns at once with no data, keeping the given code and
        // message.
        val cached = try {
            offersHelper.getJson().decode(
                offersHelper.getCachedResponse(ENDPOINT, accountKey, ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse<GetOfferListingResponse>(endpoint = ENDPOINT, code = code, message = message)
        }
        // A stored data field that cannot be parsed still yields a result, but the message is
        // replaced by the exception text.
        return try {
            // Only null is checked here; a blank data field reaches the decoder and, if that
            // fails, the catch below.
            if (cached.data == null) {
                WrappedResponse<GetOfferListingResponse>(endpoint = ENDPOINT, code = code, message = message)
            } else {
                val data = offersHelper.getJson().decode(
                    cached.data!!,
                    GetOfferListingResponse.serializer()
                ) as GetOfferListingResponse
                WrappedResponse(data, ENDPOINT, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<GetOfferListingResponse>(endpoint = ENDPOINT, code = code, message = e.toString())
        }
    }

    /**
     * The server's own code and message are reused on every fallback, with "508" standing in for a
     * missing code and "" for a missing message.
     */
    private fun verifiedResult(
        verified: WrappedResultResponse,
        responseBody: String,
    ): WrappedResponse<GetOfferListingResponse> =
        try {
            val responseString = verified.data
            if (responseString != null) {
                // A literal "null" in any case, such as "NULL", counts as no data, the same as a
                // blank or absent field.
                if (responseString.lowercase(Locale.ENGLISH) == "null") {
                    val message = verified.message ?: ""
                    val code = verified.code ?: "508"
                    fallbackResponse(code, message)
                } else if (responseString.isBlank()) {
                    val message = verified.message ?: ""
                    val code = verified.code ?: "508"
                    fallbackResponse(code, message)
                } else {
                    // The full response body is stored, not only its data field, because every
                    // cache reader decodes it again as a WrappedResultResponse.
                    val cacheKey = ApiHelper.buildCacheKey(ENDPOINT, accountKey)
                    // The storage call depends on cacheKey.isLocal: true uses putString, false
                    // uses putLocalString.
                    if (cacheKey.isLocal) {
                        offersHelper.getCache().putString(cacheKey.key, responseBody)
                    } else {
                        offersHelper.getCache().putLocalString(cacheKey.key, responseBody)
                    }
                    // Decoding happens after the write, so a body whose data fails to parse is
                    // still cached and then handled by the catch below.
                    val data = offersHelper.getJson().decode(
                        responseString,
                        GetOfferListingResponse.serializer()
                    ) as GetOfferListingResponse
                    WrappedResponse(data, ENDPOINT, verified.code, verified.message)
                }
            } else {
                val message = verified.message ?: ""
                val code = verified.code ?: "508"
                fallbackResponse(code, message)
            }
        } catch (e: Exception) {
            e.toString()
            DebugText.of("catch_", "Verified")
            val message = verified.message ?: ""
            val code = verified.code ?: "508"
            fallbackResponse(code, message)
        }

    companion object {
        /**
         * Serves as the URL path passed to resolveUrl, the cache key part, the analytics label and
         * the log name.
         */
        private const val ENDPOINT = "3scale_offersservice/offers_service/shop/getdevices"
    }
}
