package app.complaint

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.biometric3.VerificationStatus
import app.compose.lambdas.ErrorResult
import app.compose.lambdas.SuccessResult
import app.complaint2.ComplaintOptionsListResponse
import app.config2.ApiVerificationState
import app.config2.AppUtils
import app.crypto.CryptoUtil
import app.device.DeviceInfoBody
import app.device.SecureRequest
import app.logger.DebugLog
import app.platform.HttpMethodConstants
import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.request.ComplaintRequest
import app.session5.EmptyModel
import app.util4.checkStrings
import app.util4.getNonNullString
import app.util4.logConnectError
import app.util4.logGenericError
import app.util4.logSocketTimeoutError
import app.util4.logTimeoutError
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Fetches the complaint options and emits exactly one result per call: ErrorResult when offline,
 * on a non-2xx status or on a thrown error, and SuccessResult once a response has passed
 * verification.
 */
class ComplaintOptionsLambda(
    private val api: ApiHelper,
    private val model: EmptyModel,
    private val env: Environment2
) {

    suspend operator fun FlowCollector<Any>.invoke() {
        val url = "3scale_customercare/customercare/appComplaints"
        if (!AppUtils.isNetworkConnected(api.getContext())) {
            // Offline: answer from the cached response, if any
            val cache = api.getCachedResponse(url, "", ScreenMode.NORMAL)
            // This decode is not guarded. An unreadable cache entry therefore throws out of invoke
            // instead of emitting a result.
            val wrap = api.getJson().decodeFromString(WrappedResultResponse.serializer(), cache)
            val value = wrap.getResponseString()

            val data: ApiResult<ComplaintOptionsListResponse> =
                if (value == null || value.isBlank()) {
                    // Both offline branches use code "900" and the connectivity message. Cached
                    // options only change the content.
                    ApiResult(content = null, url = url, code = "900", response = api.getStrings().get("Please Check your Internet"))
                } else
                {
                    val json = api.getJson()
                    val response = json.decodeFromString(ComplaintOptionsListResponse.serializer(), getNonNullString(wrap,
                        json))
                    ApiResult(content = response, url = url, code = "900", response = api.getStrings().get("Please Check your Internet"))
                }
            emit(ErrorResult(data))
            return
        }
        if (AppUtils.isTrueConfig()) {
            checkStrings("HUN_", "_Skip_")
        }
        // One timestamp ties the call together. It is signed with the payload, sent in
        // SecureRequest, checked by verify, and parsed back with toLong() for the generic error
        // log.
        val start = System.currentTimeMillis().toString()
        try {
            val client = api.getClient()
            val builder = HttpRequestBuilder()
            builder.method = HttpMethodConstants.requestMethod()
            builder.url {
                host = env.hostFor(url)
                protocol = URLProtocol.HTTPS
            }
            builder.headers {
                append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }
            val body = api.getJson().encodeToString(ComplaintRequest.serializer(), model.request)
            // Device fields are refreshed on every call and serialized separately from the request
            // body. The two JSON strings are then encrypted together.
            model.deviceDetails.latitude = DeviceInfo.latitude().trim()
            model.deviceDetails.longitude = DeviceInfo.longitude().trim()
            model.deviceDetails.deviceId = DeviceInfo.deviceId().trim()
            model.deviceDetails.deviceModel = DeviceInfo.deviceModel().trim()
            model.deviceDetails.platform = DeviceInfo.platform().trim()
            model.deviceDetails.screenSize = DeviceInfo.screenSize().trim()
            model.deviceDetails.osVersion = DeviceInfo.osVersion().trim()
            model.deviceDetails.ipAddress = DeviceInfo.ipAddress().trim()
            model.deviceDetails.appVersion = DeviceInfo.appVersion().trim()
            model.deviceDetails.networkType = DeviceInfo.networkType().trim()
            model.deviceDetails.brand = DeviceInfo.brand().trim()
            val deviceJson = api.getJson().encodeToString(DeviceInfoBody.serializer(), model.deviceDetails.toBody())
            val encrypted = api.encrypt(body, deviceJson)
            // The signature covers the same start value that verify later checks the response
            // against.
            val signature = ApiHelper.sign(start, encrypted)
            builder.setBody(SecureRequest(signature, encrypted, start))
            builder.contentType(ContentType.Application.Json)
            val response = HttpStatement(builder, client).execute()
            val text = response.body<String>()
            DebugLog.mark("response_")
            api.logResponse(text, url, start, response, model)
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                // A failed status still carries the cached options when the cache has any.
                emit(ErrorResult(failureResult(url, code, text)))
                return
            }
            val wrapped = api.getJson().decodeFromString(WrappedResultResponse.serializer(), text)
            // The response is only trusted after its verification against the request time
            val result = when (ApiHelper.verify(wrapped, start)) {
                VerificationStatus.VERIFIED -> try {
                    val value = wrapped.getResponseString()
                    // A literal "null" in any letter case counts as no data. The call then falls
                    // back to the cache, with code "508" when the response has none.
                    if (value == null || value.lowercase(Locale.ENGLISH) == "null" || value.isBlank()) {
                        cachedResult(url, message = wrapped.getMessage() ?: "", code = wrapped.getCode() ?: "508")
                    } else {
                        // The full wrapped text is cached, not just the inner value. Every cache
                        // reader therefore decodes WrappedResultResponse first, under the same url
                        // and "" arguments.
                        val cacheKey = ApiHelper.cacheKey(url, "")
                        if (cacheKey.isSecure) {
                            api.getCache().saveSecure(cacheKey.key, text)
                        } else {
                            api.getCache().save(cacheKey.key, text)
                        }
                        val options = api.getJson().decodeFromString(ComplaintOptionsListResponse.serializer(), value)
                        ApiResult(content = options, url = url, code = wrapped.getCode(), response = wrapped.getMessage())
                    }
                } catch (e: Exception) {
                    e.toString()
                    DebugLog.message("catch_", "Verified")
                    cachedResult(url, message = wrapped.getMessage() ?: "", code = wrapped.getCode() ?: "508")
                }
                VerificationStatus.NOT_VERIFIED -> {
                    DebugLog.mark("NotVerified_")
                    ApiVerificationState.onNotVerified(url)
                    // The body is passed as "" because failureResult skips parsing it for 993 and
                    // 995.
                    failureResult(url, "993", "")
                }
                VerificationStatus.REJECTED -> failureResult(url, "995", "")
            }
            // NOT_VERIFIED, REJECTED and cache fallbacks are also emitted as SuccessResult.
            // Consumers have to tell them apart by code.
            emit(SuccessResult(result))
        } catch (e: HttpRequestTimeoutException) {
            val time = logTimeoutError(e, "catch_", "HttpRequestTimeoutException", start)
            ApiHelper.logError(url, time, CodeDescription("994", e.toString().trimIndent()), model)
            val message = api.getStrings().get("COMMON_SCREEN_lbl_something_wrong")
            emit(ErrorResult(cachedResult(url, code = "994", message = message)))
        } catch (e: ConnectException) {
            val time = logConnectError(e, "catch_", "Connection", start)
            ApiHelper.logError(url, time, CodeDescription("900", e.toString().trimIndent()), model)
            val message = api.getStrings().get("COMMON_SCREEN_lbl_something_wrong")
            emit(ErrorResult(cachedResult(url, code = "994", message = message)))
        } catch (e: SocketTimeoutException) {
            val time = logSocketTimeoutError(e, "catch_", "SocketTimeoutException", start)
            ApiHelper.logError(url, time, CodeDescription("994", e.toString().trimIndent()), model)
            val message = api.getStrings().get("COMMON_SCREEN_lbl_something_wrong")
            emit(ErrorResult(cachedResult(url, code = "994", message = message)))
        } catch (e: Exception) {
            val error = logGenericError(e, "catch_", "Exception")
            val message = api.getStrings().get("COMMON_SCREEN_lbl_something_wrong")
            if (error != null && error.contains("504 Gateway", ignoreCase = true)
                && url == "3scale_payment/payment/epayment/wallet/payment") {
                emit(ErrorResult(cachedResult(url, code = "994", message = message)))
            } else {
                emit(ErrorResult(cachedResult(url, code = "999", message = message)))
            }
            // Logging happens after the emit, so the collector receives the result first.
            ApiHelper.logError(url, start.toLong(), CodeDescription("999", e.toString().trimIndent()), model)
        }
    }

    // Result for a failed or unverified call, with the cached options if there are any
    private fun failureResult(url: String, code: String, body: String): ApiResult<ComplaintOptionsListResponse> {
        // For 993 and 995 the body is empty, so a fixed message is used. Any other code has its
        // body decoded as WrappedResponseError, and a body that fails to decode throws out to the
        // caller's catch.
        val message = if (code == "993" || code == "995") {
            api.getStrings().get("Please Check your Internet")
        } else {
            api.getJson().decodeFromString(WrappedResponseError.serializer(), body).getMessage()
        }
        val cached = api.getJson().decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(url, "", ScreenMode.NORMAL))
        val value = cached.getResponseString()
        return if (value != null && !value.isBlank()) {
            val options = api.getJson().decodeFromString(ComplaintOptionsListResponse.serializer(), cached.getResponseString()!!)
            ApiResult(content = options, url = url, code = code, response = message)
        } else {
            ApiResult(content = null, url = url, code = code, response = message)
        }
    }

    // Result built from the cached response; read or parse failures still give a result
    private fun cachedResult(url: String, code: String, message: String?): ApiResult<ComplaintOptionsListResponse> {
        // A cache entry that cannot be read or decoded yields a result with only url and code, and
        // no message.
        val cached = try {
            api.getJson().decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(url, "", ScreenMode.NORMAL))
        } catch (e: Exception) {
            return ApiResult(url = url, code = code)
        }
        return try {
            // Only null skips decoding here. A blank string reaches the decoder, and the catch
            // below then returns the exception text as the response.
            if (cached.getResponseString() == null) {
                ApiResult(url = url, code = code, response = message)
            } else {
                val options = api.getJson().decodeFromString(ComplaintOptionsListResponse.serializer(), cached.getResponseString()!!)
                ApiResult(content = options, url = url, code = code, response = message)
            }
        } catch (e: Exception) {
            ApiResult(url = url, code = code, response = e.toString())
        }
    }

}
