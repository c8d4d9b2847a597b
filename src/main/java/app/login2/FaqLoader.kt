/*
 * Loads the help-and-support FAQ list and pushes the outcome into a flow collector as an
 * ErrorResult or a SuccessResult. When the device is offline it answers only from the cached
 * response. When online it signs and posts a request, checks the signed reply against the same
 * request id, and caches the raw reply by language. On HTTP errors, failed verification or
 * exceptions it falls back to the cached copy. The local helpers all read the one cache entry
 * keyed by path, language code and ScreenMode.NORMAL, and each call writes current session values
 * into the header model held by preferences.
 */
package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState as SignatureStatus
import app.crypto.CryptoUtil
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.debug.DebugText
import app.model.ErrorMessageResponse
import helpsupport.HelpAndSupportFAQModel as HelpAndSupportFaqModel
import io.ktor.http.takeFrom
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.data.remote.dto.helpandsupport.faq.HelpAndSupportFAQRequest as HelpAndSupportFaqRequest
import work.space.superapp.data.remote.dto.helpandsupport.faq.HelpAndSupportFAQResponse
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
import app.remote2.CodeDescription
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.result.ErrorResult
import app.result.SuccessResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * repository provides the JSON codec, HTTP client, cache, labels and logging; languageCode selects
 * the cache entry; preferences supplies the request models and is changed on every load;
 * urlBuilder turns the relative path into the request URL.
 */
