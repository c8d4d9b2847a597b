/*
 * Fetches the custom dashboard wallpapers and sends the outcome into the given producer scope as
 * an ErrorResult or SuccessResult wrapping an ApiResult. With no network it replays the cached
 * wrapper under code 900, and when AppUtils.isTrueConfig holds it sends an empty response under
 * 992 without any request. Otherwise it posts a signed request, and a successful HTTP status leads
 * to ApiHelper.verifyResponse, whose ordinal picks between verifiedResult, which decodes and
 * caches the live payload, and cache fallbacks coded 993 or 995. Failures fall back through
 * cachedResult or safeCachedResult with codes 994 or 999 and are logged through
 * ApiHelper.logApiFailure.
 */
package app.dashboard.wallpaper

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import app.helpers.CommonHelpers
import app.crypto.CryptoUtil
import work.space.superapp.data.remote.dto.customdashboard.wallpapers.response.CustomDashboardWallpaperResponse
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
import kotlinx.coroutines.channels.ProducerScope
import app.debug.DebugText
import remote.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResultResponse
import work.space.superapp.data.remote.dto.customdashboard.wallpapers.request.CustomDashboardWallpapersRequest as DashboardWallpapersRequest
import app.error.ErrorResult
import app.error.SuccessResult
import dashboard.wallpapers.DashboardWallpapersModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * repository supplies the HTTP client, JSON codec, cache and strings, and sessionStore supplies
 * the request body and a header model that each call rewrites in place.
 */
