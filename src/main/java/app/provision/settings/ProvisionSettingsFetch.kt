/*
 * Fetches the current user's provisioning settings from a signed HTTPS endpoint and emits a
 * SuccessResult or ErrorResult into the given flow collector. When the device is offline, it
 * answers from the cached response under code 900. Otherwise it posts the session body together
 * with refreshed header values, signed with a timestamp that is also used to verify the reply.
 * Verified replies that carry data are written to the cache and returned. Verification failures,
 * HTTP errors and thrown exceptions fall back to the cached copy through cachedResponse or
 * cachedFallback, each tagged with its own code. All helpers share the path constant for the URL,
 * cache lookups and cache key.
 */
package app.provision.settings

import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.crypto.CryptoUtil
import app.remote2.AppSession
import app.empty.AmountListRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.post
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.FlowCollector
import app.debug.DebugText
import caltetia.ProvisionResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState as VerificationStatus
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.session5.EmptyModel
import app.result.ErrorResult
import app.result.SuccessResult
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Holds no mutable state of its own, but invoke writes header fields into the shared session model
 * on every network call.
 */
internal class ProvisionSettingsFetch(
    private val dataSource: ApiHelper,
    private val session: EmptyModel,
    private val endpoints: Environment2,
) {
    /**
     * Used both as the request path resolved against the environment and as the cache identifier,
     * so changing it also orphans previously cached settings.
     */
    private val path = "3scale_provisioningsettings/provisioning_settings/get/userMetaData"

    /**
     * Each branch emits one result and then returns or ends, so callers receive a single emission
     * per invocation.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        if (!AppUtils.isNetworkConnected(dataSource.context)) {
            val result = dataSource.json.decodeFromString(
                WrappedResultResponse.serializer(),
                dataSource.getCachedResponse(path, "", ScreenMode.NORMAL)
            )
            // With no usable cached payload, the offline result carries null data; otherwise the
            // cached settings are parsed and attached.
            if (result.responseString.isNullOrBlank()) {
                val wrappedVal = WrappedResponse(
                    data = null,
                    endpoint = path,
                    code = "900",
                    message = dataSource.getStrings().getLabel("Please Check your Internet")
                )
                collector.emit(ErrorResult(wrappedVal))
            } else {
                val parsedData = dataSource.json.decodeFromString(
                    ProvisionResponse.serializer(),
                    result.responseString!!
                )
                val wrappedVal = WrappedResponse(
                    data = parsedData,
                    endpoint = path,
                    code = "900",
                    message = dataSource.getStrings().getLabel("Please Check your Internet")
                )
                // Even with cached data available, the offline case is emitted as an ErrorResult
                // with code 900, so consumers must read data from the error wrapper.
                collector.emit(ErrorResult(wrappedVal))
            }
            return
        }

        // This branch skips the network and emits a success with code 992 and a ProvisionResponse
        // decoded from an empty JSON object.
        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_", "_HUN_")
            val message = dataSource.json.decodeFromString(ProvisionResponse.serializer(), "{}")
            val wrappedVal = WrappedResponse(data = message, endpoint = path, code = "992")
            collector.emit(SuccessResult(wrappedVal))
            return
        }

        // Captured once and reused as the signature input, the BaseRequest timestamp, the
        // verification input and, via toLong, the start time in call logs.
        val startTime = System.currentTimeMillis().toString()

        try {
            val response = dataSource.getHttpClient().post {
                url {
                    // The scheme is forced to HTTPS after takeFrom, so an http URL from the
                    // environment is still sent over HTTPS.
                    takeFrom(endpoints.resolveUrl(path))
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is decrypted at call time rather than stored in plain form.
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // The body JSON is encoded before the header fields below are refreshed, so those
                // refreshed values reach only the headers payload.
                val json = dataSource.json.encodeToString(AmountListRequest.serializer(), session.toRequestModel())
                // Session values are trimmed so stray whitespace never reaches the signed payload.
                session.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                session.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                session.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
                session.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
                session.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
                session.requestHeadersModel.token = AppSession.getToken().trim()
                session.requestHeadersModel.subToken = AppSession.getSubToken().trim()
                session.requestHeadersModel.network = AppSession.getNetwork().trim()
                session.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                session.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
                session.requestHeadersModel.fcmId = AppSession.getFcmId().trim()
                // Combines the body JSON and the freshly serialized headers into the single string
                // that is both signed and sent as requestString.
                val param = dataSource.buildRequestBody(
                    json,
                    dataSource.json.encodeToString(RequestHeaders.serializer(), session.requestHeadersModel.toRequestModel())
                )
                setBody(
                    BaseRequest(
                        requestConfig = ApiHelper.computeSignature(startTime, param),
                        requestString = param,
                        timeStamp = startTime
                    )
                )
                contentType(ContentType.Application.Json)
            }

            // The body is read once as text and reused for logging, decoding, caching and error
            // extraction.
            val responseBody = response.body<String>()
            DebugText.of("response_")
            dataSource.logApiResponse(responseBody, path, startTime, response, session)

            if (response.status.isSuccess()) {
                val result = dataSource.json.decodeFromString(WrappedResultResponse.serializer(), responseBody)
                // Verification uses the same startTime that was signed into the request.
                val wrappedVal = when (ApiHelper.verifyResponse(result, startTime)) {
                    VerificationStatus.Verified -> verifiedResponse(result, responseBody)
                    VerificationStatus.NotVerified -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(path)
                        cachedResponse("993", errorMessage("993", ""))
                    }
                    // Both NotVerified (993) and ResponseIsEmpty (995) still emit a SuccessResult,
                    // but it carries cached data and the failure code instead of fresh data.
                    VerificationStatus.ResponseIsEmpty -> cachedResponse("995", errorMessage("995", ""))
                }
                collector.emit(SuccessResult(wrappedVal))
            } else {
                // A non-2xx status becomes the code string, for example 404 becomes "404".
                // errorMessage then expects the body to decode as WrappedResponseError; if it does
                // not, the decode throws and the generic handler emits a result instead.
                val code = response.status.value.toString()
                collector.emit(ErrorResult(cachedResponse(code, errorMessage(code, responseBody))))
            }
        } catch (e: HttpRequestTimeoutException) {
            // Request timeouts, connection failures and socket timeouts all emit code 994 with the
            // generic error label, backed by whatever cached data cachedFallback can recover.
            DebugText.of("catch_", "HttpRequestTimeoutException")
            ApiHelper.logApiCall(
                path, startTime.toLong(), CodeDescription("994", e.toString().trimIndent()), session
            )
            val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: ConnectException) {
            DebugText.of("catch_", "Connection")
            ApiHelper.logApiCall(
                path, startTime.toLong(), CodeDescription("900", e.toString().trimIndent()), session
            )
            val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_", "SocketTimeoutException")
            ApiHelper.logApiCall(
                path, startTime.toLong(), CodeDescription("994", e.toString().trimIndent()), session
            )
            val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: Exception) {
            DebugText.of("catch_", "Exception")
            val errorText = e.message
            val code = if (errorText != null && errorText.contains("504 Gateway", ignoreCase = true)
                && path == "3scale_payment/payment/epayment/wallet/payment"
            ) "994" else "999"
            val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback(code, message)))
            // Unlike the other handlers, this one logs after emitting the result.
            ApiHelper.logApiCall(
                path, startTime.toLong(), CodeDescription("999", e.toString().trimIndent()), session
            )
        }
    }

    // Caches the fresh response when it carries data, otherwise falls back to the cached copy.
    private fun verifiedResponse(result: WrappedResultResponse, responseBody: String): WrappedResponse<ProvisionResponse> =
        try {
            // Only a non-empty payload is cached and parsed. Null, blank or "null" payloads return
            // the cached copy instead, tagged with the server code or 508.
            val responseString = result.responseString
            // The server may send the literal text "null" instead of a payload.
            if (responseString == null || responseString.lowercase(Locale.ENGLISH) == "null" ||
                responseString.isBlank()
            ) {
                val message = result.message ?: ""
                cachedFallback(result.code ?: "508", message)
            } else {
                // The full raw body is stored, not just responseString, which keeps it in the
                // wrapper form that cache readers decode with WrappedResultResponse.
                val target = ApiHelper.buildCacheKey(path, "")
                if (target.isLocal) {
                    dataSource.getCache().putString(target.key, responseBody)
                } else {
                    dataSource.getCache().putLocalString(target.key, responseBody)
                }
                WrappedResponse(
                    data = dataSource.json.decodeFromString(ProvisionResponse.serializer(), responseString),
                    endpoint = path,
                    code = result.code,
                    message = result.message
                )
            }
        } catch (e: Exception) {
            // Any failure here, including a payload that does not parse as ProvisionResponse after
            // caching, falls back to cached data under the server code or 508.
            DebugText.of("catch_", "Verified")
            val message = result.message ?: ""
            cachedFallback(result.code ?: "508", message)
        }

    /**
     * Codes 993 and 995 have no meaningful error body, so they use the localized connectivity
     * label. Every other code takes the error field parsed from the response body.
     */
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            dataSource.json.decodeFromString(WrappedResponseError.serializer(), body).error
        } else {
            dataSource.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached data (if any non-blank copy exists) with the given code and message.
    private fun cachedResponse(code: String, message: String?): WrappedResponse<ProvisionResponse> {
        // This read and both decodes are unguarded, so a cached string that is not valid JSON
        // throws to the caller's handler.
        val cached = dataSource.json.decodeFromString(
            WrappedResultResponse.serializer(),
            dataSource.getCachedResponse(path, "", ScreenMode.NORMAL)
        )
        // A blank or missing cached payload yields null data while keeping the caller's code and
        // message.
        return if (!cached.responseString.isNullOrBlank()) {
            WrappedResponse(
                data = dataSource.json.decodeFromString(ProvisionResponse.serializer(), cached.responseString!!),
                endpoint = path,
                code = code,
                message = message
            )
        } else {
            WrappedResponse<ProvisionResponse>(data = null, endpoint = path, code = code, message = message)
        }
    }

    // Like cachedResponse, but never throws: read or parse failures end up in the result.
    private fun cachedFallback(code: String, message: String): WrappedResponse<ProvisionResponse> {
        val cached = try {
            dataSource.json.decodeFromString(
                WrappedResultResponse.serializer(),
                dataSource.getCachedResponse(path, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // If the cache cannot be read or decoded, the result carries only the endpoint and
            // code, and the message is dropped.
            return WrappedResponse<ProvisionResponse>(endpoint = path, code = code)
        }
        return try {
            // Only null is treated as absent here. A blank cached payload goes on to decode, and
            // if that fails, the failure lands in the catch below.
            if (cached.responseString == null) {
                WrappedResponse<ProvisionResponse>(endpoint = path, code = code, message = message)
            } else {
                WrappedResponse(
                    data = dataSource.json.decodeFromString(ProvisionResponse.serializer(), cached.responseString!!),
                    endpoint = path,
                    code = code,
                    message = message
                )
            }
        } catch (e: Exception) {
            // On a parse failure, the caller's message is replaced by the exception text, while
            // the code is kept.
            WrappedResponse<ProvisionResponse>(endpoint = path, code = code, message = e.toString())
        }
    }
}
