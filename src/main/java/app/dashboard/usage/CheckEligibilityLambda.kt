/*
 * Fetches the eligibility result for the uadvance feature as a cold Flow and wraps each outcome in
 * an ApiResult, marked as either a SuccessResult or an ErrorResult. When the device is offline, it
 * answers from the cached response instead of sending a request. Otherwise it refreshes the shared
 * header model in store from AppSession, then encodes the body and headers, signs them with the
 * start timestamp and POSTs them. A verified response is cached and decoded. Bad statuses,
 * unverified responses and thrown exceptions fall back to the last cached payload through
 * cachedErrorResult or fallbackResult.
 */
package app.dashboard.usage

import ao.l
import app.session5.EmptyModel
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.error.ErrorResult
import app.error.SuccessResult
import app.helpers.CommonHelpers
import app.json.decode
import app.json.encode
import app.empty.AmountListRequest
import app.holder2.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResultResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import data.dto.uadvance.UadvanceEligibilityResponse
import app.settings.BaseRequest
import app.settings.RequestHeaders
import work.space.superapp.config.constants.BaseResult
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lm.a0_2

/**
 * The class keeps no state of its own beyond its constructor references, but every invoke writes
 * store.requestHeadersModel, so calls on one instance share and overwrite that model.
 */
