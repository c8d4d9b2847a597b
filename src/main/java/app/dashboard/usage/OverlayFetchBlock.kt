/*
 * Fetches a full-screen overlay payload and delivers it as a single SuccessResult or ErrorResult
 * into a coroutine channel. With no network, it answers from the cached response. When
 * AppUtils.isTrueConfig() holds, it answers with an overlay decoded from an empty JSON object.
 * Otherwise it sends a signed HTTPS POST, checks the reply's signature, caches verified data and
 * decodes it. errorResponse and fallbackResponse fill failure results with the last cached overlay
 * when one exists. Building the request writes session values into the shared
 * preferences.requestHeadersModel before it is serialized.
 */
package app.dashboard.usage

import ao.l
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import io.ktor.client.plugins.HttpRequestTimeoutException
import app.model.items.FullScreenOverlayResponse
import io.ktor.http.isSuccess
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as WrappedResponseError
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.request.ErrorResult
import app.request.SuccessResult
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.data.remote.dto.customdashboard.wallpapers.request.CustomDashboardWallpapersRequest as DashboardWallpapersRequest
import io.ktor.http.takeFrom
import dashboard.wallpapers.DashboardWallpapersModel
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import app.helpers.CommonHelpers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope

/**
 * Relative endpoint path, used for three things: resolved through requestConfig into the request
 * URL, combined with source into the cache key, and passed as the tag on every response and log
 * entry.
 */
private const val SCREEN_OVERLAY_URL = "3scale_general/general/screenOverlay"

/**
 * source is combined with the endpoint path to build the cache key, and preferences supplies both
 * the request body and the mutable header model sent with it.
 */
