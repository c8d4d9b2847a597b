/*
 * Sends the POST that switches barring in provisioning settings and reports the outcome to a
 * FlowCollector as a SuccessResult or ErrorResult wrapping a BarringResponse. invoke takes one of
 * three paths: with no network it replays the cached reply, under AppUtils.isTrueConfig it emits a
 * response decoded from an empty JSON object, and otherwise it signs and sends the request. A
 * verified reply with a usable body is cached under a key from ApiHelper.buildCacheKey. The
 * helpers cachedResult and cachedResultOrError read that same cache back to fill error and
 * unverified results. The header fields in preferenceManager.requestHeadersModel are overwritten
 * from AppSession on every online call before they are encoded.
 */
package app.provision.settings

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import appstate.AppUtils
import app.analytics4.AnalyticsTracker as VerificationMonitor
import app.debug.DebugText as DebugLog
import work.space.superapp.domain.models.base.BaseRequestModel as PreferenceStore
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.result.ErrorResult
import app.result.SuccessResult
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.request
import io.ktor.client.request.headers
import app.crypto.CryptoUtil
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import caltetia.BarringResponse
import caltetia.request.BarringRequest

/**
 * Every constructor property is a val, so each invoke call reads AppSession and the cache afresh
 * rather than keeping results between calls.
 */