class CheckEligibilityLambda(
    private val repository: ApiHelper,
    private val store: EmptyModel,
    private val urlBuilder: Environment2
) {

    /**
     * This one path is used to resolve the request URL, to derive the cache key, as the endpoint
     * in every ApiResult, and in every log call.
     */
    private val endpoint = "3scale_uadvance/uadvance/checkEligibility"

    /**
     * Nothing runs until the flow is collected; each branch below emits one result and then stops.
     */
    suspend operator fun invoke(): Flow<BaseResult<ApiResult<UadvanceEligibilityResponse>, ApiResult<UadvanceEligibilityResponse>>> = flow {
        // This offline branch sends no request, and it sits outside the try block, so a failure to
        // decode the cache reaches the collector uncaught.
        if (!AppUtils.isNetworkConnected(repository.getContext())) {
            val cached = repository.getJson().decode(
                repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            val apiResult = cached.responseString

            // With no usable cached payload, the result has null data, code 900 and a translated
            // no-internet message.
            val result = if (apiResult.isNullOrBlank()) {
                ApiResult<UadvanceEligibilityResponse>(
                    null,
                    endpoint,
                    "900",
                    repository.getTracker().translate("Please Check your Internet")
                )
            } else {
                val data = repository.getJson().decode(
                    cached.responseString!!,
                    UadvanceEligibilityResponse.serializer()
                ) as UadvanceEligibilityResponse
                // Even with cached data, the offline result keeps code 900 and is emitted as an
                // error, so callers can show stale data alongside the message.
                ApiResult(data, endpoint, "900", repository.getTracker().translate("Please Check your Internet"))
            }

            emit(ErrorResult(result))
            return@flow
        }

        // When this config flag is on, the network is skipped entirely and the response is decoded
        // from an empty JSON object with code 992.
        if (AppUtils.isTrueConfig()) {
            val parsed = repository.getJson().also { CommonHelpers.logPair("HUN_", "_HUN_") }.decode(
                "{}",
                UadvanceEligibilityResponse.serializer()
            ) as UadvanceEligibilityResponse
            val result = ApiResult(
                data = parsed,
                endpoint = endpoint,
                code = "992"
            )
            emit(SuccessResult(result))
            return@flow
        }

        // This millisecond timestamp, kept as a string, is both the signing time and the input to
        // verifyResponse, and it is parsed back with toLong when a failure is logged.
        val start = System.currentTimeMillis().toString()

        try {
            // API flow
            val headerTime = start
            val client = repository.getHttpClient()
            // The builder sets the URL, headers and body in order, and the body is only set once
            // the header model has been refreshed.
            val response = client.post {
                url {
                    takeFrom(urlBuilder.resolveUrl(endpoint))
                    // The protocol is assigned after takeFrom, so it overrides whatever scheme the
                    // resolved URL carried.
                    protocol = a0_2.C
                }
                headers {
                    // The user_key value is decrypted again on every request.
                    append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                // The body comes from store.toRequestModel(), which is encoded before the header
                // refresh below and does not read the header model.
                val bodyContent = repository.getJson().encode(
                    AmountListRequest.serializer(),
                    store.toRequestModel()
                )

                // The session is refreshed from AppSession, each value trimmed, before it is encoded below.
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

                val headerBody = repository.getJson().encode(
                    work.space.superapp.data.remote.dto.base.RequestHeaders.serializer(),
                    store.requestHeadersModel.toRequestModel()
                )

                // Both JSON strings are merged into one key, the signature is computed over the
                // timestamp and that key, and BaseRequest carries all three so the server can
                // recompute the signature.
                val key = repository.buildRequestBody(bodyContent, headerBody)
                val hashKey = ApiHelper.computeSignature(headerTime, key)
                setBody(BaseRequest(hashKey, key, headerTime))
                contentType(ContentType.Application.Json)
            }

            // The body is read as text once, so that the logger and both status branches work from
            // the same string.
            val responseBody = response.body<String>()
            DebugText.of("response_")
            repository.logApiResponse(responseBody, endpoint, start, response, store)

            // For a 500 status, for example, the code becomes "500", the message comes from the
            // error body's message field, and the data comes from the cache if one exists.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                emit(ErrorResult(cachedErrorResult(statusCode, responseBody)))
            } else {
                val wrapped = repository.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // 0: verified, 1: not verified, 2: rejected with code 995
                val result = when (ApiHelper.verifyResponse(wrapped, start).ordinal) {
                    0 -> try {
                        val responseString = wrapped.responseString
                        // A missing payload, the literal text null in any case (such as "NULL"),
                        // and a blank payload all take the cache fallback, keeping the server's
                        // code or 508 if it has none.
                        if (responseString == null) {
                            fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (responseString.lowercase(Locale.ENGLISH) == "null") {
                            fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (responseString.isBlank()) {
                            fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // The whole wrapped body is stored rather than only responseString,
                            // because the cache readers decode it back as WrappedResultResponse.
                            val cacheKey = ApiHelper.cacheKeyFor(endpoint, "")
                            if (cacheKey.isSecure) {
                                repository.getCache().saveSecure(cacheKey.key, responseBody)
                            } else {
                                repository.getCache().save(cacheKey.key, responseBody)
                            }
                            // If decoding fails, the catch below turns the failure into a cache
                            // fallback that still carries the server's code and message.
                            val data = repository.getJson().decode(
                                responseString,
                                UadvanceEligibilityResponse.serializer()
                            ) as UadvanceEligibilityResponse
                            ApiResult(data, endpoint, wrapped.code, wrapped.message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                    }
                    // An unverified response is tracked in analytics and then answered from the
                    // cache with code 993 and a translated message.
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(endpoint)
                        cachedErrorResult("993", "")
                    }
                    2 -> cachedErrorResult("995", "")
                    else -> throw NoWhenBranchMatchedException()
                }
                // Outcomes 993, 995 and fallback are all emitted as SuccessResult here, so callers
                // must check the code to tell them apart.
                emit(SuccessResult(result))
            }

        } catch (e: HttpRequestTimeoutException) {
            val message = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", start)
            ApiHelper.logFailure(endpoint, message, CodeDescription("994", l.t1(e.toString())), store)
            emit(ErrorResult(fallbackResult("994", repository.getTracker().translate("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: ConnectException) {
            val message = CommonHelpers.requestTime(e, "catch_", "Connection", start)
            ApiHelper.logFailure(endpoint, message, CodeDescription("900", l.t1(e.toString())), store)
            emit(ErrorResult(fallbackResult("994", repository.getTracker().translate("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: SocketTimeoutException) {
            val message = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", start)
            ApiHelper.logFailure(endpoint, message, CodeDescription("994", l.t1(e.toString())), store)
            emit(ErrorResult(fallbackResult("994", repository.getTracker().translate("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: Exception) {
            // This handler also receives exceptions thrown by the cache helpers and decoders
            // inside the try block.
            val message = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val fallbackMessage = repository.getTracker().translate("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(fallbackResult("994", fallbackMessage)))
            } else {
                val fallbackMessage = repository.getTracker().translate("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(fallbackResult("999", fallbackMessage)))
            }
            // This failure is logged only after the result has been emitted, and it passes the
            // parsed start time rather than a formatted message.
            ApiHelper.logFailure(endpoint, start.toLong(), CodeDescription("999", l.t1(e.toString())), store)
        }
    }

    // Error result for a failed status; the message comes from the error body unless the code is 993 or 995.
    private fun cachedErrorResult(code: String, errorBody: String): ApiResult<UadvanceEligibilityResponse> {
        // For codes 993 and 995 the error body is ignored, which is why the callers pass an empty
        // string; for any other code the body must decode as ErrorResponse.
        val message = if (code != "993" && code != "995") {
            repository.getJson().decode(errorBody, ErrorResponse.serializer()).message
        } else {
            repository.getTracker().translate("Please Check your Internet")
        }
        // Unlike fallbackResult, this cache decode is not guarded, so its exceptions propagate to
        // invoke's Exception handler and become code 999.
        val cached = repository.getJson().decode(
            repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        return if (!cached.responseString.isNullOrBlank()) {
            val data = repository.getJson().decode(
                cached.responseString!!,
                UadvanceEligibilityResponse.serializer()
            ) as UadvanceEligibilityResponse
            ApiResult(data, endpoint, code, message)
        } else {
            ApiResult<UadvanceEligibilityResponse>(null, endpoint, code, message)
        }
    }

    // Builds a result from the cached response, keeping the given code and message.
    private fun fallbackResult(code: String, message: String?): ApiResult<UadvanceEligibilityResponse> {
        // If the cache cannot be read or decoded, the result keeps only the endpoint and the code,
        // and the message is dropped.
        val cached = try {
            repository.getJson().decode(
                repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return ApiResult<UadvanceEligibilityResponse>(endpoint = endpoint, code = code)
        }
        return try {
            // Only null is checked here, so a blank cached payload still goes on to the decode
            // below.
            if (cached.responseString == null) {
                ApiResult<UadvanceEligibilityResponse>(endpoint = endpoint, code = code, message = message)
            } else {
                val data = repository.getJson().decode(
                    cached.responseString!!,
                    UadvanceEligibilityResponse.serializer()
                ) as UadvanceEligibilityResponse
                ApiResult(data, endpoint, code, message)
            }
        } catch (e: Exception) {
            // If the payload decode fails, the caller's message is replaced by the exception text
            // while the code is kept.
            ApiResult<UadvanceEligibilityResponse>(endpoint = endpoint, code = code, message = e.toString())
        }
    }
}
