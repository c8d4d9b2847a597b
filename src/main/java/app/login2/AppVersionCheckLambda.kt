/*
 * Runs one app-version check against the verifyAppVersion endpoint and hands the outcome to a flow
 * collector, falling back to the last cached response whenever the live one can't be used. With no
 * network it builds an error from the cache and sends no request. Otherwise it copies session
 * values into the store's headers model, posts a signed body stamped with the current time, and
 * checks the reply with ApiHelper.verifyResponse using that same timestamp. A verified, non-empty
 * payload is written to the cache; other outcomes pair cached data, when it decodes, with a status
 * code and a message. Exceptions thrown inside the request block are caught by type and turned
 * into error results carrying a code.
 */
package app.login2

import io.ktor.client.plugins.HttpRequestTimeoutException
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.appversion.AppVersionResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.empty.AmountListRequest
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.VerificationState
import app.remote2.WrappedResultResponse
import app.session5.EmptyModel
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * The helper supplies the JSON codec, HTTP client, cache, label strings and logging. The store
 * provides the request and headers models for the body and is passed to every log call. The
 * environment turns the endpoint path into a full URL.
 */
class AppVersionCheckLambda(
    private val verifier: ApiHelper,
    private val store: EmptyModel,
    private val endpoints: Environment2
) {
    /**
     * Suspends for the whole request. The collector gets SuccessResult whenever the HTTP status is
     * a success, even if the data inside came from the cache or is null. Every other outcome
     * arrives as ErrorResult, so callers must check the code and data as well as the result type.
     */
    suspend operator fun invoke(flowScope: FlowCollector<BaseResult<WrappedResponse<AppVersionResponse>, WrappedResponse<AppVersionResponse>>>) {
        // The same codec decodes the live response and the cached copies, so both must share the
        // WrappedResultResponse layout.
        val json = verifier.json()

        // The connectivity check runs before any client or timestamp is created, so nothing is
        // timed or logged on the offline path.
        if (!AppUtils.isNetworkConnected(verifier.context)) {
            val value: WrappedResponse<AppVersionResponse> = try {
                // Uses the same path and empty second argument that buildCacheKey gets when a
                // verified response is stored below, so this read targets that stored entry.
                val cache = verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                val wrapped = json.decode(cache, WrappedResultResponse.serializer())
                // The cache holds the whole wrapped response, so the payload is pulled out with
                // requireData only when responseString is non-blank. All three offline outcomes
                // use code "900" and the connectivity label.
                if (!wrapped.responseString.isNullOrBlank()) {
                    val data = json.decode(CommonHelpers.requireData(wrapped, json), AppVersionResponse.serializer())
                    WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", "900", verifier.getStrings().getLabel("Please Check your Internet"))
                } else {
                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "900", verifier.getStrings().getLabel("Please Check your Internet"))
                }
            } catch (e: Exception) {
                // A missing or malformed cache entry gives the same code and label with null data,
                // so the offline path ends with an ErrorResult rather than an exception from the
                // cache.
                WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "900", verifier.getStrings().getLabel("Please Check your Internet"))
            }
            flowScope.emit(ErrorResult(value))
            return
        }

        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }

        // Captured once and reused for the signature, BaseRequest, verifyResponse and every log
        // call, so signing and verifying refer to the same moment.
        val t1Ms = System.currentTimeMillis()
        val t1 = t1Ms.toString()

        try {
            val client = verifier.getHttpClient()
            val call = client.post {
                url {
                    takeFrom(endpoints.resolveUrl("3scale_customercare/customercare/verifyAppVersion"))
                    // Forces HTTPS after resolving, whatever scheme resolveUrl returned.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is held encrypted and decrypted on each call.
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                // The request data comes from the store's request model and is encoded here. The
                // headers model is filled in next and encoded separately below.
                val requestData = json.encode(AmountListRequest.serializer(), store.toRequestModel())
                // These assignments change the store's shared headers model, so later users of the
                // store see the new session values. They must stay ahead of the encode below, or
                // stale headers would be signed and sent.
                store.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                store.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                store.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
                store.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
                store.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
                store.requestHeadersModel.token = AppSession.getToken().trim()
                store.requestHeadersModel.subToken = AppSession.getSubToken().trim()
                store.requestHeadersModel.network = AppSession.getNetwork().trim()
                store.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                store.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
                store.requestHeadersModel.fcmId = AppSession.getFcmId().trim()
                val baseData = json.encode(RequestHeaders.serializer(), store.requestHeadersModel.toRequestModel())
                // The signature covers the combined body together with t1, and BaseRequest carries
                // the signature, body and timestamp side by side.
                val requestBody = verifier.buildRequestBody(requestData, baseData)
                setBody(BaseRequest(ApiHelper.computeSignature(t1, requestBody), requestBody, t1))
                contentType(ContentType.Application.Json)
            }

            // The body is read as text before the status is checked, so it can be logged and then
            // decoded as either a wrapped result or a WrappedResponseError.
            val responseStr = call.body<String>()
            DebugText.of("response_")
            // Logging comes before branching, so failed statuses are logged too.
            verifier.logApiResponse(responseStr, "3scale_customercare/customercare/verifyAppVersion", t1, call, store)

            if (call.status.isSuccess()) {
                val decoded = json.decode(responseStr, WrappedResultResponse.serializer())
                // The when has no else branch and is used as a value, so these three states must
                // cover every VerificationState.
                val result: WrappedResponse<AppVersionResponse> = when (ApiHelper.verifyResponse(decoded, t1)) {
                    VerificationState.Verified -> try {
                        val responseString = decoded.responseString
                        // Null, blank or the literal text "null" in any case counts as empty; for
                        // example "NULL" lowercases to "null". Locale.ENGLISH keeps that
                        // lowercasing the same on every device. An empty payload takes the
                        // server's code, or "508" if there is none, and the server's description
                        // or "", and pairs them with cached data.
                        if (responseString == null || responseString.lowercase(Locale.ENGLISH) == "null" || responseString.isBlank()) {
                            val errorMsg = decoded.responseDesc ?: ""
                            val code = decoded.responseCode ?: "508"
                            try {
                                val cachedResponse =
                                    verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                                val wrappedResult = json.decode(cachedResponse, WrappedResultResponse.serializer())
                                try {
                                    // Only null is tested here, not blank, so a cached "" reaches
                                    // the decode, throws, and lands in the catch below with the
                                    // exception text as the message.
                                    if (wrappedResult.responseString == null) {
                                        WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code, errorMsg)
                                    } else {
                                        val data = json.decode(wrappedResult.responseString!!, AppVersionResponse.serializer())
                                        WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", code, errorMsg)
                                    }
                                } catch (e: Exception) {
                                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code, e.toString())
                                }
                            } catch (e: Exception) {
                                // When the cache can't be read or decoded, the message argument is
                                // left out, so WrappedResponse's default message applies.
                                WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code)
                            }
                        } else {
                            // Only a verified, non-empty response gets here, and the full raw
                            // response text is stored, wrapper included, which is why every cache
                            // reader decodes WrappedResultResponse first. The isLocal flag chooses
                            // between the two cache writers.
                            val cacheKey = ApiHelper.buildCacheKey("3scale_customercare/customercare/verifyAppVersion", "")
                            if (cacheKey.isLocal) {
                                verifier.getCache().putString(cacheKey.key, responseStr)
                            } else {
                                verifier.getCache().putLocalString(cacheKey.key, responseStr)
                            }

                            // The cache is written before this decode. If the decode throws, the
                            // catch below reads back the entry just stored and fails on the same
                            // payload, so the result has null data and the exception text as its
                            // message.
                            val data = json.decode(responseString, AppVersionResponse.serializer())
                            WrappedResponse(
                                data,
                                "3scale_customercare/customercare/verifyAppVersion",
                                decoded.responseCode,
                                decoded.responseDesc
                            )
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        // Same fallback as the empty-payload case: the server's code or "508", and
                        // the server's description or "".
                        val errorMsg = decoded.responseDesc ?: ""
                        val code = decoded.responseCode ?: "508"
                        try {
                            val cachedResponse =
                                verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                            val wrappedResult = json.decode(cachedResponse, WrappedResultResponse.serializer())
                            try {
                                if (wrappedResult.responseString == null) {
                                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code, errorMsg)
                                } else {
                                    val data = json.decode(wrappedResult.responseString!!, AppVersionResponse.serializer())
                                    WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", code, errorMsg)
                                }
                            } catch (e: Exception) {
                                WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code, e.toString())
                            }
                        } catch (e: Exception) {
                            WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code)
                        }
                    }

                    // Analytics records the path, and the result uses code "993" with the
                    // connectivity label. The cache read here has no try of its own, so a missing
                    // or malformed entry throws to the final catch and is emitted as an
                    // ErrorResult with code "999".
                    VerificationState.NotVerified -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track("3scale_customercare/customercare/verifyAppVersion")
                        val errorMsg = verifier.getStrings().getLabel("Please Check your Internet")
                        val cachedResponse =
                            verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                        val wrappedResult = json.decode(cachedResponse, WrappedResultResponse.serializer())
                        if (!wrappedResult.responseString.isNullOrBlank()) {
                            val data = json.decode(wrappedResult.responseString!!, AppVersionResponse.serializer())
                            WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", "993", errorMsg)
                        } else {
                            WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "993", errorMsg)
                        }
                    }

                    // Same as the NotVerified branch but with code "995" and no analytics event.
                    // Cache failures also fall through to the final catch.
                    VerificationState.ResponseIsEmpty -> {
                        val errorMsg = verifier.getStrings().getLabel("Please Check your Internet")
                        val cachedResponse =
                            verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                        val wrappedResult = json.decode(cachedResponse, WrappedResultResponse.serializer())
                        if (!wrappedResult.responseString.isNullOrBlank()) {
                            val data = json.decode(wrappedResult.responseString!!, AppVersionResponse.serializer())
                            WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", "995", errorMsg)
                        } else {
                            WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "995", errorMsg)
                        }
                    }
                }
                // Sent as success even for "993", "995", "508" or cached data, because the HTTP
                // status was a success.
                flowScope.emit(SuccessResult(result))
            } else {
                // The numeric status becomes the code; for example a 404 gives "404". For "993" or
                // "995" the message is the connectivity label. Otherwise the body is decoded as
                // WrappedResponseError and its error field becomes the message. If that decode
                // throws, the final catch emits code "999" instead.
                val code = call.status.value.toString()
                val errorData = if (code == "993" || code == "995")
                    verifier.getStrings().getLabel("Please Check your Internet")
                else
                    json.decode(responseStr, WrappedResponseError.serializer()).error
                // This cache read isn't guarded, so a failure here also ends in the final catch.
                val cache = verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                val wrapped = json.decode(cache, WrappedResultResponse.serializer())
                val value: WrappedResponse<AppVersionResponse> = if (!wrapped.responseString.isNullOrBlank()) {
                    val data = json.decode(wrapped.responseString!!, AppVersionResponse.serializer())
                    WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", code, errorData)
                } else {
                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code, errorData)
                }
                flowScope.emit(ErrorResult(value))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The elapsed time comes from the exception and t1, and the timeout is logged under
            // "994" before the fallback is built.
            val t2 = CommonHelpers.requestTime(
                e,
                "catch_",
                "HttpRequestTimeoutException",
                t1
            )
            ApiHelper.logApiCall("3scale_customercare/customercare/verifyAppVersion", t2, CodeDescription("994", e.toString().trimIndent()), store)
            val errorData = verifier.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            // The outer try covers reading and decoding the cache and drops the message on
            // failure. The inner try covers the payload decode and puts the exception text in the
            // message. Otherwise the message is the generic something-wrong label.
            val value: WrappedResponse<AppVersionResponse> = try {
                val cache = verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                val wrapped = json.decode(cache, WrappedResultResponse.serializer())
                try {
                    if (wrapped.responseString == null) {
                        WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994", errorData)
                    } else {
                        val data = json.decode(wrapped.responseString!!, AppVersionResponse.serializer())
                        WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", "994", errorData)
                    }
                } catch (e: Exception) {
                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994", e.toString())
                }
            } catch (e: Exception) {
                WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994")
            }
            flowScope.emit(ErrorResult(value))
        } catch (e: ConnectException) {
            val t2 = CommonHelpers.requestTime(
                e,
                "catch_",
                "Connection",
                t1
            )
            // The log entry uses "900", but the emitted result below carries "994".
            ApiHelper.logApiCall("3scale_customercare/customercare/verifyAppVersion", t2, CodeDescription("900", e.toString().trimIndent()), store)
            val errorData = verifier.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            val value: WrappedResponse<AppVersionResponse> = try {
                val cache = verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                val wrapped = json.decode(cache, WrappedResultResponse.serializer())
                try {
                    if (wrapped.responseString == null) {
                        WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994", errorData)
                    } else {
                        val data = json.decode(wrapped.responseString!!, AppVersionResponse.serializer())
                        WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", "994", errorData)
                    }
                } catch (e: Exception) {
                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994", e.toString())
                }
            } catch (e: Exception) {
                WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994")
            }
            flowScope.emit(ErrorResult(value))
        } catch (e: SocketTimeoutException) {
            // Handled like HttpRequestTimeoutException, with "994" both logged and emitted. These
            // specific catches must come before the general Exception catch, or it would take
            // them.
            val t2 = CommonHelpers.requestTime(
                e,
                "catch_",
                "SocketTimeoutException",
                t1
            )
            ApiHelper.logApiCall("3scale_customercare/customercare/verifyAppVersion", t2, CodeDescription("994", e.toString().trimIndent()), store)
            val errorData = verifier.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            val value: WrappedResponse<AppVersionResponse> = try {
                val cache = verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                val wrapped = json.decode(cache, WrappedResultResponse.serializer())
                try {
                    if (wrapped.responseString == null) {
                        WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994", errorData)
                    } else {
                        val data = json.decode(wrapped.responseString!!, AppVersionResponse.serializer())
                        WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", "994", errorData)
                    }
                } catch (e: Exception) {
                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994", e.toString())
                }
            } catch (e: Exception) {
                WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", "994")
            }
            flowScope.emit(ErrorResult(value))
        } catch (e: Exception) {
            // The message may be null, and the safe-call comparison below treats null as no match.
            val error = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            val is504Error = error?.contains("504 Gateway", ignoreCase = true) == true &&
                    "3scale_customercare/customercare/verifyAppVersion" == "3scale_payment/payment/epayment/wallet/payment"
            // Any other exception gets "999" unless is504Error holds, in which case it gets "994".
            val code = if (is504Error) "994"
            else "999"
            val errorData = verifier.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            // Same cache fallback as the timeout handlers, but using the chosen code.
            val value: WrappedResponse<AppVersionResponse> = try {
                val cache = verifier.getCachedResponse("3scale_customercare/customercare/verifyAppVersion", "", screenMode = ScreenMode.NORMAL)
                val wrapped = json.decode(cache, WrappedResultResponse.serializer())
                try {
                    if (wrapped.responseString == null) {
                        WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code, errorData)
                    } else {
                        val data = json.decode(wrapped.responseString!!, AppVersionResponse.serializer())
                        WrappedResponse(data, "3scale_customercare/customercare/verifyAppVersion", code, errorData)
                    }
                } catch (e: Exception) {
                    WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code, e.toString())
                }
            } catch (e: Exception) {
                WrappedResponse<AppVersionResponse>(null, "3scale_customercare/customercare/verifyAppVersion", code)
            }
            flowScope.emit(ErrorResult(value))
            // Unlike the other handlers, this one logs after emitting and passes the raw t1 value
            // instead of a computed elapsed time. If emit throws, the log call doesn't run.
            ApiHelper.logApiCall("3scale_customercare/customercare/verifyAppVersion", t1.toLong(), CodeDescription("999", e.toString().trimIndent()), store)
        }
    }

}