class BarringSwitchCoroutine(
    private val context: ApiHelper,
    private val preferenceManager: PreferenceStore,
    private val networkConfig: Environment2
) {
    /**
     * This relative endpoint path is resolved against networkConfig for the request. It is also
     * the input to the cache key and the tag on every WrappedResponse and log entry.
     */
    private val URL =
        "3scale_provisioningsettings/provisioning_settings/switch/barring"

    /**
     * Results go out through flow rather than being returned, so callers must collect them from
     * the collector they pass in.
     */
    suspend operator fun invoke(flow: FlowCollector<Any>) {
        // On the offline path no request is made. The cached reply is emitted as an ErrorResult
        // with code 900 and the offline label, carrying the cached BarringResponse when it
        // decodes.
        if (!AppUtils.isNetworkConnected(context.context)) {
            val cached = context.getCachedResponse(
                URL,
                "",
                ScreenMode.NORMAL
            )
            // A cache entry that fails to decode becomes null here instead of throwing, so the
            // offline path still emits a result, just with a null body.
            val wrapped = try {
                context.json.decode(cached, WrappedResultResponse.serializer())
            } catch (e: Exception) {
                null
            }
            val errorString = wrapped?.responseString

            // Both branches use the same code and label and differ only in whether a
            // BarringResponse is attached. If the inner JSON fails to decode, the first branch
            // also leaves it null.
            val response = if (errorString != null && !errorString.isBlank()) {
                val innerJson = errorString
                val barringResponse = try {
                    context.json.decode(
                        jsonString = innerJson,
                        deserializer = BarringResponse.serializer()
                    ) as BarringResponse
                } catch (e: Exception) {
                    null
                }
                WrappedResponse(
                    barringResponse,
                    URL,
                    "900",
                    context.getStrings().getLabel("Please Check your Internet")
                )
            } else {
                WrappedResponse<BarringResponse>(
                    null,
                    URL,
                    "900",
                    context.getStrings().getLabel("Please Check your Internet")
                )
            }
            flow.emit(ErrorResult(response))
        } else {
            // Under this config flag no request is sent. The success result holds a
            // BarringResponse decoded from an empty JSON object, with code 992 and no message.
            if (AppUtils.isTrueConfig()) {
                DebugLog.of("HUN_", "_HUN_")
                val jsonProvider = context.json
                val response =
                    jsonProvider.decode(
                        jsonString = "{}",
                        deserializer = BarringResponse.serializer()
                    ) as BarringResponse
                flow.emit(
                    SuccessResult(
                        WrappedResponse(
                            response,
                            URL,
                            "992"
                        )
                    )
                )
            } else {
                // The timestamp is captured once and reused for the signature, the BaseRequest
                // envelope, verifyResponse and logging, so all of them agree for this call.
                val timestamp = System.currentTimeMillis().toString()
                try {
                    // The builder lambda runs inside request, so failures while encoding the body
                    // or headers reach the catch blocks below just as network errors do.
                    val response = context.getHttpClient().request {
                        method = HttpMethod.Post
                        // HTTPS is forced whatever scheme networkConfig.resolveUrl returns.
                        url { takeFrom(networkConfig.resolveUrl(URL)); protocol = URLProtocol.HTTPS }
                        // The user_key header value is produced at runtime by
                        // CryptoUtil.decryptTrimmed from a stored constant.
                        headers { append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")) }
                        // The cast requires preferenceManager.toRequestModel() to return a
                        // BarringRequest. Any other type throws ClassCastException, which the
                        // general Exception catch turns into a 999 result.
                        val body =
                            context.json.encode(
                                serializer = BarringRequest.serializer(),
                                value = preferenceManager.toRequestModel() as BarringRequest
                            )
                        // These session values must be copied into requestHeadersModel before the
                        // headers are encoded below. Because the model is held by
                        // preferenceManager, the values stay there after this call.
                        preferenceManager.requestHeadersModel.primaryMsisdn =
                            AppSession.primaryMsisdn.trim().toString()
                        preferenceManager.requestHeadersModel.secondaryMsisdn =
                            AppSession.secondaryMsisdn.trim().toString()
                        preferenceManager.requestHeadersModel.isGuest =
                            AppSession.isGuest.trim().toString()
                        preferenceManager.requestHeadersModel.language =
                            AppSession.savedLanguage.trim().toString()
                        preferenceManager.requestHeadersModel.subscriberType =
                            AppSession.subscriberType.trim().toString()
                        preferenceManager.requestHeadersModel.token =
                            AppSession.token.trim().toString()
                        preferenceManager.requestHeadersModel.subToken =
                            AppSession.subToken.trim().toString()
                        preferenceManager.requestHeadersModel.network =
                            AppSession.network.trim().toString()
                        preferenceManager.requestHeadersModel.csvSegmentIds =
                            AppSession.csvSegmentIds.trim().toString()
                        preferenceManager.requestHeadersModel.segmentIds =
                            AppSession.segmentIds.trim().toString()
                        preferenceManager.requestHeadersModel.fcmId =
                            AppSession.fcmId.trim().toString()
                        val headers = context.json.encode(
                            serializer = RequestHeaders.serializer(),
                            value = preferenceManager.requestHeadersModel.toRequestModel()
                        )
                        // The encoded body and headers become one payload, and the checksum is
                        // computed over that exact string with the same timestamp. Re-encoding
                        // either part after this point would make the checksum no longer match.
                        val payload = context.buildRequestBody(body, headers)
                        val checksum = ApiHelper.computeSignature(timestamp, payload)
                        setBody(
                            BaseRequest(
                                checksum,
                                payload,
                                timestamp
                            )
                        )
                        contentType(ContentType.Application.Json)
                    }
                    // The body is read as a String first so the raw text can be logged, cached
                    // verbatim, and then decoded twice: first the envelope, then the inner
                    // responseString.
                    val responseBody = response.body<String>()
                    DebugLog.of("response_")
                    context.logResponse(responseBody, URL, timestamp, response, preferenceManager)
                    // Only a 2xx status is decoded as a WrappedResultResponse. Other statuses take
                    // the error branch with the HTTP status number as the code.
                    if (response.status.isSuccess()) {
                        val result = context.json.decode(responseBody, WrappedResultResponse.serializer())
                        // The when branches on the ordinal of the verification outcome. Ordinal 0
                        // is accepted, 1 gives code 993 and is tracked, and 2 gives code 995. Any
                        // other ordinal throws, which the general catch reports as 999.
                        val wrappedResponse = when (ApiHelper.verifyResponse(result, timestamp).ordinal) {
                            0 -> try {
                                val responseString = result.responseString
                                // Null, blank and the literal text null in any letter case are
                                // rejected. For example, "NULL" lowercases to "null" and falls to
                                // the else branch, which uses result.code, or 508 when the code is
                                // absent.
                                if (responseString != null &&
                                    responseString.lowercase(Locale.ENGLISH) != "null" &&
                                    !responseString.isBlank()
                                ) {
                                    // Keep the verified response for later offline use.
                                    val key = ApiHelper.buildCacheKey(URL, "")
                                    // The whole envelope text is stored, not only responseString,
                                    // because every reader of this cache decodes it as a
                                    // WrappedResultResponse first.
                                    if (key.isLocal) {
                                        context.getCache().putString(key.key, responseBody)
                                    } else {
                                        context.getCache().putLocalString(key.key, responseBody)
                                    }
                                    // The cache is written before this decode. A responseString
                                    // that fails here is therefore still cached, and it lands in
                                    // the catch below with result.code or 508.
                                    val barringResponse = context.json.decode(
                                        jsonString = responseString,
                                        deserializer = BarringResponse.serializer()
                                    ) as BarringResponse
                                    WrappedResponse(barringResponse, URL, result.code, result.message)
                                } else {
                                    val message = result.message ?: ""
                                    val code = result.code ?: "508"
                                    cachedResultOrError(code, message)
                                }
                            } catch (e: Exception) {
                                e.toString()
                                DebugLog.of("catch_", "Verified")
                                val message = result.message ?: ""
                                val code = result.code ?: "508"
                                cachedResultOrError(code, message)
                            }
                            // Ordinal 1 is tracked under URL and built from the cache with code
                            // 993; errorMessage returns the offline label for 993. If the cache
                            // cannot be decoded, cachedResult throws, and the general catch then
                            // emits 999.
                            1 -> {
                                DebugLog.of("NotVerified_")
                                VerificationMonitor.track(URL)
                                cachedResult("993", errorMessage("993", ""))
                            }
                            // Code 995 also gets the offline label and, like 993, is emitted as a
                            // SuccessResult.
                            2 -> cachedResult("995", errorMessage("995", ""))
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // All three verification outcomes are emitted as SuccessResult and are
                        // told apart only by the code inside the WrappedResponse.
                        flow.emit(SuccessResult(wrappedResponse))
                    } else {
                        // A 500 status, for example, becomes code "500". errorMessage then decodes
                        // responseBody as ErrorResponse, so a body that is not JSON throws into
                        // the general catch and is emitted as 999.
                        val code = response.status.value.toString()
                        val message = errorMessage(code, responseBody)
                        flow.emit(ErrorResult(cachedResult(code, message)))
                    }
                } catch (e: HttpRequestTimeoutException) {
                    // The request start time in milliseconds is passed to logApiCall with code
                    // 994. The emitted result also uses 994 and the generic something-wrong label.
                    val duration = run { DebugLog.of("catch_", "HttpRequestTimeoutException"); timestamp.toLong() }
                    ApiHelper.logApiCall(
                        URL,
                        duration,
                        CodeDescription(
                            "994",
                            e.toString().trimIndent()
                        ),
                        preferenceManager
                    )
                    val errorMsg =
                        context.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    val wrappedResponse = cachedResultOrError("994", errorMsg)
                    flow.emit(
                        ErrorResult(wrappedResponse)
                    )
                } catch (e: ConnectException) {
                    // Connection failures are logged with code 900 but emitted with code 994, the
                    // same code the timeout branches emit.
                    val duration = run { DebugLog.of("catch_", "Connection"); timestamp.toLong() }
                    ApiHelper.logApiCall(
                        URL,
                        duration,
                        CodeDescription(
                            "900",
                            e.toString().trimIndent()
                        ),
                        preferenceManager
                    )
                    val errorMsg =
                        context.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    val wrappedResponse = cachedResultOrError("994", errorMsg)
                    flow.emit(
                        ErrorResult(wrappedResponse)
                    )
                } catch (e: SocketTimeoutException) {
                    // A socket timeout is handled like a request timeout: it is logged and emitted
                    // as 994.
                    val duration = run { DebugLog.of("catch_", "SocketTimeoutException"); timestamp.toLong() }
                    ApiHelper.logApiCall(
                        URL,
                        duration,
                        CodeDescription(
                            "994",
                            e.toString().trimIndent()
                        ),
                        preferenceManager
                    )
                    val errorMsg =
                        context.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    val wrappedResponse = cachedResultOrError("994", errorMsg)
                    flow.emit(
                        ErrorResult(wrappedResponse)
                    )
                } catch (e: Exception) {
                    // All other failures end here, including decode errors, cast failures and
                    // throws from cachedResult or errorMessage. Both branches emit the generic
                    // label: 994 when the message mentions a 504 gateway and URL equals the
                    // payment path, 999 otherwise.
                    val errorString = run { DebugLog.of("catch_", "Exception"); e.message }
                    if (errorString != null && errorString.contains("504 Gateway", true) &&
                        URL == "3scale_payment/payment/epayment/wallet/payment"
                    ) {
                        val errorMsg =
                            context.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                        val wrappedResponse = cachedResultOrError("994", errorMsg)
                        flow.emit(
                            ErrorResult(wrappedResponse)
                        )
                    } else {
                        val errorMsg =
                            context.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                        val wrappedResponse = cachedResultOrError("999", errorMsg)
                        flow.emit(
                            ErrorResult(wrappedResponse)
                        )
                    }
                    // This block logs after emitting, unlike the other catch blocks. It always
                    // logs code 999, even when 994 was emitted.
                    val duration = timestamp.toLong()
                    ApiHelper.logApiCall(
                        URL,
                        duration,
                        CodeDescription(
                            "999",
                            e.toString().trimIndent()
                        ),
                        preferenceManager
                    )
                }
            }
        }
    }

    // Codes 993 and 995 use the offline message; other codes read it from the error body.
    private fun errorMessage(code: String, body: String): String =
        if (code != "993" && code != "995") {
            // For any other code, the body must be JSON matching ErrorResponse. A null error field
            // becomes an empty string, and a body that is not JSON throws to the caller.
            context.json.decode(body, ErrorResponse.serializer()).error ?: ""
        } else {
            context.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached barring response, if there is one, with the given code and message.
    private fun cachedResult(code: String, message: String?): WrappedResponse<BarringResponse?> {
        // Unlike in cachedResultOrError, decode failures here propagate to the caller; inside
        // invoke they reach the general Exception catch.
        val cached = context.json.decode(
            context.getCachedResponse(URL, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = cached.responseString
        // A null or blank responseString gives a null body with the given code and message.
        // Otherwise the inner JSON is decoded, and a decode failure throws.
        return if (responseString != null && !responseString.isBlank()) {
            val barringResponse = context.json.decode(
                cached.responseString!!,
                BarringResponse.serializer()
            ) as BarringResponse
            WrappedResponse(barringResponse, URL, code, message)
        } else {
            WrappedResponse<BarringResponse?>(null, URL, code, message)
        }
    }

    // Like cachedResult, but never fails: unreadable cache data gives an empty response.
    private fun cachedResultOrError(code: String, message: String?): WrappedResponse<BarringResponse?> {
        // An unreadable cache returns early with the code but no message, so the caller's message
        // is dropped in that case.
        val cached = try {
            context.json.decode(
                context.getCachedResponse(URL, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse<BarringResponse?>(null, URL, code)
        }
        return try {
            // Only null is checked here, so a blank responseString goes on to decode. If that
            // decode fails, the catch below returns a null body.
            if (cached.responseString == null) {
                WrappedResponse<BarringResponse?>(null, URL, code, message)
            } else {
                val barringResponse = context.json.decode(
                    cached.responseString!!,
                    BarringResponse.serializer()
                ) as BarringResponse
                WrappedResponse(barringResponse, URL, code, message)
            }
        } catch (e: Exception) {
            // Here the caller's message is replaced by the exception text. For example, a corrupt
            // cached body with code 994 yields a null body, code 994, and the exception's toString
            // as the message.
            WrappedResponse<BarringResponse?>(null, URL, code, e.toString())
        }
    }
}
