package app.troubleshoot3

import app.crypto.CryptoUtil
import debug.DebugText
import feedback.submit.SubmitFeedBackRequest
import kotlinx.coroutines.flow.FlowCollector
import payment.response.ChangeCardStatusResponse
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.biometric3.ScreenMode
import repository.SubmitFeedbackCoroutineHelper
import request.DeviceHeader
import request.EncryptedRequest
import result.ErrorResult
import result.SuccessResult
import app.remote2.AppSession
import session.VerificationTracker
import support.ApiCallSupport
import viewmodel.FeedbackViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

/**
 * Sends user feedback to the backend and emits the wrapped result to the collector.
 */
class SubmitFeedbackCoroutine(
    private val feedbackHelper: SubmitFeedbackCoroutineHelper,
    private val viewModel: FeedbackViewModel,
    private val urlResolver: Environment2
) {

    // ── API ──────────────────────────────────────────────────────────────────
    private val apiUrl = "3scale_general/general/submit/feedback"

    /**
     * Every path that completes emits exactly one result and then ends. There is no retry and no
     * second emission.
     */
    suspend fun FlowCollector<Any>.invoke() {

        // Offline path: makes no network call and answers from the cached body of this API with
        // code 900. It sits outside the try below, so a decoding failure here goes to the
        // collector.
        if (!AppSession.isConnected(feedbackHelper.appContext())) {

            val jsonCodec = feedbackHelper.jsonCodec()
            val jsonResponse: String = feedbackHelper.fetchCachedJson(apiUrl, "", ScreenMode.NORMAL)
            val wrappedResponse: WrappedResultResponse =
                jsonCodec.decode(jsonResponse, WrappedResultResponse.serializer())

            val feedbackResponse: ChangeCardStatusResponse? =
                if (!wrappedResponse.responseString.isNullOrBlank()) {
                    feedbackHelper.jsonCodec().decode(
                        wrappedResponse.responseString!!,
                        ChangeCardStatusResponse.serializer()
                    ) as ChangeCardStatusResponse
                } else {
                    null
                }

            val wrapped = WrappedResponse(
                response = feedbackResponse,
                url = apiUrl,
                errorCode = "900",
                displayError = feedbackHelper.texts().getText("Please Check your Internet")
            )

            emit(SuccessResult(wrapped))

            return

        }

        // With this config set, no request is sent. An empty response decoded from "{}" is emitted
        // as ErrorResult with code 992.
        if (AppSession.isTrueConfig()) {

            val errorResponse: ChangeCardStatusResponse =
                ApiCallSupport.mockJsonCodec("HUN_", "_HUN_", feedbackHelper)
                    .decode("{}", ChangeCardStatusResponse.serializer()) as ChangeCardStatusResponse

            val wrapped = WrappedResponse(
                response = errorResponse,
                url = apiUrl,
                errorCode = "992"
            )

            emit(ErrorResult(wrapped))

            return
        }

        // Taken once and reused for the signature, the request, response verification and logging.
        // The generic catch parses it back with toLong(), which succeeds because it came from
        // currentTimeMillis.
        val timestamp = System.currentTimeMillis().toString()
        try {
            val client = feedbackHelper.httpClient()
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            val urlBuilder = builder.a
            urlBuilder.d(urlResolver.resolve(apiUrl))
            urlBuilder.f(lm.a0_2.C)
            builder.c.D(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )

            val requestJson = feedbackHelper.jsonCodec()
                .encode(SubmitFeedBackRequest.serializer(), viewModel.request() as SubmitFeedBackRequest)
            // Header fields must be set before toDeviceHeader() below, because the merged payload
            // reads them from this state. Values are trimmed first.
            viewModel.headerState().setDeviceId(DeviceInfo.deviceId().trim())
            viewModel.headerState().setDeviceModel(DeviceInfo.deviceModel().trim())
            viewModel.headerState().setAppVersion(DeviceInfo.appVersion().trim())
            viewModel.headerState().setChannel(DeviceInfo.channel().trim())
            viewModel.headerState().setOsVersion(DeviceInfo.osVersion().trim())
            viewModel.headerState().setPlatform(DeviceInfo.platform().trim())
            viewModel.headerState().setLanguage(DeviceInfo.language().trim())
            viewModel.headerState().setDeviceBrand(DeviceInfo.deviceBrand().trim())
            viewModel.headerState().setAppName(DeviceInfo.appName().trim())
            viewModel.headerState().setIpAddress(DeviceInfo.ipAddress().trim())
            viewModel.headerState().setBuildNumber(DeviceInfo.buildNumber().trim())
            val payload = feedbackHelper.mergePayload(
                requestJson,
                feedbackHelper.jsonCodec().encode(DeviceHeader.serializer(), viewModel.headerState().toDeviceHeader())
            )
            // The signature covers the merged payload with the same timestamp sent in
            // EncryptedRequest, so these three must stay in step.
            val signature = SubmitFeedbackCoroutineHelper.sign(timestamp, payload)
            builder.a(EncryptedRequest(signature, payload, timestamp))
            builder.b(
                xm.a_2(
                    EncryptedRequest::class,
                    try {
                        // Type info is optional here; if typeOf fails, null is passed instead.
                        typeOf<EncryptedRequest>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            )
            ip.l.v(builder, lm.b_2.a())
            val response = im.i_2(builder, client).b()

            val body = response.b().a(
                xm.a_2(
                    String::class,
                    try {
                        typeOf<String>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            ) as String
            DebugText.of("response_")
            feedbackHelper.logResponse(body, apiUrl, timestamp, response, viewModel)

            // When kh.t1_2.B rejects the status, the numeric status becomes the code (e.g. 500
            // gives "500"). The message comes from the body decoded as ErrorResponse; if that
            // decode throws, the generic catch reports 999.
            if (!kh.t1_2.B(response.g())) {
                val code = response.g().a().toString()
                val message = errorMessage(code, body)
                emit(SuccessResult(cachedResponse(code, message)))
            } else {
                // Verification uses the same timestamp that was sent with the request.
                val verified = feedbackHelper.jsonCodec().decode(body, WrappedResultResponse.serializer())
                // Signature check of the response: 0 passes, 1 and 2 are rejected with codes 993 and 995
                val result = when (SubmitFeedbackCoroutineHelper.verify(verified, timestamp).ordinal) {
                    0 -> try {
                        val responseString = verified.responseString
                        // A missing, blank or literal "null" (any case) inner response is treated
                        // as empty. It falls back with the server code, or 508 if there is none.
                        if (responseString == null
                            || responseString.lowercase(Locale.ENGLISH) == "null"
                            || responseString.isBlank()
                        ) {
                            val message = verified.responseMessage ?: ""
                            val code = verified.responseCode ?: "508"
                            fallbackResponse(code, message)
                        } else {
                            // The whole wrapped body is cached, not the inner string, because the
                            // cache readers decode it as WrappedResultResponse. It is saved before
                            // the inner decode, so a decode failure still leaves it cached.
                            val cacheKey = SubmitFeedbackCoroutineHelper.cacheKey(apiUrl, "")
                            if (cacheKey.isEncrypted()) {
                                feedbackHelper.cacheStore().saveEncrypted(cacheKey.key(), body)
                            } else {
                                feedbackHelper.cacheStore().save(cacheKey.key(), body)
                            }
                            val feedbackResponse = feedbackHelper.jsonCodec().decode(
                                responseString,
                                ChangeCardStatusResponse.serializer()
                            ) as ChangeCardStatusResponse
                            WrappedResponse(feedbackResponse, apiUrl, verified.responseCode, verified.responseMessage)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.concat("catch_", "Verified")
                        val message = verified.responseMessage ?: ""
                        val code = verified.responseCode ?: "508"
                        fallbackResponse(code, message)
                    }
                    1 -> {
                        DebugText.of("NotVerified_")
                        VerificationTracker.onNotVerified(apiUrl)
                        // Besides the 993 result, records the failed verification for this URL.
                        cachedResponse("993", errorMessage("993", ""))
                    }
                    2 -> cachedResponse("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // All three verification outcomes are emitted as ErrorResult.
                emit(ErrorResult(result))
            }
        } catch (e: am.q0_2) {
            val time = ApiCallSupport.timeoutTimestamp(e, "catch_", "HttpRequestTimeoutException", timestamp)
            SubmitFeedbackCoroutineHelper.logError(apiUrl, time, CodeDescription("994", ao.l.t1(e.toString())), viewModel)
            val message = feedbackHelper.texts().getText("COMMON_SCREEN_lbl_something_wrong")
            emit(SuccessResult(fallbackResponse("994", message)))
        } catch (e: ConnectException) {
            val time = ApiCallSupport.connectionTimestamp(e, "catch_", "Connection", timestamp)
            // Logged as 900, but the user-facing code is 994, as with timeouts.
            SubmitFeedbackCoroutineHelper.logError(apiUrl, time, CodeDescription("900", ao.l.t1(e.toString())), viewModel)
            val message = feedbackHelper.texts().getText("COMMON_SCREEN_lbl_something_wrong")
            emit(SuccessResult(fallbackResponse("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = ApiCallSupport.socketTimeoutTimestamp(e, "catch_", "SocketTimeoutException", timestamp)
            SubmitFeedbackCoroutineHelper.logError(apiUrl, time, CodeDescription("994", ao.l.t1(e.toString())), viewModel)
            val message = feedbackHelper.texts().getText("COMMON_SCREEN_lbl_something_wrong")
            emit(SuccessResult(fallbackResponse("994", message)))
        } catch (e: Exception) {
            val exceptionMessage = ApiCallSupport.exceptionMessage(e, "catch_", "Exception")
            // Gateway timeouts get code 994 only for the wallet payment API
            if (exceptionMessage != null
                && exceptionMessage.contains("504 Gateway", ignoreCase = true)
                && apiUrl == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = feedbackHelper.texts().getText("COMMON_SCREEN_lbl_something_wrong")
                emit(SuccessResult(fallbackResponse("994", message)))
            } else {
                val message = feedbackHelper.texts().getText("COMMON_SCREEN_lbl_something_wrong")
                emit(SuccessResult(fallbackResponse("999", message)))
            }
            // Always logged as 999, even when 994 was emitted above.
            SubmitFeedbackCoroutineHelper.logError(
                apiUrl,
                timestamp.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                viewModel
            )
        }
    }

    // Error text for a failed response: fixed text for 993/995, otherwise the message from the body
    private fun errorMessage(code: String, body: String): String =
        if (code == "993" || code == "995") {
            // For 993 and 995 the body is not decoded; a fixed text is used.
            feedbackHelper.texts().getText("Please Check your Internet")
        } else {
            feedbackHelper.jsonCodec().decode(body, ErrorResponse.serializer()).message
        }

    // Wraps the cached response of this API, if it has one, with the given code and message
    private fun cachedResponse(code: String, message: String?): WrappedResponse<ChangeCardStatusResponse> {
        // Unlike fallbackResponse, a cache read or decode failure here throws. Inside invoke's
        // try, that ends in the generic 999 result.
        val cached = feedbackHelper.jsonCodec()
            .decode(feedbackHelper.fetchCachedJson(apiUrl, "", ScreenMode.NORMAL), WrappedResultResponse.serializer())
        return if (!cached.responseString.isNullOrBlank()) {
            val feedbackResponse = feedbackHelper.jsonCodec().decode(
                cached.responseString!!,
                ChangeCardStatusResponse.serializer()
            ) as ChangeCardStatusResponse
            WrappedResponse(feedbackResponse, apiUrl, code, message)
        } else {
            WrappedResponse(null, apiUrl, code, message)
        }
    }

    // Like cachedResponse, but falls back to an empty response when the cache cannot be read
    private fun fallbackResponse(code: String, message: String?): WrappedResponse<ChangeCardStatusResponse> {
        val cached = try {
            feedbackHelper.jsonCodec()
                .decode(feedbackHelper.fetchCachedJson(apiUrl, "", ScreenMode.NORMAL), WrappedResultResponse.serializer())
        } catch (e: Exception) {
            // If the cache cannot be read, the result has no response and no display message, only
            // the code.
            return WrappedResponse(url = apiUrl, errorCode = code)
        }
        return try {
            // Only null counts as empty here. A blank string goes to the decode, fails, and
            // reaches the catch below.
            if (cached.responseString == null) {
                WrappedResponse(url = apiUrl, errorCode = code, displayError = message)
            } else {
                val feedbackResponse = feedbackHelper.jsonCodec().decode(
                    cached.responseString!!,
                    ChangeCardStatusResponse.serializer()
                ) as ChangeCardStatusResponse
                WrappedResponse(feedbackResponse, apiUrl, code, message)
            }
        } catch (e: Exception) {
            // The exception text replaces the given message as the display error.
            WrappedResponse(url = apiUrl, errorCode = code, displayError = e.toString())
        }
    }
}
