/*
 * Fetches the complaint history and sends the outcome into the given producer scope as an
 * ErrorResult or SuccessResult instead of returning it. When the device is offline it answers from
 * the cached response for the endpoint with code 900. Otherwise it encodes the request, refreshes
 * the session header fields, encrypts and signs both with a millisecond timestamp, and posts them.
 * A verified response is decoded and its raw text cached. Every other outcome is rebuilt from that
 * cache through storedResult or fallbackResult and tagged with the HTTP status or a local code
 * such as 993, 994, 995 or 999.
 */
package app.complaint

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.complaint2.GetComplaintHistoryResponse
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import app.dto.complaint.GetComplaintHistoryRequest
import app.debug.DebugText
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import complaint.GetComplaintHistoryModel
import app.settings.BaseRequest
import app.model.ErrorMessageResponse
import app.result.ErrorResult
import app.result.SuccessResult
import work.space.superapp.data.remote.dto.base.RequestHeaders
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope

/**
 * Each call goes through invoke. The instance keeps one timestamp, which invoke writes and then
 * reads back for signing, verification and logging within the same call.
 */
class ComplaintHistoryFetcher(
    private val apiHelper: ApiHelper,
    private val session: GetComplaintHistoryModel,
    private val endpoints: Environment2
) {

    private var timestamp: String = ""

    /**
     * The result goes out through scope.send, which suspends until the channel accepts it, so
     * callers read the result from the channel rather than from a return value.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {

        // The same path serves as the URL to resolve, the cache key, the log endpoint and the
        // endpoint field of every WrappedResponse, so changing it also moves the cache entry.
        val path = "3scale_customercare/customercare/complaintHistory"
        val fallbackMessage = "COMMON_SCREEN_lbl_something_wrong"

        // Result from the cached response; parse errors are not caught here
        fun storedResult(responseCode: String, message: String?): WrappedResponse<GetComplaintHistoryResponse> {
            // Exceptions from this decode propagate to the caller. In the non-success branch and
            // the 993 and 995 branches they are caught by the generic catch, so a corrupt cache
            // ends as a 999 ErrorResult.
            val wrapped = apiHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
            )
            // A null or blank inner string still yields a result, with null data but the caller's
            // code and message.
            return if (!wrapped.responseString.isNullOrBlank()) {
                WrappedResponse(
                    data = apiHelper.json.decodeFromString(
                        GetComplaintHistoryResponse.serializer(),
                        wrapped.responseString!!
                    ),
                    endpoint = path,
                    code = responseCode,
                    message = message
                )
            } else {
                WrappedResponse(
                    data = null,
                    endpoint = path,
                    code = responseCode,
                    message = message
                )
            }
        }

        // Result from the cached response; parse errors give a result without data
        fun fallbackResult(responseCode: String, message: String?): WrappedResponse<GetComplaintHistoryResponse> {
            // An undecodable cache entry yields a result with only the endpoint and code, so the
            // caller's message is dropped.
            val wrapped = try {
                apiHelper.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
                )
            } catch (_: Exception) {
                return WrappedResponse(endpoint = path, code = responseCode)
            }
            // Only null is screened here, unlike storedResult. A blank string reaches the decoder,
            // fails, and falls to the catch below.
            return try {
                if (wrapped.responseString == null) {
                    WrappedResponse(
                        endpoint = path,
                        code = responseCode,
                        message = message
                    )
                } else {
                    WrappedResponse(
                        data = apiHelper.json.decodeFromString(
                            GetComplaintHistoryResponse.serializer(),
                            wrapped.responseString!!
                        ),
                        endpoint = path,
                        code = responseCode,
                        message = message
                    )
                }
            } catch (e: Exception) {
                // The exception text replaces the caller's message in this case.
                WrappedResponse(
                    endpoint = path,
                    code = responseCode,
                    message = e.toString()
                )
            }
        }

        // Codes 993 and 995 show the connection text, others the message of the error body
        fun errorMessage(responseCode: String, body: String) =
            if (responseCode != "993" && responseCode != "995") {
                // For any code other than 993 and 995, the body must decode as
                // ErrorMessageResponse. A body that cannot be parsed throws, and the generic catch
                // turns the call into a 999 result.
                apiHelper.json.decodeFromString(
                    ErrorMessageResponse.serializer(),
                    body
                ).message
            } else {
                apiHelper.getStrings().getLabel("Please Check your Internet")
            }

        // ================= NO INTERNET =================
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            // This branch runs before the try block, so a cache entry that fails to decode
            // propagates out of invoke uncaught.
            val json = apiHelper.json
            val cached =
                apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)

            val wrapped = json.decodeFromString(
                WrappedResultResponse.serializer(),
                cached
            )

            val result = if (!wrapped.responseString.isNullOrBlank()) {
                WrappedResponse(
                    data = json.decodeFromString(
                        GetComplaintHistoryResponse.serializer(),
                        wrapped.responseString!!
                    ),
                    code = "900",
                    endpoint = path,
                    message = apiHelper.getStrings().getLabel("Please Check your Internet")
                )
            } else {
                WrappedResponse(
                    data = null,
                    code = "900",
                    endpoint = path,
                    message = apiHelper.getStrings().getLabel("Please Check your Internet")
                )
            }

            // Even when cached data is present it is sent as an ErrorResult with code 900. The
            // return also skips the network request entirely.
            scope.send(ErrorResult(result))
            return
        }

        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_" + "_Skip_")
        }

        timestamp = System.currentTimeMillis().toString()

        // ================= REQUEST =================
        try {

            val httpClient = apiHelper.getHttpClient()
            val response = httpClient.request {
                method = HttpMethod.Post
                url {
                    takeFrom(endpoints.resolveUrl(path))
                    // The scheme is forced to HTTPS whatever scheme resolveUrl returns.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }

                // The cast throws ClassCastException if toRequestModel returns another type. That
                // exception lands in the generic catch and gives a 999 result.
                val requestPayload =
                    apiHelper.json.encodeToString(
                        GetComplaintHistoryRequest.serializer(),
                        session.toRequestModel() as GetComplaintHistoryRequest
                    )

                // These are filled after the payload is encoded but before the headers are
                // serialized for encryption, so the headers carry the session's current trimmed
                // values.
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

                // The header JSON is serialized from requestHeadersModel after the assignments
                // above, so encrypt sees the refreshed values together with the payload.
                val encryptedBody =
                    apiHelper.encrypt(
                        requestPayload,
                        apiHelper.json.encodeToString(
                            RequestHeaders.serializer(),
                            session.requestHeadersModel.toRequestModel()
                        )
                    )

                // The signature uses the same timestamp that is sent in BaseRequest, so both must
                // come from the field rather than from a fresh clock read.
                val requestHash =
                    ApiHelper.computeSignature(timestamp, encryptedBody)

                setBody(
                    BaseRequest(
                        requestHash,
                        encryptedBody,
                        timestamp
                    )
                )
                contentType(ContentType.Application.Json)
            }

            // The body is read once as text and reused for debug output, logging, error parsing,
            // decoding and caching.
            val rawResponse = response.body<String>()
            DebugText.of("response_" + rawResponse)

            apiHelper.logApiResponse(
                rawResponse,
                "3scale_customercare/customercare/complaintHistory",
                timestamp,
                response,
                session
            )

            // For a non-2xx status the numeric code becomes the result code, for example 500
            // becomes "500". The message comes from the error body, and the data comes from the
            // cache.
            if (!response.status.isSuccess()) {
                val responseCode = response.status.value.toString()
                val message = errorMessage(responseCode, rawResponse)
                scope.send(ErrorResult(storedResult(responseCode, message)))
            } else {
                // A 2xx body that is not a valid WrappedResultResponse throws here and ends in the
                // generic 999 branch.
                val wrapped = apiHelper.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    rawResponse
                )

                // Verification outcome of the response: 0 verified, 1 not verified
                val result = when (ApiHelper.verifyResponse(wrapped, timestamp).ordinal) {
                    // In the verified branch, any decode or cache failure is caught below and
                    // replaced by a fallbackResult, so a result is still produced.
                    0 -> try {
                        val responseString = wrapped.responseString
                        // A null, blank or literal null text in any letter case counts as no data.
                        // For example, "NULL" goes to fallbackResult with the wrapper's code, or
                        // "508" when that code is missing.
                        if (responseString != null
                            && responseString.lowercase(Locale.ENGLISH) != "null"
                            && !responseString.isBlank()
                        ) {
                            val data = apiHelper.json.decodeFromString(
                                GetComplaintHistoryResponse.serializer(),
                                responseString
                            )
                            // The whole raw response is stored, not the inner string, because
                            // storedResult and fallbackResult decode it first as a
                            // WrappedResultResponse.
                            val sharedKey = ApiHelper.buildCacheKey(path, "")
                            if (sharedKey.isLocal) {
                                apiHelper.getCache().putString(sharedKey.key, rawResponse)
                            } else {
                                apiHelper.getCache().putLocalString(sharedKey.key, rawResponse)
                            }
                            // The code and message come from the wrapper, not from the HTTP
                            // status.
                            WrappedResponse(
                                data = data,
                                endpoint = path,
                                code = wrapped.code,
                                message = wrapped.message
                            )
                        } else {
                            val message = wrapped.message ?: ""
                            val responseCode = wrapped.code ?: "508"
                            fallbackResult(responseCode, message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        // A parse failure of responseString or a cache write error is recorded
                        // here before the cached fallback is used.
                        DebugText.of("catch_" + e.toString() + "Verified")
                        val message = wrapped.message ?: ""
                        val responseCode = wrapped.code ?: "508"
                        fallbackResult(responseCode, message)
                    }

                    // In the unverified branch the result carries code 993 with the connection
                    // label as its message, cached data if any, and an analytics event for the
                    // path.
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(path)
                        storedResult("993", errorMessage("993", ""))
                    }

                    // Ordinal 2 is handled like 993 but with code 995, so it uses the same
                    // connection label and cached data.
                    2 -> storedResult("995", errorMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }

                // All verification outcomes, including the cache fallbacks with 993, 995 or the
                // wrapper code, are sent as SuccessResult. Only non-2xx responses and exceptions
                // produce an ErrorResult.
                scope.send(SuccessResult(result))
            }

        } catch (e: HttpRequestTimeoutException) {
            DebugText.of("catch_" + e.message + "HttpRequestTimeoutException")
            // A request timeout is logged and sent with code 994, with the data taken from the
            // cache.
            val loggedAt = timestamp.toLong()
            ApiHelper.logApiCall(
                path,
                loggedAt,
                CodeDescription("994", ao.l.t1(e.toString())),
                session
            )
            val message = apiHelper.getStrings().getLabel(fallbackMessage)
            scope.send(
                ErrorResult(fallbackResult("994", message))
            )

        } catch (e: ConnectException) {
            DebugText.of("catch_" + e.message + "Connection")
            // A connection failure is logged as 900 but sent with result code 994, so the log code
            // and the result code differ.
            val loggedAt = timestamp.toLong()
            ApiHelper.logApiCall(
                path,
                loggedAt,
                CodeDescription("900", ao.l.t1(e.toString())),
                session
            )
            val message = apiHelper.getStrings().getLabel(fallbackMessage)
            scope.send(
                ErrorResult(fallbackResult("994", message))
            )

        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_" + e.message + "SocketTimeoutException")
            // A socket timeout is handled the same way as a request timeout: code 994 in both the
            // log and the result.
            val loggedAt = timestamp.toLong()
            ApiHelper.logApiCall(
                path,
                loggedAt,
                CodeDescription("994", ao.l.t1(e.toString())),
                session
            )
            val message = apiHelper.getStrings().getLabel(fallbackMessage)
            scope.send(
                ErrorResult(fallbackResult("994", message))
            )

        } catch (e: Exception) {
            val logged = e.message
            DebugText.of("catch_" + logged + "Exception")
            if (logged != null && ao.k_2.L0(logged, "504 Gateway", true)
                && path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.getStrings().getLabel(fallbackMessage)
                scope.send(
                    ErrorResult(fallbackResult("994", message))
                )
            } else {
                // Any other exception gives code 999 with the generic label, and the data comes
                // from the cache through fallbackResult.
                val message = apiHelper.getStrings().getLabel(fallbackMessage)
                scope.send(
                    ErrorResult(fallbackResult("999", message))
                )
            }
            // The log call runs only after send completes, so the result reaches the channel
            // before the 999 entry is logged.
            ApiHelper.logApiCall(
                path,
                timestamp.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                session
            )
        }
    }
}