class WallpaperFetchCoroutine(
    private val repository: ApiHelper,
    private val sessionStore: DashboardWallpapersModel,
    private val urlResolver: Environment2
) {

    /**
     * Declared as operator invoke so an instance is called like a function, and results go to a
     * scope typed as Any.
     */
    suspend operator fun invoke(
        scope: ProducerScope<Any>
    ) {
        // The same method name resolves the URL, serves as the cache lookup and save key input,
        // and is the endpoint on every result.
        val methodName: String = "3scale_general/general/customizeDashboardWallpapers"

        // Check for network availability
        if (!AppUtils.isNetworkConnected(repository.getContext())) {
            // This decode sits outside the try below, so an unreadable cache entry throws out of
            // invoke instead of producing a result.
            val wrappedResponse: WrappedResultResponse = repository.json.decodeFromString(
                WrappedResultResponse.serializer(),
                repository.getCachedResponse(methodName, "", ScreenMode.NORMAL)
            )
            // Both branches send an ErrorResult with code 900 and the internet message; they
            // differ only in whether cached data is attached.
            if (wrappedResponse.responseString != null && !(wrappedResponse.responseString!!.isBlank())) {
                val wallpaperResponse = repository.json.decodeFromString(CustomDashboardWallpaperResponse.serializer(), wrappedResponse.responseString!!)
                scope.send(ErrorResult(
                    ApiResult(
                        data = wallpaperResponse,
                        endpoint = methodName,
                        code = "900",
                        message = repository.getStrings().getString("Please Check your Internet")
                    )
                ))
            } else {
                scope.send(ErrorResult(
                    ApiResult<CustomDashboardWallpaperResponse>(
                        data = null,
                        endpoint = methodName,
                        code = "900",
                        message = repository.getStrings().getString("Please Check your Internet")
                    )
                ))
            }
            return
        }
        if (AppUtils.isTrueConfig()) {
            // The response is built by decoding an empty JSON object and is sent as a
            // SuccessResult with code 992.
            val emptyResponse = repository.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }
                .decodeFromString(CustomDashboardWallpaperResponse.serializer(), "{}")
            scope.send(
                SuccessResult(
                    ApiResult(
                        data = emptyResponse,
                        endpoint = methodName,
                        code = "992"
                    )
                )
            )
            return
        }

        // One timestamp string feeds the request signature, the BaseRequest, response verification
        // and logging, so computeSignature and verifyResponse always see the same value.
        val logTime = System.currentTimeMillis().toString()
        try {
            val response = repository.getClient().request {
                method = HttpMethod.Post
                url {
                    takeFrom(urlResolver.resolveUrl(methodName))
                    // HTTPS is forced whatever scheme the resolved URL carries.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is produced at runtime by CryptoUtil.decrypt from a stored
                    // string.
                    append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                // The body is encoded from sessionStore before the header fields below are
                // refreshed, so only the headers carry the device values set next.
                val requestData = repository.json.encodeToString(DashboardWallpapersRequest.serializer(), sessionStore.toRequest())
                // Each device value is trimmed and written into the shared requestHeadersModel, so
                // the values stay on sessionStore after the call.
                sessionStore.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                sessionStore.requestHeadersModel.language = DeviceInfo.language().trim()
                sessionStore.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                sessionStore.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                sessionStore.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                sessionStore.requestHeadersModel.timezone = DeviceInfo.timezone().trim()
                sessionStore.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                sessionStore.requestHeadersModel.deviceType = DeviceInfo.deviceType().trim()
                sessionStore.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                sessionStore.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                sessionStore.requestHeadersModel.channel = DeviceInfo.channel().trim()
                // Headers are encoded only after all eleven assignments; encoding them earlier
                // would send values left from an earlier call.
                val headersData = repository.json.encodeToString(
                    RequestHeaders.serializer(),
                    sessionStore.requestHeadersModel.toRequestModel()
                )

                val requestBody = repository.buildRequestBody(requestData, headersData)
                // The signature is computed over the assembled body and timestamp, and all three
                // travel together in BaseRequest.
                val mainRequest = BaseRequest(
                    ApiHelper.computeSignature(logTime, requestBody),
                    requestBody,
                    logTime
                )

                setBody(mainRequest)
                contentType(ContentType.Application.Json)
            }
            // The body is read once as a string so it can be logged and then decoded by whichever
            // branch follows.
            val responseBody: String = response.body()
            DebugText.of("response_")
            repository.logApiResponse(responseBody, methodName, logTime, response, sessionStore)

            // For example, status 500 gives code "500" and the message is read from the body as an
            // ErrorResponse; if that decode fails, the exception reaches the general catch and the
            // result carries 999.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                val errorMessage = errorMessageFor(statusCode, responseBody)
                scope.send(ErrorResult(cachedResult(methodName, statusCode, errorMessage)))
            } else {
                val wrappedResponse = repository.json.decodeFromString(WrappedResultResponse.serializer(), responseBody)
                // Ordinals of the verification outcome returned by the helper
                val result = when (ApiHelper.verifyResponse(wrappedResponse, logTime).ordinal) {
                    // Ordinal 1 is tracked in analytics and falls back with 993, ordinal 2 with
                    // 995; the error body is passed as empty because those codes never parse it.
                    0 -> verifiedResult(methodName, wrappedResponse, responseBody)
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(methodName)
                        cachedResult(methodName, "993", errorMessageFor("993", ""))
                    }
                    2 -> cachedResult(methodName, "995", errorMessageFor("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // All three verification outcomes are sent as SuccessResult, so callers tell a
                // fallback apart only by the code.
                scope.send(SuccessResult(result))
            }

        } catch (networkEx: HttpRequestTimeoutException) {
            val parsedTime = CommonHelpers.requestTime(networkEx, "catch_", "HttpRequestTimeoutException", logTime)
            ApiHelper.logApiFailure(methodName, parsedTime, CodeDescription("994", networkEx.toString().trim()), sessionStore)

            val message = repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult(methodName, "994", message)))

        } catch (networkEx: ConnectException) {
            val parsedTime = CommonHelpers.requestTime(networkEx, "catch_", "Connection", logTime)
            // A refused connection is logged with 900 but sent with 994, the same code as the two
            // timeout cases.
            ApiHelper.logApiFailure(methodName, parsedTime, CodeDescription("900", networkEx.toString().trim()), sessionStore)

            val message = repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult(methodName, "994", message)))
        } catch (networkEx: SocketTimeoutException) {
            val parsedTime = CommonHelpers.requestTime(networkEx, "catch_", "SocketTimeoutException", logTime)
            ApiHelper.logApiFailure(methodName, parsedTime, CodeDescription("994", networkEx.toString().trim()), sessionStore)

            val message = repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult(methodName, "994", message)))
        } catch (ex: Exception) {
            val exceptionMessage = CommonHelpers.exceptionMessage(ex, "catch_", "Exception")
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true)
                && methodName == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(safeCachedResult(methodName, "994", message)))
            } else {
                val message = repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(safeCachedResult(methodName, "999", message)))
            }

            // The failure is logged after the result is sent, with the timestamp string parsed
            // back to a Long.
            var parsedTime: Long = 0L
            parsedTime = logTime.toLong()
            ApiHelper.logApiFailure(methodName, parsedTime, CodeDescription("999", ex.toString().trim()), sessionStore)
        }
    }

    // Codes 993 and 995 use the local message, others read it from the error body
    private fun errorMessageFor(statusCode: String, responseBody: String): String? {
        // For example, errorMessageFor("404", body) decodes body, while errorMessageFor("993",
        // anything) returns the local string without touching the body.
        return if (statusCode != "993" && statusCode != "995") {
            repository.json.decodeFromString(ErrorResponse.serializer(), responseBody).message
        } else {
            repository.getStrings().getString("Please Check your Internet")
        }
    }

    /**
     * Turns a verified wrapper into a result, falling back to the cache with the wrapper's status
     * code, or 508 when it has none, whenever the payload is absent, blank, the text null, or
     * fails to process.
     */
    private fun verifiedResult(
        methodName: String,
        wrappedResponse: WrappedResultResponse,
        responseBody: String
    ): ApiResult<CustomDashboardWallpaperResponse> {
        return try {
            val responseString = wrappedResponse.responseString
            if (responseString != null) {
                // The comparison ignores case, so a payload of "NULL" lowercased with
                // Locale.ENGLISH matches and takes the fallback.
                if (responseString.lowercase(Locale.ENGLISH) == "null") {
                    val message = wrappedResponse.message ?: ""
                    val statusCode = wrappedResponse.statusCode ?: "508"
                    safeCachedResult(methodName, statusCode, message)
                } else if (responseString.isBlank()) {
                    val message = wrappedResponse.message ?: ""
                    val statusCode = wrappedResponse.statusCode ?: "508"
                    safeCachedResult(methodName, statusCode, message)
                } else {
                    // Store the raw response for offline use
                    val sharedKey = ApiHelper.buildCacheKey(methodName, "")
                    // The whole wrapper body is stored, not just responseString, which fits
                    // readers that decode a WrappedResultResponse first; it is saved before the
                    // payload is decoded, so a payload that then fails is still stored.
                    if (sharedKey.isSecure) {
                        repository.getCache().saveSecure(sharedKey.key, responseBody)
                    } else {
                        repository.getCache().save(sharedKey.key, responseBody)
                    }
                    val wallpaperResponse = repository.json.decodeFromString(CustomDashboardWallpaperResponse.serializer(), responseString)
                    ApiResult(
                        data = wallpaperResponse,
                        endpoint = methodName,
                        code = wrappedResponse.statusCode,
                        message = wrappedResponse.message
                    )
                }
            } else {
                val message = wrappedResponse.message ?: ""
                val statusCode = wrappedResponse.statusCode ?: "508"
                safeCachedResult(methodName, statusCode, message)
            }
        } catch (e: Exception) {
            e.toString()
            DebugText.of("catch_", "Verified")
            val message = wrappedResponse.message ?: ""
            val statusCode = wrappedResponse.statusCode ?: "508"
            safeCachedResult(methodName, statusCode, message)
        }
    }

    // Builds a result from the cached response
    private fun cachedResult(
        methodName: String,
        statusCode: String,
        errorMessage: String?
    ): ApiResult<CustomDashboardWallpaperResponse> {
        // Nothing here catches a decode failure; it propagates to invoke, where the general catch
        // turns it into a 999 result.
        val cachedResponse = repository.json.decodeFromString(
            WrappedResultResponse.serializer(),
            repository.getCachedResponse(methodName, "", ScreenMode.NORMAL)
        )
        val responseString = cachedResponse.responseString
        return if (responseString != null && !responseString.isBlank()) {
            val wallpaperResponse = repository.json.decodeFromString(CustomDashboardWallpaperResponse.serializer(), cachedResponse.responseString!!)
            ApiResult(
                data = wallpaperResponse,
                endpoint = methodName,
                code = statusCode,
                message = errorMessage
            )
        } else {
            ApiResult<CustomDashboardWallpaperResponse>(
                data = null,
                endpoint = methodName,
                code = statusCode,
                message = errorMessage
            )
        }
    }

    // Like cachedResult, but any failure while reading the cache ends up in the result
    private fun safeCachedResult(
        methodName: String,
        statusCode: String,
        errorMessage: String?
    ): ApiResult<CustomDashboardWallpaperResponse> {
        val cachedResponse = try {
            repository.json.decodeFromString(
                WrappedResultResponse.serializer(),
                repository.getCachedResponse(methodName, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // When the cache itself cannot be read or decoded, the result keeps only endpoint and
            // code, and the given message is dropped.
            return ApiResult<CustomDashboardWallpaperResponse>(
                endpoint = methodName,
                code = statusCode
            )
        }
        return try {
            // Only null is checked here, so a blank cached payload goes to decoding, and a failed
            // decode replaces the message with the exception text.
            if (cachedResponse.responseString == null) {
                ApiResult<CustomDashboardWallpaperResponse>(
                    endpoint = methodName,
                    code = statusCode,
                    message = errorMessage
                )
            } else {
                val wallpaperResponse = repository.json.decodeFromString(CustomDashboardWallpaperResponse.serializer(), cachedResponse.responseString!!)
                ApiResult(
                    data = wallpaperResponse,
                    endpoint = methodName,
                    code = statusCode,
                    message = errorMessage
                )
            }
        } catch (e: Exception) {
            ApiResult<CustomDashboardWallpaperResponse>(
                endpoint = methodName,
                code = statusCode,
                message = e.toString()
            )
        }
    }
}