class OverlayFetchBlock(
    private val overlayHelper: ApiHelper,
    private val source: String,
    private val preferences: DashboardWallpapersModel,
    private val requestConfig: Environment2,
) {
    /**
     * Each normal path sends one result to producer and returns, but the offline branch and the
     * isTrueConfig branch run outside the try, so a decode failure there propagates to the caller
     * instead of becoming a result.
     */
    suspend fun fetch(producer: ProducerScope<Any>) {
        if (!AppUtils.isNetworkConnected(overlayHelper.context)) {
            val json = overlayHelper.json()
            // The offline branch reads the stored raw body, which is the whole wrapper as saved in
            // the verified branch below, so it is decoded as WrappedResultResponse first and then
            // its data string as the overlay.
            val cacheRaw = overlayHelper.cachedResponse(SCREEN_OVERLAY_URL, source, ScreenMode.NORMAL)
            val cacheWrapped = json.decodeFromString(WrappedResultResponse.serializer(), cacheRaw)
            val result = if (!cacheWrapped.data.isNullOrBlank()) {
                val resultJson = overlayHelper.json()
                val overlay = resultJson.decodeFromString(FullScreenOverlayResponse.serializer(), cacheWrapped.data!!) as FullScreenOverlayResponse
                // Even when a cached overlay exists it goes out as an ErrorResult, carrying code
                // "900" and the translated connectivity message, so callers can show stale data
                // and still know the request never ran.
                WrappedResponse(overlay, SCREEN_OVERLAY_URL, "900", overlayHelper.localizer.translate("Please Check your Internet"))
            } else WrappedResponse<FullScreenOverlayResponse?>(null, SCREEN_OVERLAY_URL, "900", overlayHelper.localizer.translate("Please Check your Internet"))
            producer.send(ErrorResult(result))
            return
        }
        // When this flag is set, no request is made: decoding "{}" gives an overlay holding only
        // its default field values, sent as a success with code "992".
        if (AppUtils.isTrueConfig()) {
            val fakeJson = "{}"
            val resultJson =
                overlayHelper.json().decodeFromString(FullScreenOverlayResponse.serializer(), fakeJson) as FullScreenOverlayResponse
            val result = WrappedResponse(resultJson, SCREEN_OVERLAY_URL, "992")
            producer.send(SuccessResult(result))
            return
        }
        // Captured once before the request and reused as the signing timestamp, as the
        // verification input, and, in the generic catch, parsed back to Long as the logged time.
        val requestedAt = System.currentTimeMillis().toString()
        try {
            val httpClient = overlayHelper.httpClient()
            val response = httpClient.post {
                url {
                    takeFrom(requestConfig.resolveUrl(SCREEN_OVERLAY_URL))
                    // Forces HTTPS whatever scheme the resolved URL carried.
                    protocol = URLProtocol.Companion.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val params =
                    overlayHelper.json().encodeToString(DashboardWallpapersRequest.serializer(), preferences.toRequest() as DashboardWallpapersRequest)
                preferences.requestHeadersModel.primaryMsisdn = (AppSession.getPrimaryMsisdn().trim())
                preferences.requestHeadersModel.secondaryMsisdn = (AppSession.getSecondaryMsisdn().trim())
                preferences.requestHeadersModel.isGuest = (AppSession.getIsGuest().trim())
                preferences.requestHeadersModel.language = (AppSession.getSavedLanguage().trim())
                preferences.requestHeadersModel.subscriberType = (AppSession.getSubscriberType().trim())
                preferences.requestHeadersModel.token = (AppSession.getToken().trim())
                preferences.requestHeadersModel.subToken = (AppSession.getSubToken().trim())
                preferences.requestHeadersModel.network = (AppSession.getNetwork().trim())
                preferences.requestHeadersModel.csvSegmentIds = (AppSession.getCsvSegmentIds().trim())
                preferences.requestHeadersModel.segmentIds = (AppSession.getSegmentIds().trim())
                preferences.requestHeadersModel.fcmId = (AppSession.getFcmId().trim())
                val headers =
                    overlayHelper.json().encodeToString(RequestHeaders.serializer(), preferences.requestHeadersModel.toRequestModel())
                val body = overlayHelper.buildRequestBody(params, headers)
                // The signature covers requestedAt and the fully built body, so it must be
                // computed after both exist, and the same requestedAt goes into BaseRequest beside
                // it.
                val hash = ApiHelper.computeSignature(requestedAt, body)
                setBody(BaseRequest(hash, body, requestedAt))
                contentType(ContentType.Application.Json)
            }
            val rawBody = response.body<String>()
            android.util.Log.d("response_", SCREEN_OVERLAY_URL)
            // Logging runs before the status check, so both failed and successful replies are
            // recorded.
            overlayHelper.logResponse(rawBody, SCREEN_OVERLAY_URL, requestedAt, response, preferences)
            val isSuccess = response.status.isSuccess()
            if (!isSuccess) {
                val responseCode = response.status.value.toString()
                // For a non-2xx status the code is the numeric status, for example "500";
                // errorResponse then parses rawBody as an error message, and if that body is not
                // valid error JSON the exception lands in the generic catch and becomes "999".
                producer.send(ErrorResult(errorResponse(responseCode, rawBody)))
                return
            }
            val wrapped = overlayHelper.json().decodeFromString(WrappedResultResponse.serializer(), rawBody)
            // Branches follow the ordinal of the verification outcome
            val wrappedResponse: WrappedResponse<FullScreenOverlayResponse?> =
                when (ApiHelper.verifyResponse(wrapped, requestedAt).ordinal) {
                    0 -> try {
                        val result = wrapped.data
                        // A missing payload, a blank one, or the literal text "null" in any letter
                        // case all count as no data; the result then falls back to the cache with
                        // the server's code, or "508" when the server sent none.
                        if (result == null || result.lowercase(Locale.ENGLISH) == "null" || result.isBlank()) {
                            fallbackResponse(wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // The whole raw wrapper is stored, not just data, which is why every
                            // cache reader in this class decodes WrappedResultResponse before the
                            // overlay.
                            val cacheKey = ApiHelper.cacheKey(SCREEN_OVERLAY_URL, source)
                            if (cacheKey.isEncrypted) {
                                overlayHelper.cache().putEncrypted(cacheKey.key, rawBody)
                            } else {
                                overlayHelper.cache().put(cacheKey.key, rawBody)
                            }
                            val overlay = overlayHelper.json()
                                .decodeFromString(FullScreenOverlayResponse.serializer(), result) as FullScreenOverlayResponse
                            WrappedResponse(overlay, SCREEN_OVERLAY_URL, wrapped.code, wrapped.message)
                        }
                    } catch (e: Exception) {
                        // A failure while caching or decoding in the verified branch does not
                        // escape; it falls back to the cached overlay with the server's code and
                        // message.
                        e.toString()
                        android.util.Log.i("catch_", "Verified")
                        fallbackResponse(wrapped.code ?: "508", wrapped.message ?: "")
                    }
                    // Ordinal 1 records the endpoint in analytics and yields code "993"; ordinal 2
                    // yields "995"; for both, errorResponse uses the translated connectivity
                    // message instead of parsing a body.
                    1 -> {
                        android.util.Log.d("NotVerified_", SCREEN_OVERLAY_URL)
                        AnalyticsTracker.track(SCREEN_OVERLAY_URL)
                        errorResponse("993", "")
                    }
                    2 -> errorResponse("995", "")
                    else -> throw NoWhenBranchMatchedException()
                }
            producer.send(SuccessResult(wrappedResponse))
        } catch (e: HttpRequestTimeoutException) {
            val endMs = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestedAt)
            val result = l.t1(e.toString())
            ApiHelper.logError(
                SCREEN_OVERLAY_URL,
                endMs,
                CodeDescription("994", result),
                preferences
            )
            producer.send(
                ErrorResult(
                    fallbackResponse(
                        "994",
                        overlayHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
                    )
                )
            )
        } catch (e: ConnectException) {
            // A refused connection is logged with code "900" but reported to the caller as "994",
            // the same as the two timeout cases.
            val endMs = CommonHelpers.requestTime(e, "catch_", "Connection", requestedAt)
            val result = l.t1(e.toString())
            ApiHelper.logError(
                SCREEN_OVERLAY_URL,
                endMs,
                CodeDescription("900", result),
                preferences
            )
            producer.send(
                ErrorResult(
                    fallbackResponse(
                        "994",
                        overlayHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
                    )
                )
            )
        } catch (e: SocketTimeoutException) {
            val endMs = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestedAt)
            val result = l.t1(e.toString())
            ApiHelper.logError(
                SCREEN_OVERLAY_URL,
                endMs,
                CodeDescription("994", result),
                preferences
            )
            producer.send(
                ErrorResult(
                    fallbackResponse(
                        "994",
                        overlayHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
                    )
                )
            )
        } catch (e: Exception) {
            // Here the result is sent before the error is logged, whereas the specific catches log
            // first.
            val message = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", ignoreCase = true) && SCREEN_OVERLAY_URL == "3scale_payment/payment/epayment/wallet/payment") {
                producer.send(ErrorResult(fallbackResponse("994", overlayHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong"))))
            } else {
                producer.send(ErrorResult(fallbackResponse("999", overlayHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong"))))
            }
            // No end time is computed on this path; the start timestamp itself is logged.
            val endMs = requestedAt.toLong()
            val result = l.t1(e.toString())
            ApiHelper.logError(
                SCREEN_OVERLAY_URL,
                endMs,
                CodeDescription("999", result),
                preferences
            )
        }
    }

    // Builds a response for a rejected call, attaching the cached overlay when there is one
    private fun errorResponse(code: String, rawBody: String): WrappedResponse<FullScreenOverlayResponse?> {
        // Codes "993" and "995" come from failed verification with an empty body, so there is
        // nothing to parse and a translated message is used instead.
        val message = if (code != "993" && code != "995") {
            overlayHelper.json().decodeFromString(WrappedResponseError.serializer(), rawBody).message
        } else {
            overlayHelper.localizer.translate("Please Check your Internet")
        }
        // Unlike fallbackResponse, nothing here is wrapped in try, so a missing or malformed cache
        // entry throws to the caller; inside fetch that means the generic catch.
        val cached = overlayHelper.json().decodeFromString(WrappedResultResponse.serializer(), overlayHelper.cachedResponse(SCREEN_OVERLAY_URL, source, ScreenMode.NORMAL))
        return if (!cached.data.isNullOrBlank()) {
            val overlay = overlayHelper.json()
                .decodeFromString(FullScreenOverlayResponse.serializer(), cached.data!!) as FullScreenOverlayResponse
            WrappedResponse(overlay, SCREEN_OVERLAY_URL, code, message)
        } else {
            WrappedResponse<FullScreenOverlayResponse?>(null, SCREEN_OVERLAY_URL, code, message)
        }
    }

    // Falls back to the cached overlay; any failure reading it yields an empty response
    private fun fallbackResponse(code: String, message: String): WrappedResponse<FullScreenOverlayResponse?> {
        // If the cache cannot be read or parsed, the response carries only the code and no
        // message.
        val cached = try {
            overlayHelper.json().decodeFromString(WrappedResultResponse.serializer(), overlayHelper.cachedResponse(SCREEN_OVERLAY_URL, source, ScreenMode.NORMAL))
        } catch (e: Exception) {
            return WrappedResponse<FullScreenOverlayResponse?>(null, SCREEN_OVERLAY_URL, code)
        }
        return try {
            // Only null data skips decoding; blank data still reaches the decoder, and if it
            // throws, the catch below puts the exception text in place of the message.
            if (cached.data == null) {
                WrappedResponse<FullScreenOverlayResponse?>(null, SCREEN_OVERLAY_URL, code, message)
            } else {
                val overlay = overlayHelper.json()
                    .decodeFromString(FullScreenOverlayResponse.serializer(), cached.data!!) as FullScreenOverlayResponse
                WrappedResponse(overlay, SCREEN_OVERLAY_URL, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<FullScreenOverlayResponse?>(null, SCREEN_OVERLAY_URL, code, e.toString())
        }
    }
}
