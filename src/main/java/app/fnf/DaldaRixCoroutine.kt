/*
 * Sends a signed POST to the onboarding daldaRix endpoint and reports the outcome to a
 * FlowCollector as a SuccessResult or ErrorResult wrapping an FNFListingResponse. The body comes
 * from preferences. preferences.requestHeadersModel is first refreshed from DeviceInfo, then
 * ApiHelper.buildPayload merges the two, and the payload is signed with the millisecond timestamp
 * t1, which is also sent and later used to verify the reply. A verified, non-empty reply is stored
 * whole in the cache under the endpoint path. Every other outcome, going offline included, falls
 * back to the listing last cached there, tagged with a status code. When AppUtils.isTrueConfig()
 * holds, no request is made and a listing decoded from an empty JSON object is emitted.
 */
package app.fnf

import app.biometric3.ApiHelper
import repository.RequestMode

import app.crypto.CryptoUtil

import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.settings.BaseRequest

import favourite.EditNickNameRequest

import app.model.second.FNFListingResponse

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

import zalteRex.EditNickNameModel

import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.VerificationState
import app.model.ErrorMessageResponse
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse

import result.ErrorResult
import result.SuccessResult

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.json.decode
import app.json.encode

/**
 * Holds no mutable state of its own. apiHelper supplies the HTTP client, JSON codec, cache and
 * labels. preferences supplies the request body and the header model that invoke overwrites, and
 * urlBuilder turns the endpoint path into a full URL.
 */