class FaqLoader(
    private val repository: ApiHelper,
    private val languageCode: String,
    private val preferences: HelpAndSupportFaqModel,
    private val urlBuilder: Environment2
) {
    /**
     * A relative endpoint that serves as the URL input, part of the cache key, the logged endpoint
     * and the endpoint field of every WrappedResponse built here.
     */
    private val path = "3scale_general/general/getAppFaqs"

        /**
         * A SuccessResult is emitted for every verified, unverified or empty-signature reply, even
         * when it carries cached data and code 993, 995 or 508. Callers therefore have to read the
         * wrapped code, not only the result type, to tell fresh data from a fallback.
         */
        suspend fun load(collector: FlowCollector<Any>) {
            // Builds a response from the cached FAQs; failures propagate to the caller
            fun cachedResponse(code: String, message: String?): WrappedResponse<HelpAndSupportFAQResponse> {
                // The cache holds the whole envelope, so decoding takes two steps: first the
                // WrappedResultResponse, then its data string as HelpAndSupportFAQResponse. A data
                // value of "  " is blank and yields a response with null data.
                val cached = repository.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    repository.getCachedResponse(path, languageCode, ScreenMode.NORMAL)
                )
                val data = cached.data
                return if (data != null && data.isNotBlank()) {
                    WrappedResponse(
                        repository.json.decodeFromString(HelpAndSupportFAQResponse.serializer(), data),
                        path,
                        code,
                        message
                    )
                } else {
                    WrappedResponse(data = null, endpoint = path, code = code, message = message)
                }
            }

            // Same as cachedResponse, but never throws: any failure yields a response without data
            fun fallbackResponse(code: String, message: String): WrappedResponse<HelpAndSupportFAQResponse> {
                // If the envelope cannot be read, the given message is kept. If the inner data
                // fails to decode, the message is replaced by the exception text. Blank but
                // non-null data is passed to the decoder here, unlike in cachedResponse.
                val cached = try {
                    repository.json.decodeFromString(
                        WrappedResultResponse.serializer(),
                        repository.getCachedResponse(path, languageCode, ScreenMode.NORMAL)
                    )
                } catch (e: Exception) {
                    return WrappedResponse<HelpAndSupportFAQResponse>(endpoint = path, code = code, message = message)
                }
                return try {
                    if (cached.data == null) {
                        WrappedResponse(endpoint = path, code = code, message = message)
                    } else {
                        WrappedResponse(
                            repository.json.decodeFromString(HelpAndSupportFAQResponse.serializer(), cached.data!!),
                            path,
                            code,
                            message
                        )
                    }
                } catch (e: Exception) {
                    WrappedResponse(endpoint = path, code = code, message = e.toString())
                }
            }

            // Codes 993 and 995 map to the localized connectivity label. Any other code parses the
            // body as ErrorMessageResponse, which can throw. For example, a 500 reply with a
            // non-JSON body ends in the generic catch with code 999.
            fun errorMessage(code: String, body: String): String =
                if (code == "993" || code == "995") {
                    repository.getStrings().getLabel("Please Check your Internet")
                } else {
                    repository.json.decodeFromString(ErrorMessageResponse.serializer(), body).message
                }

            // Offline, a missing or malformed cache entry yields a response without data.
            if (!AppUtils.isNetworkConnected(repository.context)) {
                // This repeats cachedResponse with the fixed code 900 and the connectivity label.
                // The catch falls back to fallbackResponse, so a missing or corrupt cache entry
                // still produces an emit.
                val parsed = try {
                    val cachedData = repository.getCachedResponse(path, languageCode, ScreenMode.NORMAL)
                    val response = repository.json.decodeFromString(
                        WrappedResultResponse.serializer(),
                        cachedData
                    )

                    val data = response.data

                    if (data != null && data.isNotBlank()) {
                        val json = repository.json
                        WrappedResponse(
                            json.decodeFromString(HelpAndSupportFAQResponse.serializer(), response.data!!),
                            path,
                            "900",
                            repository.getStrings().getLabel("Please Check your Internet")
                        )
                    } else {
                        WrappedResponse(
                            data = null,
                            endpoint = path,
                            code = "900",
                            message = repository.getStrings().getLabel("Please Check your Internet")
                        )
                    }
                } catch (e: Exception) {
                    fallbackResponse("900", repository.getStrings().getLabel("Please Check your Internet"))
                }

                collector.emit(ErrorResult(parsed))
                return
            }

            // Writes a debug marker only when the config flag is true and does not change the
            // request flow.
            if (AppUtils.isTrueConfig()) {
                DebugText.of("HUN_" + "_Skip_")
            }

            // The request id is the current time in milliseconds as a string. It feeds the
            // signature and response verification, and the catch blocks convert it back to a Long
            // to log it as the call time.
            val requestId = "${System.currentTimeMillis()}"

            try {
                val config = repository.getHttpClient()

                val response = config.post {
                    url {
                        // The resolved URL is taken first, then the scheme is forced to HTTPS
                        // whatever scheme urlBuilder returned.
                        takeFrom(urlBuilder.resolveUrl(path))
                        protocol = URLProtocol.HTTPS
                    }
                    headers {
                        append(
                            "user_key",
                            CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                        )
                    }

                    // The cast requires toRequestModel to return a HelpAndSupportFaqRequest; any
                    // other type throws ClassCastException, which the generic catch reports as
                    // 999.
                    val requestBody = repository.json.encodeToString(HelpAndSupportFaqRequest.serializer(), preferences.toRequestModel() as HelpAndSupportFaqRequest)

                    // The trimmed session values are stored in the shared header model on
                    // preferences, so they remain there after this call and are also visible to
                    // logApiResponse.
                    preferences.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                    preferences.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                    preferences.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
                    preferences.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
                    preferences.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
                    preferences.requestHeadersModel.token = AppSession.getToken().trim()
                    preferences.requestHeadersModel.subToken = AppSession.getSubToken().trim()
                    preferences.requestHeadersModel.network = AppSession.getNetwork().trim()
                    preferences.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                    preferences.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
                    preferences.requestHeadersModel.fcmId = AppSession.getFcmId().trim()

                    // The headers are encoded here, after the session fields are filled in
                    // above. Moving this before those assignments would send stale values. The FAQ
                    // request itself was encoded earlier and is not affected.
                    val body = repository.buildRequestBody(
                        requestBody,
                        repository.json.encodeToString(RequestHeaders.serializer(), preferences.requestHeadersModel.toRequestModel())
                    )

                    // The signature is computed from the same requestId that is later passed to
                    // verifyResponse. BaseRequest carries the signature, the combined body and the
                    // id together.
                    val signature = ApiHelper.computeSignature(requestId, body)

                    setBody(BaseRequest(signature, body, requestId))
                    contentType(ContentType.Application.Json)
                }

                // The body is read once as text and reused for logging, error-message parsing,
                // envelope decoding and caching.
                val responseBody = response.body<String>()
                DebugText.of("response_" + responseBody)
                repository.logApiResponse(responseBody, path, requestId, response, preferences)

                if (!response.status.isSuccess()) {
                    // The code is the numeric HTTP status, so a 404 becomes "404". Both
                    // errorMessage and cachedResponse can throw here, which sends the call to the
                    // generic catch.
                    val code = response.status.value.toString()
                    val message = errorMessage(code, responseBody)
                    collector.emit(ErrorResult(cachedResponse(code, message)))
                } else {
                    val parsed = repository.json.decodeFromString(WrappedResultResponse.serializer(), responseBody)
                    val wrapped = when (ApiHelper.verifyResponse(parsed, requestId)) {
                        SignatureStatus.Verified -> try {
                            val data = parsed.data
                            // Data counts as absent when it is null, blank or the literal text
                            // null in any letter case, so "NULL" also falls back to the cache with
                            // the server code, or 508 if the server sent none.
                            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                                fallbackResponse(parsed.code ?: "508", parsed.message ?: "")
                            } else {
                                // The data is decoded before the raw body is cached. A body that
                                // fails to decode is not stored, and the catch below falls back
                                // to the previously cached entry.
                                val faqs = repository.json.decodeFromString(HelpAndSupportFAQResponse.serializer(), data)
                                // The full envelope is stored, not just the data, because the
                                // cache readers above decode a WrappedResultResponse first. The
                                // isLocal flag picks which of the two cache stores receives it.
                                val cacheKey = ApiHelper.buildCacheKey(path, languageCode)
                                if (cacheKey.isLocal) {
                                    repository.getCache().putString(cacheKey.key, responseBody)
                                } else {
                                    repository.getCache().putLocalString(cacheKey.key, responseBody)
                                }
                                WrappedResponse(
                                    faqs,
                                    path,
                                    parsed.code,
                                    parsed.message
                                )
                            }
                        } catch (e: Exception) {
                            e.toString()
                            // Whatever fails inside the verified branch, whether decoding or cache
                            // writing, is logged and replaced by the cached copy with the server's
                            // code and message.
                            DebugText.of("catch_" + e.toString() + "Verified")
                            fallbackResponse(parsed.code ?: "508", parsed.message ?: "")
                        }
                        SignatureStatus.NotVerified -> {
                            // An unverified reply is discarded: the endpoint is tracked and the
                            // cached FAQs are returned under code 993. If that cache read throws,
                            // the generic catch emits 999 instead.
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track(path)
                            cachedResponse("993", errorMessage("993", ""))
                        }
                        // An empty signature result likewise ignores the reply and serves the
                        // cache under code 995.
                        SignatureStatus.ResponseIsEmpty -> cachedResponse("995", errorMessage("995", ""))
                    }
                    collector.emit(SuccessResult(wrapped))
                }
            } catch (e: HttpRequestTimeoutException) {
                DebugText.of("catch_" + e.message + "HttpRequestTimeoutException")
                // The timeout is logged with code 994 and the request start time, and the fallback
                // carries the generic error label.
                val time = requestId.toLong()
                ApiHelper.logApiCall(path, time, CodeDescription("994", e.toString().trimIndent()), preferences)
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")

                collector.emit(ErrorResult(fallbackResponse("994", message)))
            } catch (e: ConnectException) {
                // A refused connection is answered like a timeout: the cached fallback is emitted
                // with code 994 and the generic error label.
                DebugText.of("catch_" + e.message + "Connection")
                val time = requestId.toLong()
                ApiHelper.logApiCall(path, time, CodeDescription("900", e.toString().trimIndent()), preferences)
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")

                collector.emit(ErrorResult(fallbackResponse("994", message)))
            } catch (e: SocketTimeoutException) {
                DebugText.of("catch_" + e.message + "SocketTimeoutException")
                val time = requestId.toLong()
                ApiHelper.logApiCall(path, time, CodeDescription("994", e.toString().trimIndent()), preferences)
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")

                collector.emit(ErrorResult(fallbackResponse("994", message)))
            } catch (e: Exception) {
                // This catch also receives failures from cache reads, error-body and envelope
                // decoding, and the request cast. Unlike the other catches, it emits before it
                // logs.
                val logData = e.message
                DebugText.of("catch_" + logData + "Exception")

                if (logData != null && logData.contains("504 Gateway", ignoreCase = true)
                    && path == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    collector.emit(ErrorResult(fallbackResponse("994", message)))
                } else {
                    val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    // Any other failure is reported to the collector as code 999 with the generic
                    // label, backed by whatever the cache still holds.
                    collector.emit(ErrorResult(fallbackResponse("999", message)))
                }

                // The log entry records code 999 with the trimmed exception text and the request
                // start time.
                ApiHelper.logApiCall(path, requestId.toLong(), CodeDescription("999", e.toString().trimIndent()), preferences)
            }
        }
    }
