/*
 * Loads the offer bundle mapping from the offers service through a signed HTTPS POST, or from the
 * local cache, and emits wrapped results to the surrounding flow collector. fetch first checks
 * connectivity: when offline it answers from the cached copy with code 900. When online it builds
 * the body from the session store and AppSession values, signs it with a millisecond timestamp,
 * and verifies the reply with that same timestamp. A verified, non-empty reply is cached as the
 * whole raw body, so every cache read decodes a WrappedResultResponse first and then its inner
 * response string. Failures go through cachedOrEmpty or cachedFallback, which attach the cached
 * listing when present and null data otherwise.
 */
package app.calvivo

import app.biometric3.ApiHelper
import repository.RefreshMode
import work.space.superapp.data.remote.dto.myob.response.MyobListingResponse
import app.helpers.CommonHelpers
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import app.debug.DebugText
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.empty.AmountListRequest
import app.error.ErrorResult
import app.error.SuccessResult
import app.crypto.CryptoUtil
import app.session5.EmptyModel
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

/**
 * Fetches the MYOB bundle mapping and emits it wrapped in a success or error result,
 * falling back to the cached copy where the call fails.
 */
class MyobBundleFetcher(
    private val apiContext: ApiHelper,
    private val sessionStore: EmptyModel,
    private val routes: Environment2
) {

    /**
     * Declared as an extension on FlowCollector inside the class, so it can only be called from a
     * flow builder with this fetcher in scope, for example through with(fetcher), and its results
     * go out through emit. When online, only a non-2xx status or a caught exception emits
     * ErrorResult; the verification branches emit SuccessResult even when they carry an error code
     * such as 508, 993 or 995.
     */
    suspend fun FlowCollector<Any>.fetch() {
        // The offline branch has no try block, so a failure while decoding the cached entry
        // propagates out of fetch to the collector.
        if (!AppUtils.isNetworkConnected(this@MyobBundleFetcher.apiContext.getContext())) {
            val emptyResponse =
                this@MyobBundleFetcher.apiContext.getJson().decode(
                    this@MyobBundleFetcher.apiContext.getCachedResponse(
                        "3scale_offersservice/offers_service/myobBundleMapping",
                        "",
                        RefreshMode.NORMAL
                    ),
                    WrappedResultResponse.serializer()
                )

            var dataFromCache: MyobListingResponse? = null
            // A missing or blank inner string means nothing usable was cached, and the data stays
            // null.
            if (!emptyResponse.getResponseString().isNullOrBlank()) {
                dataFromCache = this@MyobBundleFetcher.apiContext.getJson().decode(emptyResponse.getResponseString()!!, MyobListingResponse.serializer()) as MyobListingResponse
            }
            // Offline result: the cached listing or null, with code 900 and the translated
            // connectivity message.
            val resp = WrappedResponse(
                dataFromCache,
                "3scale_offersservice/offers_service/myobBundleMapping",
                "900",
                this@MyobBundleFetcher.apiContext.getStrings().translate("Please Check your Internet")
            )
            emit(ErrorResult(resp))
        } else {
            if (AppUtils.isTrueConfig()) {
                CommonHelpers.logPair("HUN_", "_Skip_")
            }
            // Captured once before the request. The same string is signed, sent in BaseRequest,
            // passed to verifyResponse and used by every log call below.
            val tsForWrapResp = System.currentTimeMillis().toString()

            try {
                val client = apiContext.getHttpClient()

                val response = client.post {
                    url {
                        // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                        takeFrom(routes.resolveUrl("3scale_offersservice/offers_service/myobBundleMapping"))
                        // Forces HTTPS whatever scheme the resolved URL carries.
                        protocol = URLProtocol.HTTPS
                    }

                    headers {
                        // The user_key header value is decrypted from a stored ciphertext on every
                        // request.
                        append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                    }

                    val listingreq = sessionStore.toRequestModel()
                    val requestInvokedBody = apiContext.getJson().encode(
                        AmountListRequest.serializer(),
                        listingreq
                    )

                    // These writes mutate the shared sessionStore header model and have to happen
                    // before it is encoded below. The trimmed values stay in sessionStore after
                    // the call.
                    sessionStore.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim().toString()
                    sessionStore.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim().toString()
                    sessionStore.requestHeadersModel.isGuest = AppSession.getIsGuest().trim().toString()
                    sessionStore.requestHeadersModel.language = AppSession.getSavedLanguage().trim().toString()
                    sessionStore.requestHeadersModel.token = AppSession.getToken().trim().toString()
                    sessionStore.requestHeadersModel.deviceId = AppSession.deviceId.trim().toString()
                    sessionStore.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim().toString()
                    sessionStore.requestHeadersModel.network = AppSession.getNetwork().trim().toString()
                    sessionStore.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim().toString()
                    sessionStore.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim().toString()
                    sessionStore.requestHeadersModel.fcmId = AppSession.getFcmId().trim().toString()

                    // buildRequestBody receives the encoded listing request and the encoded
                    // headers and returns the payload that is then signed and sent.
                    val requestPayload = apiContext.buildRequestBody(
                        requestInvokedBody,
                        apiContext.getJson().encode(
                            RequestHeaders.serializer(),
                            sessionStore.requestHeadersModel.toRequestModel()
                        )
                    )

                    // The signature is computed from exactly the timestamp and payload that travel
                    // beside it in BaseRequest.
                    setBody(
                        BaseRequest(
                            ApiHelper.computeSignature(tsForWrapResp, requestPayload),
                            requestPayload,
                            tsForWrapResp
                        )
                    )
                    contentType(ContentType.Application.Json)
                }

                // The body is read as a String before the status check, so the logger sees error
                // bodies and the non-2xx path can parse them.
                val resultJsonBuffer = response.body<String>()
                DebugText.of("response_")
                apiContext.logApiResponse(
                    resultJsonBuffer,
                    "3scale_offersservice/offers_service/myobBundleMapping",
                    tsForWrapResp,
                    response,
                    sessionStore
                )
                if (response.status.isSuccess()) {
                    val emptyResponse = apiContext.getJson().decode(
                        resultJsonBuffer,
                        WrappedResultResponse.serializer()
                    )
                    // Branches on the ordinal of the verification outcome
                    val resp = when (ApiHelper.verifyResponse(emptyResponse, tsForWrapResp).ordinal) {
                        // Ordinal 0 is the only branch that reads the fresh data or writes the
                        // cache.
                        0 -> try {
                            val responseString = emptyResponse.getResponseString()
                            // A literal "null" in any letter case, such as "NULL", counts as
                            // missing, so such a reply never overwrites the cache.
                            if (responseString == null ||
                                responseString.lowercase(Locale.ENGLISH) == "null" ||
                                responseString.isBlank()
                            ) {
                                val message = emptyResponse.message ?: ""
                                // When the server omits them, the code defaults to 508 and the
                                // message to an empty string.
                                val code = emptyResponse.code ?: "508"
                                cachedFallback(code, message)
                            } else {
                                // The key comes from the same path and empty argument that the
                                // cache reads use. Its flag decides between an encrypted and a
                                // plain store. The stored value is the full wrapped body, not only
                                // the inner string.
                                val cacheKey = ApiHelper.cacheKeyFor("3scale_offersservice/offers_service/myobBundleMapping", "")
                                if (cacheKey.isEncrypted) {
                                    apiContext.getCache().putEncrypted(cacheKey.key, resultJsonBuffer)
                                } else {
                                    apiContext.getCache().put(cacheKey.key, resultJsonBuffer)
                                }
                                // Fresh listing, carrying the server's own code and message.
                                WrappedResponse(
                                    apiContext.getJson().decode(responseString, MyobListingResponse.serializer()) as MyobListingResponse,
                                    "3scale_offersservice/offers_service/myobBundleMapping",
                                    emptyResponse.code,
                                    emptyResponse.message
                                )
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugText.of("catch_", "Verified")
                            // Any exception in the ordinal 0 branch, including a failed cache
                            // write or a bad inner payload, falls back to the cache with the
                            // server's code or 508.
                            val message = emptyResponse.message ?: ""
                            val code = emptyResponse.code ?: "508"
                            cachedFallback(code, message)
                        }

                        // Ordinal 1 records an analytics event keyed by the path and answers with
                        // code 993 and the translated connectivity message.
                        1 -> {
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track("3scale_offersservice/offers_service/myobBundleMapping")
                            cachedOrEmpty("993", errorMessage("993", ""))
                        }

                        // Ordinal 2 gives the same message with code 995 but records no analytics
                        // event.
                        2 -> cachedOrEmpty("995", errorMessage("995", ""))

                        else -> throw NoWhenBranchMatchedException()
                    }
                    emit(SuccessResult(resp))
                } else {
                    // A status such as 404 becomes "404", and errorMessage decodes the error body.
                    // If that decode throws, the generic catch below handles it and emits code
                    // 999.
                    val statusCode = response.status.value.toString()
                    val resp = cachedOrEmpty(statusCode, errorMessage(statusCode, resultJsonBuffer))
                    emit(ErrorResult(resp))
                }
            } catch (ct: HttpRequestTimeoutException) {
                // A request timeout is logged with code 994, then the cached fallback is emitted
                // with the generic translated error.
                val t1CodeExecutionTime = CommonHelpers.requestTime(ct, "catch_", "HttpRequestTimeoutException", tsForWrapResp)
                ApiHelper.logApiCall("3scale_offersservice/offers_service/myobBundleMapping", t1CodeExecutionTime, CodeDescription("994", ct.toString().trimIndent()), sessionStore)
                val message = apiContext.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(cachedFallback("994", message)))
            } catch (ct: ConnectException) {
                // A connection failure is logged with code 900 but emitted, like the timeouts,
                // with code 994.
                val t1CodeExecutionTime = CommonHelpers.requestTime(ct, "catch_", "Connection", tsForWrapResp)
                ApiHelper.logApiCall("3scale_offersservice/offers_service/myobBundleMapping", t1CodeExecutionTime, CodeDescription("900", ct.toString().trimIndent()), sessionStore)
                val message = apiContext.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(cachedFallback("994", message)))
            } catch (ct: SocketTimeoutException) {
                val t1CodeExecutionTime = CommonHelpers.requestTime(ct, "catch_", "SocketTimeoutException", tsForWrapResp)
                ApiHelper.logApiCall("3scale_offersservice/offers_service/myobBundleMapping", t1CodeExecutionTime, CodeDescription("994", ct.toString().trimIndent()), sessionStore)
                val message = apiContext.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(cachedFallback("994", message)))
            } catch (ct: Exception) {
                // Every exception not caught above lands here, including exceptions thrown while
                // decoding the reply or the cache.
                val cccc = CommonHelpers.exceptionMessage(ct, "catch_", "Exception")
                if (cccc != null && cccc.contains("504 Gateway", ignoreCase = true) &&
                    "3scale_offersservice/offers_service/myobBundleMapping" == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    val message = apiContext.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                    emit(ErrorResult(cachedFallback("994", message)))
                } else {
                    val message = apiContext.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                    emit(ErrorResult(cachedFallback("999", message)))
                }
                // This branch logs after emitting, whereas the specific catches log before they
                // emit.
                ApiHelper.logApiCall("3scale_offersservice/offers_service/myobBundleMapping", tsForWrapResp.toLong(), CodeDescription("999", ct.toString().trimIndent()), sessionStore)
            }
        }
    }

    // Uses the error body's message unless the code is 993 or 995
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // For example, code "500" with the body {"message":"x"} yields "x"; a body that isn't
            // ErrorResponse JSON makes the decode fail inside the caller's try.
            apiContext.getJson().decode(body, ErrorResponse.serializer()).message
        } else {
            // 993 and 995 come from verification failures, not from an HTTP error body, so no body
            // is parsed.
            apiContext.getStrings().translate("Please Check your Internet")
        }

    /**
     * Has no try block of its own, so an exception while reading or decoding the cache reaches the
     * catch in fetch. A blank inner string is treated like no cache, and the data is null.
     */
    private fun cachedOrEmpty(code: String, message: String?): WrappedResponse<MyobListingResponse> {
        val resultStrCached = apiContext.getJson().decode(
            apiContext.getCachedResponse(
                "3scale_offersservice/offers_service/myobBundleMapping",
                "",
                RefreshMode.NORMAL
            ),
            WrappedResultResponse.serializer()
        )
        return if (!resultStrCached.getResponseString().isNullOrBlank()) {
            WrappedResponse(
                apiContext.getJson().decode(resultStrCached.getResponseString()!!, MyobListingResponse.serializer()) as MyobListingResponse,
                "3scale_offersservice/offers_service/myobBundleMapping",
                code,
                message
            )
        } else {
            WrappedResponse<MyobListingResponse>(
                null,
                "3scale_offersservice/offers_service/myobBundleMapping",
                code,
                message
            )
        }
    }

    /**
     * Tolerant counterpart of cachedOrEmpty. If reading or decoding the cached wrapper fails, it
     * returns null data and a null message. If decoding the inner listing fails, the message is
     * replaced by the exception text.
     */
    private fun cachedFallback(errorCode: String, message: String?): WrappedResponse<MyobListingResponse> {
        val resultStrCached: WrappedResultResponse
        try {
            resultStrCached = apiContext.getJson().decode(
                apiContext.getCachedResponse(
                    "3scale_offersservice/offers_service/myobBundleMapping",
                    "",
                    RefreshMode.NORMAL
                ),
                WrappedResultResponse.serializer()
            )
        } catch (err: Exception) {
            return WrappedResponse<MyobListingResponse>(
                null,
                "3scale_offersservice/offers_service/myobBundleMapping",
                errorCode,
                null
            )
        }

        return try {
            // Only null is checked here, so a blank inner string goes on to the decode below.
            if (resultStrCached.getResponseString() == null) {
                WrappedResponse<MyobListingResponse>(
                    null,
                    "3scale_offersservice/offers_service/myobBundleMapping",
                    errorCode,
                    message
                )
            } else {
                WrappedResponse(
                    apiContext.getJson().decode(resultStrCached.getResponseString()!!, MyobListingResponse.serializer()) as MyobListingResponse,
                    "3scale_offersservice/offers_service/myobBundleMapping",
                    errorCode,
                    message
                )
            }
        } catch (err: Exception) {
            // The caller's message is discarded here in favour of the decode error's text, while
            // the error code is kept.
            WrappedResponse<MyobListingResponse>(
                null,
                "3scale_offersservice/offers_service/myobBundleMapping",
                errorCode,
                err.toString()
            )
        }
    }

}
