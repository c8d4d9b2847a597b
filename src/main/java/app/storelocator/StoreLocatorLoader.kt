/*
 * Loads the store locator list through a signed POST and delivers the outcome to the caller's
 * producer scope as a SuccessResult wrapping a WrappedResponse, failures included. load checks
 * connectivity first: offline, it answers from the cached response with code 900; online, it takes
 * a millisecond timestamp and passes it to fetchLocator. fetchLocator fills the request-header
 * model from the session, signs the payload with that timestamp, checks the signed reply, caches a
 * body that carries data and maps each failure to a code. The two private cache helpers rebuild a
 * response from the last cached body, so error results still carry the last known stores when
 * there are any.
 */
package app.storelocator

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.debug.DebugText
import app.empty.EmptyRequest
import app.model.ErrorMessageResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.crypto.CryptoUtil
import work.space.superapp.data.remote.dto.storelocator.StoreLocatorResponse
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
import app.session5.EmptyModel
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Keeps no state of its own, but every fetch overwrites the header model inside locatorState, so
 * loads that run at the same time on one instance write to the same model.
 */
class StoreLocatorLoader(
    private val requestHelper: ApiHelper,
    private val locatorState: EmptyModel,
    private val endpointResolver: Environment2
) {
    suspend fun load(scope: ProducerScope<Any>) {
        val path = "3scale_general/general/getappstorelocator"
        val appContext = requestHelper.getContext()
        if (!AppUtils.isNetworkConnected(appContext)) {
            val cachedJson = requestHelper.getJson()
            // Uses the same path, empty params and NORMAL mode as both cache helpers below, so the
            // offline path and the error paths read the same entry.
            val cachedBody = requestHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
            // This decode has no try around it, so an unreadable cache entry throws out of load to
            // the caller instead of producing a result.
            val cachedResponse = cachedJson.decode(cachedBody, WrappedResultResponse.serializer())
            val cachedData = cachedResponse.responseString
            // Whether or not there is data, code 900 marks the result as offline; null or blank
            // data gives a response with no locator payload.
            val wrapped = if (cachedData != null && !cachedData.isBlank()) {
                val jsonLoc = requestHelper.getJson()
                val locResponse = jsonLoc.decode(cachedResponse.responseString!!, StoreLocatorResponse.serializer()) as StoreLocatorResponse
                WrappedResponse(locResponse, path, "900", requestHelper.getStrings().getLabel("Please Check your Internet"))
            } else {
                WrappedResponse(endpoint = path, code = "900", message = requestHelper.getStrings().getLabel("Please Check your Internet"))
            }
            scope.send(SuccessResult(wrapped))
            return
        }

        // Only writes a debug trace; the request goes ahead either way.
        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_" + "_Skip_")
        }
        // The same stamp is used to sign the request, to verify the reply and, through
        // stamp.toLong() in the catches, as the logged call time, so it must stay a plain number
        // string.
        val stamp = System.currentTimeMillis().toString()
        fetchLocator(scope, stamp, path)
    }

    private suspend fun fetchLocator(scope: ProducerScope<Any>, stamp: String, path: String) {
        try {
            val client = requestHelper.getHttpClient()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    // The protocol is set after takeFrom, so HTTPS replaces whatever scheme the
                    // resolved URL carried.
                    takeFrom(endpointResolver.resolveUrl(path))
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // The request model must give an EmptyRequest ({}, every store). Any other type throws
                // ClassCastException, which ends in the generic catch with code 999.
                val paramsJson = requestHelper.getJson().encode(
                    EmptyRequest.serializer(),
                    locatorState.toRequestModel() as EmptyRequest
                )
                // The header info must be filled in before buildRequestBody below, because it is
                // serialized into the payload that gets signed. Session values are trimmed so
                // stray whitespace never becomes part of the signed text.
                locatorState.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                locatorState.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                locatorState.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
                locatorState.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
                locatorState.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
                locatorState.requestHeadersModel.token = AppSession.getToken().trim()
                locatorState.requestHeadersModel.subToken = AppSession.getSubToken().trim()
                locatorState.requestHeadersModel.network = AppSession.getNetwork().trim()
                locatorState.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                locatorState.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
                locatorState.requestHeadersModel.fcmId = AppSession.getFcmId().trim()
                // The header JSON is encoded only at this point, after all the session fields
                // above are set, so the signed payload contains the current session values.
                val payload = requestHelper.buildRequestBody(
                    paramsJson,
                    requestHelper.getJson().encode(RequestHeaders.serializer(), locatorState.requestHeadersModel.toRequestModel())
                )
                // The signature covers this exact payload string and stamp, and BaseRequest sends
                // all three together, so the payload must not change between signing and setBody.
                val signature = ApiHelper.computeSignature(stamp, payload)
                setBody(BaseRequest(signature, payload, stamp))
                contentType(ContentType.Application.Json)
            }
            // The body is read as text before the status is checked, so it can be logged and, for
            // an error status, parsed for its message.
            val body = response.body<String>()
            requestHelper.logApiResponse(body, path, stamp, response, locatorState)
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                // For an error status such as 500, the code becomes "500" and the message comes
                // from the body decoded as ErrorMessageResponse; a body that fails to decode
                // throws into the generic catch, which gives 999.
                val message = errorMessage(code, body)
                scope.send(SuccessResult(cachedOrEmpty(path, code, message)))
            } else {
                val parsed = requestHelper.getJson().decode(body, WrappedResultResponse.serializer())
                // Branches on the verification outcome of the signed response
                val wrapped = when (ApiHelper.verifyResponse(parsed, stamp).ordinal) {
                    0 -> try {
                        val data = parsed.responseString
                        // Treats null, blank, and the literal text null in any letter case (for
                        // example "NULL") as no data, and falls back to the cache with code 508
                        // when the server sent no code.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            cachedOrFallback(path, parsed.code ?: "508", parsed.message ?: "")
                        } else {
                            // Only a reply that carries data is cached, and the whole raw body is
                            // stored rather than just its data, so readers decode
                            // WrappedResultResponse first and then its responseString; key.isLocal
                            // picks the store.
                            val key = ApiHelper.buildCacheKey(path, "")
                            if (key.isLocal) {
                                requestHelper.getCache().putString(key.key, body)
                            } else {
                                requestHelper.getCache().putLocalString(key.key, body)
                            }
                            WrappedResponse(
                                requestHelper.getJson().decode(data, StoreLocatorResponse.serializer()) as StoreLocatorResponse,
                                path,
                                parsed.code,
                                parsed.message
                            )
                        }
                    } catch (e: Exception) {
                        // Reached when the data is not a valid StoreLocatorResponse or when the
                        // cache write throws; the server's code and message are kept and paired
                        // with the cached stores.
                        cachedOrFallback(path, parsed.code ?: "508", parsed.message ?: "")
                    }
                    1 -> {
                        // Only outcome 1 is reported to analytics, keyed by the path, before it is
                        // answered as 993 with the connectivity label.
                        AnalyticsTracker.track(path)
                        cachedOrEmpty(path, "993", errorMessage("993", ""))
                    }
                    // Outcome 2 is answered as 995 with the connectivity label and is not tracked.
                    2 -> cachedOrEmpty(path, "995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(SuccessResult(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            DebugText.of("catch_" + e.message + "HttpRequestTimeoutException")
            val time = stamp.toLong()
            // The exception text goes into the log under 994, while the caller gets the generic
            // "something wrong" label and not that text.
            ApiHelper.logApiCall(path, time, CodeDescription("994", e.toString().trimIndent()), locatorState)
            val message = requestHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
        } catch (e: ConnectException) {
            DebugText.of("catch_" + e.message + "Connection")
            val time = stamp.toLong()
            ApiHelper.logApiCall(path, time, CodeDescription("900", e.toString().trimIndent()), locatorState)
            val message = requestHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_" + e.message + "SocketTimeoutException")
            val time = stamp.toLong()
            ApiHelper.logApiCall(path, time, CodeDescription("994", e.toString().trimIndent()), locatorState)
            val message = requestHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
        } catch (e: Exception) {
            val logged = e.message
            DebugText.of("catch_" + logged + "Exception")
            if (logged != null && logged.contains("504 Gateway", true) &&
                path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = requestHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
            } else {
                val message = requestHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(SuccessResult(cachedOrFallback(path, "999", message)))
            }
            // Logged after the result is sent, and always under 999, so the log records 999 for
            // every exception that reaches this catch, whichever code the caller received.
            ApiHelper.logApiCall(path, stamp.toLong(), CodeDescription("999", e.toString().trimIndent()), locatorState)
        }
    }

    // Error text for a failed call; codes 993 and 995 use the connectivity message
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // For any code other than 993 or 995 the body must decode as ErrorMessageResponse or
            // this throws; a null message is passed on unchanged into the WrappedResponse.
            requestHelper.getJson().decode(body, ErrorMessageResponse.serializer()).message
        } else {
            requestHelper.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached locator data, or no data when the cache holds none
    private fun cachedOrEmpty(path: String, code: String, message: String?): WrappedResponse<StoreLocatorResponse> {
        // Neither decode here is guarded. The callers of this helper run inside fetchLocator's
        // outer try, so a missing or corrupt cache entry ends in the generic catch with code 999
        // instead of the intended code.
        val json = requestHelper.getJson()
        val cached = json.decode(
            requestHelper.getCachedResponse(path, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val data = cached.responseString
        // Null or blank cached data gives a response that carries only the endpoint, code and
        // message.
        return if (data != null && !data.isBlank()) {
            val dataJson = requestHelper.getJson()
            WrappedResponse(
                dataJson.decode(cached.responseString!!, StoreLocatorResponse.serializer()) as StoreLocatorResponse,
                path,
                code,
                message
            )
        } else {
            WrappedResponse(endpoint = path, code = code, message = message)
        }
    }

    // Like cachedOrEmpty, but never fails on a missing or unreadable cache
    private fun cachedOrFallback(path: String, code: String, message: String?): WrappedResponse<StoreLocatorResponse> {
        // If reading the cache or decoding its envelope fails, the early return gives only the
        // endpoint and code, with no message.
        val cached = try {
            requestHelper.getJson().decode(
                requestHelper.getCachedResponse(path, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse<StoreLocatorResponse>(endpoint = path, code = code)
        }
        return try {
            // Only null is checked here, so blank cached data is passed to the decoder; if that
            // decode fails, the catch below keeps the code and puts the exception text in the
            // message.
            if (cached.responseString == null) {
                WrappedResponse(endpoint = path, code = code, message = message)
            } else {
                WrappedResponse(
                    requestHelper.getJson().decode(cached.responseString!!, StoreLocatorResponse.serializer()) as StoreLocatorResponse,
                    path,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            WrappedResponse(endpoint = path, code = code, message = e.toString())
        }
    }
}
