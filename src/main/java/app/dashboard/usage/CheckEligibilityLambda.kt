package app.dashboard.usage

import ao.l
import app.session5.EmptyModel
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import app.debug.LogTags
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
import app.shared.ApiSupport
import app.state.Resource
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

class CheckEligibilityLambda(
    private val repository: ApiHelper,
    private val store: EmptyModel,
    private val urlBuilder: Environment2
) {

    private val endpoint = "3scale_uadvance/uadvance/checkEligibility"

    /**
     * Emits exactly one Resource per call. The offline path emits Error even when cached data is
     * found, so callers should read data from Error results too.
     */
    suspend operator fun invoke(): Flow<Resource<ApiResult<UadvanceEligibilityResponse>>> = flow {
        if (!AppUtils.isNetworkConnected(repository.getContext())) {
            val cached = repository.getJson().decode(
                repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            val apiResult = cached.responseString

            // Offline with no usable cache gives null data. With a cache it returns the cached
            // data. Both carry code 900.
            val result = if (apiResult.isNullOrBlank()) {
                ApiResult<UadvanceEligibilityResponse>(
                    null,
                    endpoint,
                    "900",
                    repository.getTracker().label("Please Check your Internet")
                )
            } else {
                val data = repository.getJson().decode(
                    cached.responseString!!,
                    UadvanceEligibilityResponse.serializer()
                ) as UadvanceEligibilityResponse
                ApiResult(data, endpoint, "900", repository.getTracker().label("Please Check your Internet"))
            }

            emit(Resource.Error(result))
            return@flow
        }

        // When this config is true, the network is skipped. Decoding "{}" gives a response with
        // every field at its default, emitted as Success with code 992.
        if (AppUtils.isTrueConfig()) {
            val parsed = ApiSupport.mockJson("HUN_", "_HUN_", repository).decode(
                "{}",
                UadvanceEligibilityResponse.serializer()
            ) as UadvanceEligibilityResponse
            val result = ApiResult(
                data = parsed,
                url = endpoint,
                code = "992"
            )
            emit(Resource.Success(result))
            return@flow
        }

        // One timestamp string is used three ways: as the signed request time, as the start passed
        // to verifyResponse, and parsed back with toLong when logging failures.
        val start = System.currentTimeMillis().toString()

        try {
            // API flow
            val headerTime = start
            val client = repository.getConfig()
            val response = client.post {
                url {
                    takeFrom(urlBuilder.buildUrl(endpoint))
                    protocol = a0_2.C
                }
                headers {
                    append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                val bodyContent = repository.getJson().encode(
                    AmountListRequest.serializer(),
                    store.requestBody() as AmountListRequest
                )

                // Header info must be filled before it is encoded below. Each value is trimmed, so
                // padded session values never reach the request.
                store.headerInfo().setOsName(AppSession.osName().trim())
                store.headerInfo().setLanguage(AppSession.language().trim())
                store.headerInfo().setDeviceModel(AppSession.deviceModel().trim())
                store.headerInfo().setDeviceBrand(AppSession.deviceBrand().trim())
                store.headerInfo().setIpAddress(AppSession.ipAddress().trim())
                store.headerInfo().setNetworkType(AppSession.networkType().trim())
                store.headerInfo().setLongitude(AppSession.longitude().trim())
                store.headerInfo().setOsVersion(AppSession.osVersion().trim())
                store.headerInfo().setAppVersion(AppSession.appVersion().trim())
                store.headerInfo().setLatitude(AppSession.latitude().trim())
                store.headerInfo().setDeviceId(AppSession.deviceId().trim())

                val headerBody = repository.getJson().encode(
                    RequestHeaders.serializer(),
                    store.headerInfo().toRequestHeaders()
                )

                val key = repository.buildRequestBody(bodyContent, headerBody)
                // The hash covers the same timestamp sent in the body. Changing either one alone
                // breaks the pairing.
                val hashKey = ApiHelper.hashRequest(headerTime, key)
                setBody(BaseRequest(key = hashKey, message = key, timestamp = headerTime))
                contentType(ContentType.Application.Json)
            }

            val responseBody = response.body<String>()
            LogTags.of("response_")
            repository.logResponse(responseBody, endpoint, start, response, store)

            // cachedErrorResult decodes the error body as ErrorResponse. If that decode throws, it
            // lands in the generic catch below and becomes code 999.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                emit(Resource.Error(cachedErrorResult(statusCode, responseBody)))
            } else {
                val wrapped = repository.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // 0: verified, 1: not verified, 2: rejected with code 995
                val result = when (ApiHelper.verifyResponse(wrapped, start).ordinal) {
                    0 -> try {
                        val responseString = wrapped.responseString
                        // A null response, the text "null" in any case, or a blank one all fall
                        // back to cached data. They keep the server code (508 if absent) and
                        // message.
                        if (responseString == null) {
                            fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (responseString.lowercase(Locale.ENGLISH) == "null") {
                            fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (responseString.isBlank()) {
                            fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // The whole raw body, wrapper included, is cached because every cached
                            // read decodes WrappedResultResponse first. The cache is written
                            // before the inner decode, so a body that then fails to decode is
                            // still stored.
                            val cacheKey = ApiHelper.cacheKeyFor(endpoint, "")
                            if (cacheKey.isSecure) {
                                repository.getCache().saveSecure(cacheKey.key, responseBody)
                            } else {
                                repository.getCache().save(cacheKey.key, responseBody)
                            }
                            val data = repository.getJson().decode(
                                responseString,
                                UadvanceEligibilityResponse.serializer()
                            ) as UadvanceEligibilityResponse
                            ApiResult(data, endpoint, wrapped.code, wrapped.message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        LogTags.join("catch_", "Verified")
                        fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                    }
                    // Unverified responses are reported to analytics. They use code 993 with the
                    // internet label instead of server text.
                    1 -> {
                        LogTags.of("NotVerified_")
                        AnalyticsTracker.reportUnverified(endpoint)
                        cachedErrorResult("993", "")
                    }
                    2 -> cachedErrorResult("995", "")
                    else -> throw NoWhenBranchMatchedException()
                }
                emit(Resource.Success(result))
            }

        } catch (e: HttpRequestTimeoutException) {
            val message = ApiSupport.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", start)
            ApiHelper.logFailure(endpoint, message, CodeDescription("994", l.t1(e.toString())), store)
            emit(Resource.Error(fallbackResult("994", repository.getTracker().label("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: ConnectException) {
            val message = ApiSupport.logConnectError(e, "catch_", "Connection", start)
            ApiHelper.logFailure(endpoint, message, CodeDescription("900", l.t1(e.toString())), store)
            emit(Resource.Error(fallbackResult("994", repository.getTracker().label("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: SocketTimeoutException) {
            val message = ApiSupport.logSocketTimeout(e, "catch_", "SocketTimeoutException", start)
            ApiHelper.logFailure(endpoint, message, CodeDescription("994", l.t1(e.toString())), store)
            emit(Resource.Error(fallbackResult("994", repository.getTracker().label("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: Exception) {
            val message = ApiSupport.logException(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val fallbackMessage = repository.getTracker().label("COMMON_SCREEN_lbl_something_wrong")
                emit(Resource.Error(fallbackResult("994", fallbackMessage)))
            } else {
                val fallbackMessage = repository.getTracker().label("COMMON_SCREEN_lbl_something_wrong")
                emit(Resource.Error(fallbackResult("999", fallbackMessage)))
            }
            // Logged after the emit, with the start string converted back to a number.
            ApiHelper.logFailure(endpoint, start.toLong(), CodeDescription("999", l.t1(e.toString())), store)
        }
    }

    // Error result for a failed status; the message comes from the error body unless the code is 993 or 995.
    private fun cachedErrorResult(code: String, errorBody: String): ApiResult<UadvanceEligibilityResponse> {
        // Codes 993 and 995 come with an empty body, so decoding is skipped and the internet label
        // is used.
        val message = if (code != "993" && code != "995") {
            repository.getJson().decode(errorBody, ErrorResponse.serializer()).message
        } else {
            repository.getTracker().label("Please Check your Internet")
        }
        // Unlike fallbackResult, a cache that cannot be decoded here throws to the caller's catch.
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
            ApiResult(null, endpoint, code, message)
        }
    }

    // Builds a result from the cached response, keeping the given code and message.
    private fun fallbackResult(code: String, message: String?): ApiResult<UadvanceEligibilityResponse> {
        // A cache that cannot be decoded yields a result holding only the code, with the message
        // dropped.
        val cached = try {
            repository.getJson().decode(
                repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return ApiResult(url = endpoint, code = code)
        }
        return try {
            // Only null is checked here. A blank cached string goes on to decode, and any failure
            // replaces the message with the exception text.
            if (cached.responseString == null) {
                ApiResult(url = endpoint, code = code, msg = message)
            } else {
                val data = repository.getJson().decode(
                    cached.responseString!!,
                    UadvanceEligibilityResponse.serializer()
                ) as UadvanceEligibilityResponse
                ApiResult(data, endpoint, code, message)
            }
        } catch (e: Exception) {
            ApiResult(url = endpoint, code = code, msg = e.toString())
        }
    }
}
