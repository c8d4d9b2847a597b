package app.complaint

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.complaint2.GetComplaintHistoryResponse
import app.config2.AppUtils
import app.config2.SessionHandler
import app.crypto.CryptoUtil
import app.dto.complaint.GetComplaintHistoryRequest
import app.logger.AnalyticsLogger
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import complaint.GetComplaintHistoryModel
import app.settings.BaseRequest
import app.settings.RequestHeaders
import app.state.ErrorResult
import app.state.SuccessResult
import app.util4.checkStrings
import app.util4.extractResponse
import app.util4.logConnectFailure
import app.util4.logFailure
import app.util4.logRequestTimeout
import app.util4.logSocketTimeout
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope

class ComplaintHistoryFetcher(
    private val apiHelper: ApiHelper,
    private val session: GetComplaintHistoryModel,
    private val endpoints: Environment2
) {

    /**
     * Holds the request time in milliseconds as text. A new value is set on each call that reaches
     * the request.
     */
    private var timestamp: String = ""

    suspend operator fun invoke(scope: ProducerScope<Any>) {

        val path = "3scale_customercare/customercare/complaintHistory"
        val fallbackMessage = "COMMON_SCREEN_lbl_something_wrong"

        // Result from the cached response; parse errors are not caught here
        fun storedResult(responseCode: String, message: String?): WrappedResponse<GetComplaintHistoryResponse> {
            val wrapped = apiHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
            )
            return if (!wrapped.getResponseString().isNullOrBlank()) {
                WrappedResponse(
                    response = apiHelper.json.decodeFromString(
                        GetComplaintHistoryResponse.serializer(),
                        wrapped.getResponseString()!!
                    ),
                    urlPath = path,
                    responseCode = responseCode,
                    responseMessage = message
                )
            } else {
                WrappedResponse(
                    response = null,
                    urlPath = path,
                    responseCode = responseCode,
                    responseMessage = message
                )
            }
        }

        // Result from the cached response; parse errors give a result without data
        fun fallbackResult(responseCode: String, message: String?): WrappedResponse<GetComplaintHistoryResponse> {
            val wrapped = try {
                apiHelper.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
                )
            } catch (_: Exception) {
                // An unreadable cache gives a result with only the code and path, with no message.
                return WrappedResponse(urlPath = path, responseCode = responseCode)
            }
            return try {
                // Only null counts as absent here. A blank string is decoded, and a failure lands
                // in the catch below with the exception text as its message.
                if (wrapped.getResponseString() == null) {
                    WrappedResponse(
                        urlPath = path,
                        responseCode = responseCode,
                        responseMessage = message
                    )
                } else {
                    WrappedResponse(
                        response = apiHelper.json.decodeFromString(
                            GetComplaintHistoryResponse.serializer(),
                            wrapped.getResponseString()!!
                        ),
                        urlPath = path,
                        responseCode = responseCode,
                        responseMessage = message
                    )
                }
            } catch (e: Exception) {
                WrappedResponse(
                    urlPath = path,
                    responseCode = responseCode,
                    responseMessage = e.toString()
                )
            }
        }

        // Codes 993 and 995 show the connection text, others the message of the error body
        fun errorMessage(responseCode: String, body: String) =
            if (responseCode != "993" && responseCode != "995") {
                apiHelper.json.decodeFromString(
                    WrappedResponseError.serializer(),
                    body
                ).getErrorMessage()
            } else {
                apiHelper.config.getString("Please Check your Internet")
            }

        // ================= NO INTERNET =================
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            val json = apiHelper.json
            val cached =
                apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)

            val wrapped = json.decodeFromString(
                WrappedResultResponse.serializer(),
                cached
            )

            val result = if (!wrapped.getResponseString().isNullOrBlank()) {
                WrappedResponse(
                    response = json.decodeFromString(
                        GetComplaintHistoryResponse.serializer(),
                        extractResponse(wrapped, json)
                    ),
                    responseCode = "900",
                    urlPath = path,
                    responseMessage = apiHelper.config
                        .getString("Please Check your Internet")
                )
            } else {
                WrappedResponse(
                    response = null,
                    responseCode = "900",
                    urlPath = path,
                    responseMessage = apiHelper.config
                        .getString("Please Check your Internet")
                )
            }

            // Returns before the timestamp is set, so no signing or logging happens offline.
            scope.send(ErrorResult(result))
            return
        }

        if (AppUtils.isInstantApp2()) {
            "HUN_".checkStrings("_Skip_")
        }

        // Set before the try block, so the catch that calls timestamp.toLong() always parses a
        // millisecond count. The same value signs the body, goes out in BaseRequest, checks the
        // reply and tags the logs, so it must not change during the call.
        timestamp = System.currentTimeMillis().toString()

        // ================= REQUEST =================
        try {

            val httpClient = apiHelper.httpClient
            val response = httpClient.request {
                method = HttpMethod.Post
                url {
                    it.d(endpoints.resolveUrl(path))
                    it.protocol = URLProtocol.C
                }
                headers {
                    D(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }

                val requestPayload =
                    apiHelper.json.encodeToString(
                        GetComplaintHistoryRequest.serializer(),
                        session.toRequest()
                    )

                // These are filled after the payload is encoded but before the headers are
                // serialized for encryption, so the headers carry the current trimmed DeviceInfo
                // values.
                session.deviceHeaders.language = DeviceInfo.language.trim()
                session.deviceHeaders.latitude = DeviceInfo.latitude.trim()
                session.deviceHeaders.deviceId = DeviceInfo.deviceId.trim()
                session.deviceHeaders.deviceModel = DeviceInfo.deviceModel.trim()
                session.deviceHeaders.osVersion = DeviceInfo.osVersion.trim()
                session.deviceHeaders.sessionId = DeviceInfo.sessionId.trim()
                session.deviceHeaders.osType = DeviceInfo.osType.trim()
                session.deviceHeaders.ipAddress = DeviceInfo.ipAddress.trim()
                session.deviceHeaders.appVersion = DeviceInfo.appVersion.trim()
                session.deviceHeaders.longitude = DeviceInfo.longitude.trim()
                session.deviceHeaders.channel = DeviceInfo.channel.trim()

                val encryptedBody =
                    apiHelper.encrypt(
                        requestPayload,
                        apiHelper.json.encodeToString(
                            RequestHeaders.serializer(),
                            session.deviceHeaders.toRequestHeaders()
                        )
                    )

                // The signature covers the timestamp and the encrypted body. Both are sent
                // unchanged next to it in BaseRequest.
                val requestHash =
                    ApiHelper.computeSignature(timestamp, encryptedBody)

                setBody(
                    BaseRequest(
                        requestHash,
                        encryptedBody,
                        timestamp
                    )
                )
                ip.l.v(this, lm.b_2.a())
            }

            // The body is read once as text. It is reused for logging, error parsing, decoding and
            // caching.
            val rawResponse = response.body<String>()
            AnalyticsLogger.logStep("response_")

            apiHelper.logApiResponse(
                rawResponse,
                "3scale_customercare/customercare/complaintHistory",
                timestamp,
                response,
                session
            )

            // Non-2xx replies take their message from the error body. If that body or the cache
            // fails to decode, the exception reaches the generic catch and the result gets code
            // "999".
            if (!response.status.isSuccess()) {
                val responseCode = response.status.value.toString()
                val message = errorMessage(responseCode, rawResponse)
                scope.send(ErrorResult(storedResult(responseCode, message)))
            } else {
                val wrapped = apiHelper.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    rawResponse
                )

                // Verification outcome of the response: 0 verified, 1 not verified
                val result = when (ApiHelper.verifyResponse(wrapped, timestamp).ordinal) {
                    0 -> try {
                        val responseString = wrapped.getResponseString()
                        // A null, blank or literal "null" (any case) body counts as no data and
                        // falls back to the cache. The code defaults to "508" when the reply has
                        // none.
                        if (responseString != null
                            && responseString.lowercase(Locale.ENGLISH) != "null"
                            && !responseString.isBlank()
                        ) {
                            // The full raw envelope is stored, not the inner string. It has the
                            // shape the cache readers decode with WrappedResultResponse. Only
                            // verified replies with a usable body are stored.
                            val sharedKey = ApiHelper.sharedKeyFor(path, "")
                            if (sharedKey.isSecure) {
                                apiHelper.storage.saveSecure(sharedKey.key, rawResponse)
                            } else {
                                apiHelper.storage.save(sharedKey.key, rawResponse)
                            }
                            WrappedResponse(
                                response = apiHelper.json.decodeFromString(
                                    GetComplaintHistoryResponse.serializer(),
                                    responseString
                                ),
                                urlPath = path,
                                responseCode = wrapped.getResponseCode(),
                                responseMessage = wrapped.getResponseMessage()
                            )
                        } else {
                            val message = wrapped.getResponseMessage() ?: ""
                            val responseCode = wrapped.getResponseCode() ?: "508"
                            fallbackResult(responseCode, message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        AnalyticsLogger.logStepWithLabel("catch_", "Verified")
                        val message = wrapped.getResponseMessage() ?: ""
                        val responseCode = wrapped.getResponseCode() ?: "508"
                        fallbackResult(responseCode, message)
                    }

                    1 -> {
                        AnalyticsLogger.logStep("NotVerified_")
                        // The handler is told of the failed check before the cached data is
                        // returned with code "993".
                        SessionHandler.onNotVerified(path)
                        storedResult("993", errorMessage("993", ""))
                    }

                    // Ordinal 2 gives code "995", which shows the connection text with the cached
                    // data.
                    2 -> storedResult("995", errorMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }

                // Every 2xx outcome is sent as SuccessResult, including not-verified, code 995 and
                // cache fallbacks. Only the code inside tells them apart.
                scope.send(SuccessResult(result))
            }

        } catch (e: HttpRequestTimeoutException) {
            // Request and socket timeouts both reach the caller as "994" with the generic message,
            // plus any cached data.
            val loggedAt = logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", timestamp)
            ApiHelper.logApiCall(
                path,
                loggedAt,
                CodeDescription("994", ao.l.t1(e.toString())),
                session
            )
            val message = apiHelper.config.getString(fallbackMessage)
            scope.send(
                ErrorResult(fallbackResult("994", message))
            )

        } catch (e: ConnectException) {
            // The log records code "900", but the caller receives "994", the same as for timeouts.
            val loggedAt = logConnectFailure(e, "catch_", "Connection", timestamp)
            ApiHelper.logApiCall(
                path,
                loggedAt,
                CodeDescription("900", ao.l.t1(e.toString())),
                session
            )
            val message = apiHelper.config.getString(fallbackMessage)
            scope.send(
                ErrorResult(fallbackResult("994", message))
            )

        } catch (e: SocketTimeoutException) {
            val loggedAt = logSocketTimeout(e, "catch_", "SocketTimeoutException", timestamp)
            ApiHelper.logApiCall(
                path,
                loggedAt,
                CodeDescription("994", ao.l.t1(e.toString())),
                session
            )
            val message = apiHelper.config.getString(fallbackMessage)
            scope.send(
                ErrorResult(fallbackResult("994", message))
            )

        } catch (e: Exception) {
            val logged = logFailure(e, "catch_", "Exception")
            if (logged != null && ao.k_2.L0(logged, "504 Gateway", true)
                && path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.config.getString(fallbackMessage)
                scope.send(
                    ErrorResult(fallbackResult("994", message))
                )
            } else {
                val message = apiHelper.config.getString(fallbackMessage)
                scope.send(
                    ErrorResult(fallbackResult("999", message))
                )
            }
            // This runs after the result is sent and always logs code "999", whichever code was
            // sent.
            ApiHelper.logApiCall(
                path,
                timestamp.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                session
            )
        }
    }
}
