package app.storelocator

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.analytics4.AnalyticsTracker
import app.AppUtils
import app.settings.BaseRequest
import app.settings.RequestHeaders
import app.crypto.CryptoUtil
import app.serial.delta.StoreLocatorResponse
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
import kotlinx.coroutines.channels.ProducerScope
import app.session5.EmptyModel
import params.StoreLocatorRequest
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import result.ErrorResult
import result.SuccessResult
import util.log
import util.logConnectionError
import util.logException
import util.logRequestTimeout
import util.logSocketTimeout
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

class StoreLocatorLoader(
    private val requestHelper: ApiHelper,
    private val locatorState: EmptyModel,
    private val endpointResolver: Environment2
) {
    suspend fun load(scope: ProducerScope<Any>) {
        val path = "3scale_general/general/getappstorelocator"
        val appContext = requestHelper.getContext()
        // Offline mode never sends a request. It serves the cached locator data with code 900. A
        // cache that can't be decoded here is not caught in this method and propagates to the
        // caller.
        if (!AppUtils.isNetworkConnected(appContext)) {
            val cachedJson = requestHelper.getJson()
            val cachedBody = requestHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
            val cachedResponse = cachedJson.decode(cachedBody, WrappedResultResponse.serializer())
            val cachedData = cachedResponse.getResponseString()
            val wrapped = if (cachedData != null && !cachedData.isBlank()) {
                val jsonLoc = requestHelper.getJson()
                val locResponse = jsonLoc.decode(cachedResponse.getResponseString()!!, StoreLocatorResponse.serializer()) as StoreLocatorResponse
                WrappedResponse(locResponse, path, "900", requestHelper.getTracker().getString("Please Check your Internet"))
            } else {
                WrappedResponse(null, path, "900", requestHelper.getTracker().getString("Please Check your Internet"))
            }
            scope.send(SuccessResult(wrapped))
            return
        }

        if (AppUtils.isTrueConfig()) {
            log("HUN_", "_Skip_")
        }
        // One timestamp string is shared by the signature, the request body, response verification
        // and logging, and line 177 parses it with toLong(), so it must stay the plain millisecond
        // digits.
        val stamp = System.currentTimeMillis().toString()
        fetchLocator(scope, stamp, path)
    }

    private suspend fun fetchLocator(scope: ProducerScope<Any>, stamp: String, path: String) {
        try {
            val client = requestHelper.getHttpClient()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    host = endpointResolver.resolve(path)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // getParams() must hold a StoreLocatorRequest. Any other type throws
                // ClassCastException, which ends in the generic catch with code 999.
                val paramsJson = requestHelper.getJson().encode(
                    StoreLocatorRequest.serializer(),
                    locatorState.getParams() as StoreLocatorRequest
                )
                // The header info must be filled in before buildPayload below, because it is
                // serialized into the payload that gets signed. Session values are trimmed so
                // stray whitespace never becomes part of the signed text.
                locatorState.getHeaderInfo().setLatitude(AppSession.getLatitude().trim())
                locatorState.getHeaderInfo().setLongitude(AppSession.getLongitude().trim())
                locatorState.getHeaderInfo().setDeviceId(AppSession.getDeviceId().trim())
                locatorState.getHeaderInfo().setDeviceModel(AppSession.getDeviceModel().trim())
                locatorState.getHeaderInfo().setSessionId(AppSession.getSessionId().trim())
                locatorState.getHeaderInfo().setUserId(AppSession.getUserId().trim())
                locatorState.getHeaderInfo().setPlatform(AppSession.getPlatform().trim())
                locatorState.getHeaderInfo().setLanguage(AppSession.getLanguage().trim())
                locatorState.getHeaderInfo().setAppVersion(AppSession.getAppVersion().trim())
                locatorState.getHeaderInfo().setOsVersion(AppSession.getOsVersion().trim())
                locatorState.getHeaderInfo().setChannel(AppSession.getChannel().trim())
                val payload = requestHelper.buildPayload(
                    paramsJson,
                    requestHelper.getJson().encode(RequestHeaders.serializer(), locatorState.getHeaderInfo().toHeaders())
                )
                // The signature covers both the stamp and the payload, so both are sent unchanged
                // in the BaseRequest.
                val signature = ApiHelper.buildSignature(stamp, payload)
                setBody(BaseRequest(signature, payload, stamp))
                contentType(ContentType.Application.Json)
            }
            // The body is read before the status check so that failed calls are logged with their
            // body too.
            val body = response.body<String>()
            requestHelper.logResponse(body, path, stamp, response, locatorState)
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                // Error bodies are decoded as WrappedResponseError. If one can't be decoded, the
                // exception leaves this branch and ends up as code 999.
                val message = errorMessage(code, body)
                scope.send(SuccessResult(cachedOrEmpty(path, code, message)))
            } else {
                val parsed = requestHelper.getJson().decode(body, WrappedResultResponse.serializer())
                // Branches on the verification outcome of the signed response
                val wrapped = when (ApiHelper.verify(parsed, stamp).ordinal) {
                    // A bad inner payload falls back to the cache here instead of reaching the
                    // outer catch, which would report code 999.
                    0 -> try {
                        val data = parsed.getResponseString()
                        // A literal "null" in any letter case counts as no data. Locale.ENGLISH
                        // keeps lowercase() from varying with the device locale. In this case the
                        // earlier cache entry is left untouched.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            cachedOrFallback(path, parsed.getCode() ?: "508", parsed.getMessage() ?: "")
                        } else {
                            // The whole raw body is cached, not just the inner data, because every
                            // cache reader first decodes a WrappedResultResponse and then its
                            // response string.
                            val key = ApiHelper.cacheKeyFor(path, "")
                            if (key.isSecure()) {
                                requestHelper.getResponseCache().putSecure(key.getKey(), body)
                            } else {
                                requestHelper.getResponseCache().put(key.getKey(), body)
                            }
                            WrappedResponse(
                                requestHelper.getJson().decode(data, StoreLocatorResponse.serializer()) as StoreLocatorResponse,
                                path,
                                parsed.getCode(),
                                parsed.getMessage()
                            )
                        }
                    } catch (e: Exception) {
                        cachedOrFallback(path, parsed.getCode() ?: "508", parsed.getMessage() ?: "")
                    }
                    1 -> {
                        AnalyticsTracker.track(path)
                        // errorMessage ignores the body for 993 and 995, so an empty string is
                        // enough here.
                        cachedOrEmpty(path, "993", errorMessage("993", ""))
                    }
                    2 -> cachedOrEmpty(path, "995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(ErrorResult(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", stamp)
            ApiHelper.logError(path, time, CodeDescription("994", e.toString().trimIndent()), locatorState)
            val message = requestHelper.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
            // Timeout and connection failures both fall back to the cache with code 994 and the
            // generic error text.
            scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
        } catch (e: ConnectException) {
            val time = logConnectionError(e, "catch_", "Connection", stamp)
            ApiHelper.logError(path, time, CodeDescription("900", e.toString().trimIndent()), locatorState)
            val message = requestHelper.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
        } catch (e: SocketTimeoutException) {
            val time = logSocketTimeout(e, "catch_", "SocketTimeoutException", stamp)
            ApiHelper.logError(path, time, CodeDescription("994", e.toString().trimIndent()), locatorState)
            val message = requestHelper.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
        } catch (e: Exception) {
            val logged = logException(e, "catch_", "Exception")
            if (logged != null && logged.contains("504 Gateway", true) &&
                path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = requestHelper.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
                scope.send(SuccessResult(cachedOrFallback(path, "994", message)))
            } else {
                val message = requestHelper.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
                scope.send(SuccessResult(cachedOrFallback(path, "999", message)))
            }
            // The error is logged only after the result has been sent. The stamp stands in for the
            // elapsed time here.
            ApiHelper.logError(path, stamp.toLong(), CodeDescription("999", e.toString().trimIndent()), locatorState)
        }
    }

    // Error text for a failed call; codes 993 and 995 use the connectivity message
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // The message may be null if the error body carries none.
            requestHelper.getJson().decode(body, WrappedResponseError.serializer()).getMessage()
        } else {
            requestHelper.getTracker().getString("Please Check your Internet")
        }

    // Wraps the cached locator data, or no data when the cache holds none
    private fun cachedOrEmpty(path: String, code: String, message: String?): WrappedResponse<StoreLocatorResponse> {
        val json = requestHelper.getJson()
        val cached = json.decode(
            requestHelper.getCachedResponse(path, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val data = cached.getResponseString()
        // Unlike cachedOrFallback, a blank cached payload is treated the same as a missing one.
        // Decode errors in this method are not caught.
        return if (data != null && !data.isBlank()) {
            val dataJson = requestHelper.getJson()
            WrappedResponse(
                dataJson.decode(cached.getResponseString()!!, StoreLocatorResponse.serializer()) as StoreLocatorResponse,
                path,
                code,
                message
            )
        } else {
            WrappedResponse(null, path, code, message)
        }
    }

    // Like cachedOrEmpty, but never fails on a missing or unreadable cache
    private fun cachedOrFallback(path: String, code: String, message: String?): WrappedResponse<StoreLocatorResponse> {
        val cached = try {
            requestHelper.getJson().decode(
                requestHelper.getCachedResponse(path, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // When the cache itself can't be read, the caller's message is dropped.
            return WrappedResponse(10, null, path, code, null)
        }
        return try {
            // Only null is checked here. A blank string fails to decode and ends in the catch
            // below, where the exception text replaces the message.
            if (cached.getResponseString() == null) {
                WrappedResponse(2, null, path, code, message)
            } else {
                WrappedResponse(
                    requestHelper.getJson().decode(cached.getResponseString()!!, StoreLocatorResponse.serializer()) as StoreLocatorResponse,
                    path,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            WrappedResponse(2, null, path, code, e.toString())
        }
    }
}
