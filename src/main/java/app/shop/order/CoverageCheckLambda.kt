/*
 * Checks coverage for the session's location by posting a signed request to a fixed relative
 * endpoint and emitting one wrapped LatLongResponse result into a FlowCollector instead of
 * returning it. When there is no network, it answers straight from the cached response. Online,
 * the response is verified, its body is cached and decoded, and the result is emitted as a
 * success. Failures fall back to cached data through cachedResult or responseError. The session's
 * header model is changed in place, and the repository cache is written by invoke and read by both
 * helpers.
 */
package app.shop.order

import ao.l
import app.analytics4.AnalyticsTracker
import app.biometric3.ScreenMode
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.remote2.AppSession
import app.remote2.VerificationState
import app.remote2.WrappedResponse
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import shop.dto.LatLongResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import shop.models.LatLongModel
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.http.takeFrom
import app.settings.BaseRequest
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.shop.request.LatLongRequest
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Uses repository for the HTTP client, JSON codec, cache and localized strings, session for the
 * request body and header model, and urlProvider to turn the relative path into a full address.
 */
class CoverageCheckLambda(
    private val repository: ApiHelper,
    private val session: LatLongModel,
    private val urlProvider: Environment2,
) {
    /**
     * Callers read the outcome from what is emitted, wrapped in ErrorResult or SuccessResult;
     * neither wrapper guarantees that data is present.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        // This one relative path is also the cache lookup key and the endpoint recorded in logs
        // and in every WrappedResponse built here.
        val url = "3scale_shop/shop/filters/coverage/check"

        // The connectivity check runs before any client call, so an offline call never reaches the
        // server.
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // Offline: answer from the cached response
            val cachedResponse = repository.json.decodeFromString(
                WrappedResultResponse.serializer(),
                repository.getCachedResponse(url, "", ScreenMode.NORMAL)
            )
            // This cache decode sits outside the try, so a cached string that is not valid
            // WrappedResultResponse JSON throws to the caller instead of being emitted.
            val offlineResult = if (!cachedResponse.data.isNullOrBlank()) {
                val latLong = repository.json.decodeFromString(
                    LatLongResponse.serializer(), cachedResponse.data!!
                )
                WrappedResponse(latLong, url, "900", repository.getStrings().getLabel("Please Check your Internet"))
            } else {
                WrappedResponse<LatLongResponse>(null, url, "900", repository.getStrings().getLabel("Please Check your Internet"))
            }
            // Offline always ends as an ErrorResult with code 900, even when cached coverage data
            // is attached, so callers must still inspect the data of error results.
            collector.emit(ErrorResult(offlineResult))
            return
        }
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // The same millisecond timestamp string goes into the signature, the request body,
        // verifyResponse and the logs, so it must be taken once, before the request is built.
        val startTime = System.currentTimeMillis().toString()

        try {
            val response = repository.getHttpClient().post {
                this.url.takeFrom(urlProvider.resolveUrl(url))
                // The protocol is set after takeFrom, so HTTPS replaces whatever scheme the
                // resolved URL carried.
                this.url.protocol = URLProtocol.HTTPS
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // The cast fails when toRequest does not return a LatLongRequest; the
                // ClassCastException lands in the generic catch and produces a 999 result.
                val requestJson = repository.json.encodeToString(
                    LatLongRequest.serializer(), session.toRequest() as LatLongRequest
                )
                // The header fields must be filled before line 103, because the header is
                // serialized into the payload there.
                // Only the language and device id have a session source; the other fields keep
                // the values the header model was created with.
                val headerInfo = session.requestHeadersModel
                // These assignments change the header model owned by session, so later requests
                // using the same session see the trimmed values.
                headerInfo.ipAddress = headerInfo.ipAddress.trim()
                headerInfo.language = AppSession.savedLanguage.trim()
                headerInfo.deviceId = AppSession.deviceId.trim()
                headerInfo.deviceModel = headerInfo.deviceModel.trim()
                headerInfo.osVersion = headerInfo.osVersion.trim()
                headerInfo.platform = headerInfo.platform.trim()
                headerInfo.networkType = headerInfo.networkType.trim()
                headerInfo.deviceType = headerInfo.deviceType.trim()
                headerInfo.appVersion = headerInfo.appVersion.trim()
                headerInfo.manufacturer = headerInfo.manufacturer.trim()
                headerInfo.buildNumber = headerInfo.buildNumber.trim()
                val payloadJson = repository.buildRequestBody(
                    requestJson,
                    repository.json.encodeToString(RequestHeaders.serializer(), headerInfo.toRequestModel())
                )
                // The signature covers the timestamp and the exact payload string, so any change
                // to the payload after this point would no longer match it.
                val signature = ApiHelper.computeSignature(startTime, payloadJson)
                setBody(BaseRequest(signature, payloadJson, startTime))
                contentType(ContentType.Application.Json)
            }
            // The body is read once as a string and reused for logging, decoding and caching.
            val body = response.body<String>()
            DebugText.of("response_")
            repository.logApiResponse(body, url, startTime, response, session)

            // For a non-2xx status, the HTTP code becomes the result code, for example 404 gives
            // "404", and the body must parse as WrappedResponseError or the generic catch takes
            // over with 999.
            if (response.status.isSuccess()) {
                val wrapped = repository.json.decodeFromString(WrappedResultResponse.serializer(), body)
                // The three verification states map to three outcomes: decode the data, code 993
                // or code 995. Only the first reads server data, and all three are emitted as a
                // success.
                val successResult = when (ApiHelper.verifyResponse(wrapped, startTime)) {
                    VerificationState.Verified -> try {
                        val data = wrapped.data
                        if (data != null) {
                            // Data that is the text null in any letter case, blank or absent is
                            // treated as missing, and the result falls back to the cache with the
                            // server's message, or 508 when the server gives no code.
                            if (data.lowercase(Locale.ENGLISH) == "null") {
                                cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                            } else if (data.isBlank()) {
                                cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                            } else {
                                // Keep the verified response for later offline use
                                val cacheConfig = ApiHelper.buildCacheKey(url, "")
                                // The key and the store come from buildCacheKey: putString when
                                // isLocal is true and putLocalString otherwise. The raw body is
                                // stored before its data is decoded.
                                if (cacheConfig.isLocal) {
                                    repository.getCache().putString(cacheConfig.key, body)
                                } else {
                                    repository.getCache().putLocalString(cacheConfig.key, body)
                                }
                                val latLong = repository.json.decodeFromString(LatLongResponse.serializer(), data)
                                WrappedResponse(latLong, url, wrapped.code, wrapped.message)
                            }
                        } else {
                            cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                    }
                    VerificationState.NotVerified -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(url)
                        responseError(url, "993", "")
                    }
                    VerificationState.ResponseIsEmpty -> responseError(url, "995", "")
                }
                // SuccessResult also wraps the NotVerified and empty cases, so a success can carry
                // error code 993 or 995.
                collector.emit(SuccessResult(successResult))
            } else {
                val code = response.status.value.toString()
                collector.emit(ErrorResult(responseError(url, code, body)))
            }
        } catch (e: HttpRequestTimeoutException) {
            // A request timeout is logged and emitted with code 994, and its data comes from the
            // cache.
            val endTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", startTime)
            val errorText = l.t1(e.toString())
            ApiHelper.logApiCall(url, endTime, CodeDescription("994", errorText), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult(url, message, "994")))
        } catch (e: ConnectException) {
            // A connection failure is logged under 900 but emitted with 994, the same as the
            // timeouts.
            val endTime = CommonHelpers.requestTime(e, "catch_", "Connection", startTime)
            val errorText = l.t1(e.toString())
            ApiHelper.logApiCall(url, endTime, CodeDescription("900", errorText), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult(url, message, "994")))
        } catch (e: SocketTimeoutException) {
            val endTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", startTime)
            val errorText = l.t1(e.toString())
            ApiHelper.logApiCall(url, endTime, CodeDescription("994", errorText), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult(url, message, "994")))
        } catch (e: Exception) {
            // Any other failure, including a throw from responseError or the cast, emits a cached
            // result with 999, and the failure is logged after the emit.
            val errorMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", true) &&
                url == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResult(url, message, "994")))
            } else {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResult(url, message, "999")))
            }
            val endTime = startTime.toLong()
            val errorText = l.t1(e.toString())
            ApiHelper.logApiCall(url, endTime, CodeDescription("999", errorText), session)
        }
    }

    // Result built from the cached response; any failure yields a result without data
    private fun cachedResult(url: String, message: String?, code: String): WrappedResponse<LatLongResponse> {
        // If the cache cannot be read or decoded, even the message is dropped and only url and
        // code remain. If the cached data fails to decode, the exception text replaces the
        // message.
        val cachedResponse = try {
            repository.json.decodeFromString(
                WrappedResultResponse.serializer(),
                repository.getCachedResponse(url, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            return WrappedResponse<LatLongResponse>(endpoint = url, code = code)
        }
        return try {
            // Unlike the other cache readers, this one does not skip blank data; blank data goes
            // to the decoder, and its failure ends in the catch below.
            if (cachedResponse.data == null) {
                WrappedResponse<LatLongResponse>(endpoint = url, code = code, message = message)
            } else {
                val latLong = repository.json.decodeFromString(
                    LatLongResponse.serializer(), cachedResponse.data!!
                )
                WrappedResponse(latLong, url, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<LatLongResponse>(endpoint = url, code = code, message = e.toString())
        }
    }

    // Error result for a failed or unverified response, with data from the cached response
    private fun responseError(url: String, code: String, errorBody: String): WrappedResponse<LatLongResponse> {
        // Codes 993 and 995 use the localized label. Any other code parses errorBody, and a body
        // of another shape throws out of this function to invoke's catch.
        val message = if (code != "993" && code != "995") {
            repository.json.decodeFromString(WrappedResponseError.serializer(), errorBody).error
        } else {
            repository.getStrings().getLabel("Please Check your Internet")
        }
        // Neither this cache read nor the decode above is guarded here, so their exceptions also
        // go to invoke's generic catch.
        val cachedResponse = repository.json.decodeFromString(
            WrappedResultResponse.serializer(),
            repository.getCachedResponse(url, "", ScreenMode.NORMAL)
        )
        // Null or blank cached data gives a result without data that still carries the code and
        // message.
        return if (!cachedResponse.data.isNullOrBlank()) {
            val latLong = repository.json.decodeFromString(
                LatLongResponse.serializer(), cachedResponse.data!!
            )
            WrappedResponse(latLong, url, code, message)
        } else {
            WrappedResponse<LatLongResponse>(null, url, code, message)
        }
    }
}