class DaldaRixCoroutine(
    private val apiHelper: ApiHelper,
    private val preferences: EditNickNameModel,
    private val urlBuilder: Environment2,
) {

    /**
     * Connectivity is checked once, up front, so the offline branch only reads the cache and never
     * contacts the server.
     */
    suspend operator fun invoke(flow: FlowCollector<Any>) {
        // The relative path doubles as the cache key and as the label passed to logging and
        // analytics.
        val url = "3scale_onboarding/onboarding/daldaRix"

        // Check network connectivity
        if (AppUtils.isNetworkConnected(apiHelper.getContext())) {
            if (AppUtils.isTrueConfig()) {
                // This decode sits outside the try, so a failure here propagates to the caller
                // rather than becoming an ErrorResult. On success the wrapper carries code 992 and
                // no message.
                val _response = apiHelper.json.decode("{}", FNFListingResponse.serializer()) as FNFListingResponse
                val successResult = SuccessResult(
                    WrappedResponse(
                        _response,
                        url,
                        "992"
                    )
                )
                flow.emit(successResult)
                return
            }
            // Captured before the try so that the signature, verifyResponse and every catch block
            // use the same value. The catch blocks parse it back with toLong, which works because
            // it is the decimal text of currentTimeMillis.
            val t1 = System.currentTimeMillis().toString()
            try {
                val httpClient = apiHelper.httpClient
                // Build the HTTP request
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.Post
                builder.url {
                    // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                    takeFrom(urlBuilder.resolveUrl(url))
                    // Set after takeFrom, so the scheme is HTTPS whatever scheme resolveUrl
                    // returns.
                    protocol = URLProtocol.HTTPS
                }
                builder.headers {
                    // The user_key value is passed through CryptoUtil.decryptTrimmed on every
                    // call, and only its result is sent.
                    append(
                        "user_key",
                        CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }

                // Request body
                val body = apiHelper.json.encode(
                    EditNickNameRequest.serializer(),
                    preferences.toRequest() as EditNickNameRequest
                )
                // Refresh the device details that are signed together with the body
                preferences.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                preferences.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                preferences.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                preferences.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                preferences.requestHeadersModel.osName = DeviceInfo.osType().trim()
                preferences.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                preferences.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                preferences.requestHeadersModel.deviceType = DeviceInfo.deviceType().trim()
                preferences.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                preferences.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                preferences.requestHeadersModel.brand = DeviceInfo.deviceBrand().trim()
                // Must run after the header model is refreshed, because the model is serialized
                // into the signed payload here. The overwritten values stay in
                // preferences.requestHeadersModel after invoke returns.
                val payload: String = apiHelper.buildPayload(
                    body,
                    apiHelper.json.encode(RequestHeaders.serializer(), preferences.requestHeadersModel.toRequestModel() as RequestHeaders)
                )
                // The signature covers t1 and the payload together, and the same t1 string is sent
                // alongside them in BaseRequest.
                val signature: String = ApiHelper.computeSignature(t1, payload)
                // Add the signed request body
                builder.setBody(BaseRequest(signature, payload, t1))
                builder.contentType(ContentType.Application.Json)


                // Make the API call
                val response = httpClient.request(builder)
                // The body is read as text before the status check, so logApiResponse, the success
                // decoder and errorMessage can all use it.
                val responseText: String = response.body()

                // Handle the response
                apiHelper.logApiResponse(
                    responseText,
                    url,
                    t1,
                    response, preferences
                )

                // Any non-2xx status takes the else branch. For example, a 404 becomes errorCode
                // "404", and errorMessage then decodes the body as ErrorMessageResponse. If that
                // decode throws, the generic handler below catches it and emits code 999 instead.
                if (response.status.isSuccess()) {
                    val result = apiHelper.json.decode(
                        responseText,
                        WrappedResultResponse.serializer()
                    )
                    // Every verification state yields a wrapper that is emitted as a
                    // SuccessResult, even when it carries a fallback code with cached or null
                    // data. Callers must read code to tell a fresh reply from a fallback.
                    val wrapped: WrappedResponse<FNFListingResponse> =
                        when (ApiHelper.verifyResponse(result, t1)) {
                            VerificationState.Verified -> try {
                                val responseString = result.responseString
                                if (responseString != null) {
                                    // Locale.ENGLISH keeps the comparison independent of the
                                    // device locale. A literal "NULL" or "Null", like a blank
                                    // string, counts as no data and falls back to the cache with
                                    // the server's code, or 508 if none was sent.
                                    if (responseString.lowercase(Locale.ENGLISH) == "null") {
                                        cachedResponseOrError(url, result.code ?: "508", result.message ?: "")
                                    } else if (responseString.isBlank()) {
                                        cachedResponseOrError(url, result.code ?: "508", result.message ?: "")
                                    } else {
                                        // The full responseText, outer wrapper included, is
                                        // cached. That is why every cache reader decodes
                                        // WrappedResultResponse first and then its responseString.
                                        // cacheEntry chooses between the shared and the local
                                        // store.
                                        val cacheEntry = ApiHelper.cacheEntryFor(url, "")
                                        if (cacheEntry.isShared) {
                                            apiHelper.cache.putString(cacheEntry.key, responseText)
                                        } else {
                                            apiHelper.cache.putLocalString(cacheEntry.key, responseText)
                                        }
                                        // The cache is written before this decode. If decoding
                                        // fails, the catch below falls back to the entry just
                                        // stored, which holds the same unreadable string, so the
                                        // result is a wrapper whose message is the exception text.
                                        WrappedResponse(
                                            apiHelper.json.decode(
                                                responseString,
                                                FNFListingResponse.serializer()
                                            ) as FNFListingResponse,
                                            url,
                                            result.code,
                                            result.message
                                        )
                                    }
                                } else {
                                    cachedResponseOrError(url, result.code ?: "508", result.message ?: "")
                                }
                            } catch (e: Exception) {
                                e.toString()
                                // Any failure in the verified branch, the cache write included,
                                // ends here. It goes through cachedResponseOrError, which catches
                                // its own decode failures, so it does not reach the outer
                                // handlers.
                                cachedResponseOrError(url, result.code ?: "508", result.message ?: "")
                            }

                            VerificationState.NotVerified -> {
                                // Only the unverified case is reported to AnalyticsTracker. It
                                // then uses cachedResponse, which has no catch, so an unreadable
                                // cache entry escapes to the generic handler and becomes code 999.
                                AnalyticsTracker.track(url)
                                cachedResponse(url, "993", errorMessage("993", ""))
                            }

                            // As with the unverified case, errorMessage returns the connectivity
                            // label for code 995 instead of decoding server text.
                            VerificationState.ResponseIsEmpty -> cachedResponse(url, "995", errorMessage("995", ""))
                        }

                    flow.emit(SuccessResult(wrapped))
                } else {
                    val errorCode = response.status.value.toString()
                    val errorResult = ErrorResult(
                        cachedResponse(url, errorCode, errorMessage(errorCode, responseText))
                    )

                    flow.emit(errorResult)
                }

            } catch (httpExp: HttpRequestTimeoutException) {
                // t1 is parsed back to a Long for the failure log. It holds the request start time
                // in milliseconds.
                val elapsed = t1.toLong()
                ApiHelper.logApiFailure(
                    url,
                    elapsed,
                    CodeDescription("994", ao.l.t1(httpExp.toString())), preferences
                )
                flow.emit(
                    ErrorResult(
                        cachedResponseOrError(
                            url,
                            "994",
                            apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                        )
                    )
                )
            } catch (connectExp: ConnectException) {
                // Connection failures are logged under 900 but reported to the collector as 994,
                // the same code the timeouts use.
                val elapsed = t1.toLong()
                ApiHelper.logApiFailure(
                    url,
                    elapsed,
                    CodeDescription("900", ao.l.t1(connectExp.toString())), preferences
                )
                flow.emit(
                    ErrorResult(
                        cachedResponseOrError(
                            url,
                            "994",
                            apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                        )
                    )
                )
            } catch (sockExp: SocketTimeoutException) {
                // Socket timeouts are handled the same way as the HTTP request timeout above.
                val elapsed = t1.toLong()
                ApiHelper.logApiFailure(
                    url,
                    elapsed,
                    CodeDescription("994", ao.l.t1(sockExp.toString())), preferences
                )
                flow.emit(
                    ErrorResult(
                        cachedResponseOrError(
                            url,
                            "994",
                            apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                        )
                    )
                )
            } catch (exp: Exception) {
                // Handle other exceptions
                val msg = exp.message
                if (msg != null && ao.k_2.L0(msg, "504 Gateway", true)
                    && url == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    flow.emit(
                        ErrorResult(
                            cachedResponseOrError(
                                url,
                                "994",
                                apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                            )
                        )
                    )
                } else {
                    // Every other exception gets code 999 with the generic label. This includes
                    // failures thrown from errorMessage or cachedResponse inside the try.
                    flow.emit(
                        ErrorResult(
                            cachedResponseOrError(
                                url,
                                "999",
                                apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                            )
                        )
                    )
                }
                // Logged after the emission, and always under 999, whichever code was emitted
                // above.
                ApiHelper.logApiFailure(
                    url,
                    t1.toLong(),
                    CodeDescription("999", ao.l.t1(exp.toString())), preferences
                )
            }
        }
        else {
            // A missing or unreadable cache entry becomes null here rather than an exception.
            val mWrappedChargeSerializers = try {
                apiHelper.json.decode(
                    apiHelper.getCachedResponse(url, "", RequestMode.NORMAL),
                    WrappedResultResponse.serializer()
                )
            } catch (e: Exception) {
                null
            }
            val mJson = mWrappedChargeSerializers?.responseString
            val mWrappedResponse: WrappedResponse<*>
            // With usable cached JSON, the listing becomes the data, or null if it fails to
            // decode. Either way the code is 900 with the connectivity label, and the wrapper is
            // emitted as an ErrorResult even when cached data is present.
            if (!mJson.isNullOrBlank()) {
                mWrappedResponse = WrappedResponse(
                    try {
                        apiHelper.json.decode(mJson, FNFListingResponse.serializer()) as FNFListingResponse
                    } catch (e: Exception) {
                        null
                    },
                    url,
                    "900",
                    apiHelper.getStrings().getLabel("Please Check your Internet")
                )
            } else {
                mWrappedResponse = WrappedResponse<FNFListingResponse>(
                    null,
                    url,
                    "900",
                    apiHelper.getStrings().getLabel("Please Check your Internet")
                )
            }
            flow.emit(ErrorResult(mWrappedResponse))
        }
    }

    // Codes 993 and 995 are reported with the connectivity message instead of the server's one
    private fun errorMessage(code: String, responseText: String): String? =
        if (code != "993" && code != "995") {
            // If this decode throws, the exception propagates to the caller. Inside invoke's try
            // that ends in the generic handler as code 999.
            apiHelper.json.decode(responseText, ErrorMessageResponse.serializer()).message
        } else {
            // The label is looked up by the key "Please Check your Internet" in the app strings.
            apiHelper.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached listing, if there is one, with the given code and message
    private fun cachedResponse(url: String, code: String, message: String?): WrappedResponse<FNFListingResponse> {
        // Neither decode here is guarded, so a missing or corrupt cache entry throws to the
        // caller. Within invoke, that reaches the generic handler.
        val cached = apiHelper.json.decode(
            apiHelper.getCachedResponse(url, "", RequestMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        // A null and a blank responseString both yield a wrapper with null data that carries the
        // given code and message.
        return if (!cached.responseString.isNullOrBlank()) {
            WrappedResponse(
                apiHelper.json.decode(cached.responseString!!, FNFListingResponse.serializer()) as FNFListingResponse,
                url,
                code,
                message
            )
        } else {
            WrappedResponse<FNFListingResponse>(null, url, code, message)
        }
    }

    // Same as cachedResponse, but a broken cache entry never escapes as an exception
    private fun cachedResponseOrError(url: String, code: String, message: String?): WrappedResponse<FNFListingResponse> {
        // There are three outcomes. An unreadable cache gives the code with no message. A null
        // responseString gives the code and message with no data. A failed listing decode gives
        // the exception text as the message.
        val cached: WrappedResultResponse
        try {
            cached = apiHelper.json.decode(
                apiHelper.getCachedResponse(url, "", RequestMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse<FNFListingResponse>(endpoint = url, code = code)
        }
        return try {
            // Only null is tested, so an empty or blank responseString goes on to the decode. If
            // that throws, it lands in the catch below.
            if (cached.responseString == null) {
                WrappedResponse<FNFListingResponse>(endpoint = url, code = code, message = message)
            } else {
                WrappedResponse(
                    apiHelper.json.decode(cached.responseString!!, FNFListingResponse.serializer()) as FNFListingResponse,
                    url,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            WrappedResponse<FNFListingResponse>(endpoint = url, code = code, message = e.toString())
        }
    }
}
