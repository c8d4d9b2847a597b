package app.shop.order

import debug.DebugLog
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
import app.settings.RequestHeaders
import remote.ApiError
import app.remote2.AppSession
import app.remote2.Environment2
import remote.ErrorBody
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.biometric3.ApiHelper
import repository.RefreshType
import security.KeyCipher
import shop.models.GetDeviceModel
import state.ErrorResult
import state.SuccessResult
import support.RequestSupport
import text.ErrorText
import utils.AppUtils
import utils.SessionManager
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

    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // Offline, no request is made and the stored listing comes back as an ErrorResult with
        // code 900. This branch sits outside the try, so a cache decode failure here reaches the
        // caller.
        if (!AppUtils.isNetworkConnected(offersHelper.getContext())) {
            val cached = offersHelper.getJson().decode(
                offersHelper.getCachedResponse(ENDPOINT, accountKey, RefreshType.NORMAL),
                WrappedResultResponse.serializer()
            )
            val responseString = cached.getResponseString()
            // A null or blank cached string gives data = null while keeping code 900 and the
            // message.
            val result: WrappedResponse<GetOfferListingResponse> = if (responseString != null && !responseString.isBlank()) {
                val json = offersHelper.getJson()
                val data = json.decode(
                    RequestSupport.requireResponseString(cached, json),
                    GetOfferListingResponse.serializer()
                ) as GetOfferListingResponse
                WrappedResponse(data, ENDPOINT, "900", offersHelper.getConfig().translate("Please Check your Internet"))
            } else {
                WrappedResponse(null, ENDPOINT, "900", offersHelper.getConfig().translate("Please Check your Internet"))
            }
            scope.send(ErrorResult(result))
            return
        }

        if (AppUtils.isTrueConfig()) {
            RequestSupport.logDebug("HUN_", "_Skip_")
        }

        // One timestamp serves the signature, the response log, verification and the failure logs.
        // It must not be regenerated between those steps.
        val timestamp = System.currentTimeMillis().toString()
        try {
            val response = offersHelper.getCache().request {
                method = HttpMethod.Post
                url {
                    takeFrom(urlBuilder.resolveUrl(ENDPOINT))
                    // The scheme is forced to HTTPS whatever the resolved URL carries.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append("user_key", KeyCipher.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                val json = offersHelper.getJson()
                val deviceRequest = sessionStore.getRequest() as GetDeviceRequest
                val requestJson = json.encode(GetDeviceRequest.serializer(), deviceRequest)
                // The shared header builder is refilled from AppSession on every call, with values
                // trimmed, before build() reads it below.
                sessionStore.getHeaderBuilder().setPrimaryMsisdn(AppSession.getPrimaryMsisdn().trim().toString())
                sessionStore.getHeaderBuilder().setSecondaryMsisdn(AppSession.getSecondaryMsisdn().trim().toString())
                sessionStore.getHeaderBuilder().setIsGuest(AppSession.getIsGuest().trim().toString())
                sessionStore.getHeaderBuilder().setSavedLanguage(AppSession.getSavedLanguage().trim().toString())
                sessionStore.getHeaderBuilder().setSubscriberType(AppSession.getSubscriberType().trim().toString())
                sessionStore.getHeaderBuilder().setToken(AppSession.getToken().trim().toString())
                sessionStore.getHeaderBuilder().setSubToken(AppSession.getSubToken().trim().toString())
                sessionStore.getHeaderBuilder().setNetwork(AppSession.getNetwork().trim().toString())
                sessionStore.getHeaderBuilder().setCsvSegmentIds(AppSession.getCsvSegmentIds().trim().toString())
                sessionStore.getHeaderBuilder().setSegmentIds(AppSession.getSegmentIds().trim().toString())
                sessionStore.getHeaderBuilder().setFcmId(AppSession.getFcmId().trim().toString())

                val headerJson = offersHelper.getJson()
                val headerData = sessionStore.getHeaderBuilder().build()
                val requestBody = offersHelper.buildRequestBody(
                    requestJson,
                    headerJson.encode(RequestHeaders.serializer(), headerData)
                )
                // The signature covers this exact timestamp and body string, and both are sent
                // unchanged in BaseRequest beside it.
                val signature = ApiHelper.computeSignature(timestamp, requestBody)
                setBody(BaseRequest(signature, requestBody, timestamp))
                contentType(ContentType.Application.Json)
            }

            val responseBody = response.body<String>()
            DebugLog.mark("response_")
            // The response is logged before the status check, so failed responses are logged too.
            offersHelper.logApiResponse(responseBody, ENDPOINT, timestamp, response, sessionStore)

            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                // The body is decoded as ErrorBody. A body of another shape throws, and the
                // generic catch then answers with code 999.
                val message = errorMessage(statusCode, responseBody)
                scope.send(ErrorResult(cachedResponse(statusCode, message)))
            } else {
                val verified = offersHelper.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // Outcome of checking the signed response against the request timestamp
                val result = when (ApiHelper.verify(verified, timestamp).ordinal) {
                    0 -> verifiedResult(verified, responseBody)
                    1 -> {
                        DebugLog.mark("NotVerified_")
                        SessionManager.onNotVerified(ENDPOINT)
                        cachedResponse("993", errorMessage("993", ""))
                    }
                    2 -> cachedResponse("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // Codes 993 and 995 are still sent as SuccessResult. Only the envelope's code
                // tells them apart.
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = RequestSupport.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", timestamp)
            ApiHelper.logFailure(ENDPOINT, time, ApiError("994", ErrorText.normalize(e.toString())), sessionStore)
            val message = offersHelper.getConfig().translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(fallbackResponse("994", message)))
        } catch (e: ConnectException) {
            val time = RequestSupport.logConnectionError(e, "catch_", "Connection", timestamp)
            ApiHelper.logFailure(ENDPOINT, time, ApiError("900", ErrorText.normalize(e.toString())), sessionStore)
            val message = offersHelper.getConfig().translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(fallbackResponse("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = RequestSupport.logSocketTimeout(e, "catch_", "SocketTimeoutException", timestamp)
            ApiHelper.logFailure(ENDPOINT, time, ApiError("994", ErrorText.normalize(e.toString())), sessionStore)
            val message = offersHelper.getConfig().translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(fallbackResponse("994", message)))
        } catch (e: Exception) {
            val err = RequestSupport.describeError(e, "catch_", "Exception")
            if (err != null && err.contains("504 Gateway", true)
                && ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = offersHelper.getConfig().translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(fallbackResponse("994", message)))
            } else {
                val message = offersHelper.getConfig().translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(fallbackResponse("999", message)))
            }
            // The failure is logged only after the result is sent, with the request timestamp as
            // its time.
            ApiHelper.logFailure(ENDPOINT, timestamp.toLong(), ApiError("999", ErrorText.normalize(e.toString())), sessionStore)
        }
    }

    /**
     * For 993 and 995 the body is ignored and a translated message is used. Callers pass "" for
     * it.
     */
    private fun errorMessage(code: String, body: String) =
        if (code != "993" && code != "995") {
            offersHelper.getJson().decode(body, ErrorBody.serializer()).getMessage()
        } else {
            offersHelper.getConfig().translate("Please Check your Internet")
        }

    // Result carrying the cached listing when one is stored
    private fun cachedResponse(code: String, message: String?): WrappedResponse<GetOfferListingResponse> {
        val cached = offersHelper.getJson().decode(
            offersHelper.getCachedResponse(ENDPOINT, accountKey, RefreshType.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = cached.getResponseString()
        return if (responseString != null && !responseString.isBlank()) {
            val data = offersHelper.getJson().decode(
                cached.getResponseString()!!,
                GetOfferListingResponse.serializer()
            ) as GetOfferListingResponse
            WrappedResponse(data, ENDPOINT, code, message)
        } else {
            WrappedResponse(null, ENDPOINT, code, message)
        }
    }

    // Like cachedResponse, but tolerates an unreadable cache
    private fun fallbackResponse(code: String, message: String?): WrappedResponse<GetOfferListingResponse> {
        val cached = try {
            offersHelper.getJson().decode(
                offersHelper.getCachedResponse(ENDPOINT, accountKey, RefreshType.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse(methodName = ENDPOINT, errorCode = code)
        }
        return try {
            // Only null skips decoding. A blank string goes on to the decoder.
            if (cached.getResponseString() == null) {
                WrappedResponse(methodName = ENDPOINT, errorCode = code, errorDescription = message)
            } else {
                val data = offersHelper.getJson().decode(
                    cached.getResponseString()!!,
                    GetOfferListingResponse.serializer()
                ) as GetOfferListingResponse
                WrappedResponse(data, ENDPOINT, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse(methodName = ENDPOINT, errorCode = code, errorDescription = e.toString())
        }
    }

    private fun verifiedResult(
        verified: WrappedResultResponse,
        responseBody: String,
    ): WrappedResponse<GetOfferListingResponse> =
        try {
            val responseString = verified.getResponseString()
            if (responseString != null) {
                // A literal "null" payload, in any case, is treated like a missing one. The code
                // defaults to 508 when the envelope has none.
                if (responseString.lowercase(Locale.ENGLISH) == "null") {
                    val message = verified.getErrorDescription() ?: ""
                    val code = verified.getErrorCode() ?: "508"
                    fallbackResponse(code, message)
                } else if (responseString.isBlank()) {
                    val message = verified.getErrorDescription() ?: ""
                    val code = verified.getErrorCode() ?: "508"
                    fallbackResponse(code, message)
                } else {
                    // Only a non-blank payload other than "null" is cached. The whole envelope
                    // body is stored, which is the shape cachedResponse and fallbackResponse
                    // decode back. The write happens before the listing is decoded, so a payload
                    // that fails to decode stays cached.
                    val cacheKey = ApiHelper.cacheKeyFor(ENDPOINT, accountKey)
                    if (cacheKey.isShared()) {
                        offersHelper.getCacheStore().putShared(cacheKey.getKey(), responseBody)
                    } else {
                        offersHelper.getCacheStore().putPrivate(cacheKey.getKey(), responseBody)
                    }
                    val data = offersHelper.getJson().decode(
                        responseString,
                        GetOfferListingResponse.serializer()
                    ) as GetOfferListingResponse
                    WrappedResponse(data, ENDPOINT, verified.getErrorCode(), verified.getErrorDescription())
                }
            } else {
                val message = verified.getErrorDescription() ?: ""
                val code = verified.getErrorCode() ?: "508"
                fallbackResponse(code, message)
            }
        } catch (e: Exception) {
            e.toString()
            DebugLog.event("catch_", "Verified")
            val message = verified.getErrorDescription() ?: ""
            val code = verified.getErrorCode() ?: "508"
            fallbackResponse(code, message)
        }

    companion object {
        /**
         * This value serves as the request path, the cache key input and the method name in every
         * result and log.
         */
        private const val ENDPOINT = "3scale_offersservice/offers_service/shop/getdevices"
    }
}
