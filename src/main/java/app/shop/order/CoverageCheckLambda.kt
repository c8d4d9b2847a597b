package app.shop.order

import ao.l
import app.biometric3.ApiHelper
import api.CacheMode
import api.VerificationStatus
import common.AppUtils
import common.VerificationHandler
import app.crypto.CryptoUtil
import shop.dto.LatLongResponse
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
import logger.logDebug
import logger.logTag
import shop.models.LatLongModel
import payload.EncryptedRequest
import payload.RequestHeader
import app.settings.BaseRequest
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.shop.request.LatLongRequest
import result.ErrorResult
import result.SuccessResult
import util.checkStrings
import util.describeError
import util.parseLongFromError
import util.parseLongFromTimeout
import util.parseLongValue
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

class CoverageCheckLambda(
    private val repository: ApiHelper,
    private val session: LatLongModel,
    private val urlProvider: Environment2,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        val url = "3scale_shop/shop/filters/coverage/check"

        if (!AppUtils.isNetworkConnected(repository.context)) {
            // Offline: answer from the cached response
            val cachedResponse = repository.json.decodeFromString(
                WrappedResultResponse.serializer(),
                repository.getCachedResponse(url, "", CacheMode.NORMAL)
            )
            // Offline, the result is always an ErrorResult with code "900", even when cached data
            // is attached.
            val offlineResult = if (!cachedResponse.data.isNullOrBlank()) {
                val latLong = repository.json.decodeFromString(
                    LatLongResponse.serializer(), cachedResponse.data!!
                )
                BaseRequest(latLong, url, "900", repository.labels.getLabel("Please Check your Internet"))
            } else {
                BaseRequest(null, url, "900", repository.labels.getLabel("Please Check your Internet"))
            }
            collector.emit(ErrorResult(offlineResult))
            return
        }
        if (AppUtils.isDebug()) {
            checkStrings("HUN_", "_Skip_")
        }
        // This single timestamp feeds the signature, the request body, response verification and
        // every log call, so it must be captured once and reused unchanged.
        val startTime = System.currentTimeMillis().toString()

        try {
            val response = repository.httpClient.post {
                this.url {
                    host = urlProvider.getHost(url)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val requestJson = repository.json.encodeToString(
                    LatLongRequest.serializer(), session.latLongRequest as LatLongRequest
                )
                // The header fields must be filled before line 103, because the header is
                // serialized into the payload there.
                session.headerInfo.ipAddress = DeviceInfo.ipAddress.trim()
                session.headerInfo.language = DeviceInfo.language.trim()
                session.headerInfo.deviceId = DeviceInfo.deviceId.trim()
                session.headerInfo.deviceModel = DeviceInfo.deviceModel.trim()
                session.headerInfo.osVersion = DeviceInfo.osVersion.trim()
                session.headerInfo.platform = DeviceInfo.platform.trim()
                session.headerInfo.networkType = DeviceInfo.networkType.trim()
                session.headerInfo.deviceName = DeviceInfo.deviceName.trim()
                session.headerInfo.appVersion = DeviceInfo.appVersion.trim()
                session.headerInfo.manufacturer = DeviceInfo.manufacturer.trim()
                session.headerInfo.buildNumber = DeviceInfo.buildNumber.trim()
                val payloadJson = repository.buildPayload(
                    requestJson,
                    repository.json.encodeToString(RequestHeader.serializer(), session.headerInfo.header)
                )
                // The signature covers the same startTime and payloadJson that are sent in the
                // body, so neither may change after this line.
                val signature = ApiHelper.createSignature(startTime, payloadJson)
                setBody(EncryptedRequest(signature, payloadJson, startTime))
                contentType(ContentType.Application.Json)
            }
            // The body is read before the status check so that both success and failure responses
            // are logged.
            val body = response.body<String>()
            logDebug("response_")
            repository.logResponse(body, url, startTime, response, session)

            if (response.status.isSuccess()) {
                val wrapped = repository.json.decodeFromString(WrappedResultResponse.serializer(), body)
                val successResult = when (ApiHelper.verifyResponse(wrapped, startTime)) {
                    VerificationStatus.VERIFIED -> try {
                        val data = wrapped.data
                        if (data != null) {
                            // A literal "null" string in any letter case counts as no data and
                            // falls back to the cached response, just as a missing or blank value
                            // does.
                            if (data.lowercase(Locale.ENGLISH) == "null") {
                                cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                            } else if (data.isBlank()) {
                                cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                            } else {
                                // Keep the verified response for later offline use
                                val cacheConfig = ApiHelper.cacheConfig(url, "")
                                // The response is cached only when it is verified and has
                                // non-blank data, so later offline reads replay a response that
                                // passed verification.
                                if (cacheConfig.encrypted) {
                                    repository.cache.putEncrypted(cacheConfig.key, body)
                                } else {
                                    repository.cache.put(cacheConfig.key, body)
                                }
                                val latLong = repository.json.decodeFromString(LatLongResponse.serializer(), data)
                                BaseRequest(latLong, url, wrapped.code, wrapped.message)
                            }
                        } else {
                            cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                        }
                    } catch (e: Exception) {
                        e.toString()
                        logTag("catch_", "Verified")
                        cachedResult(url, wrapped.message ?: "", wrapped.code ?: "508")
                    }
                    // Codes 993 and 995 make responseError use a label instead of parsing the
                    // error body, which is empty here.
                    VerificationStatus.NOT_VERIFIED -> {
                        logDebug("NotVerified_")
                        VerificationHandler.handleNotVerified(url)
                        responseError(url, "993", "")
                    }
                    VerificationStatus.INVALID -> responseError(url, "995", "")
                }
                collector.emit(SuccessResult(successResult))
            } else {
                // The HTTP status becomes the result code (for example 404 becomes "404"), and the
                // body is parsed as a WrappedResponseError for its message.
                val code = response.status.value.toString()
                collector.emit(ErrorResult(responseError(url, code, body)))
            }
        } catch (e: HttpRequestTimeoutException) {
            val endTime = e.parseLongValue("catch_", "HttpRequestTimeoutException", startTime)
            val errorText = l.t1(e.toString())
            ApiHelper.logApiCall(url, endTime, CodeDescription("994", errorText), session)
            val message = repository.labels.getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult(url, message, "994")))
        } catch (e: ConnectException) {
            val endTime = e.parseLongFromError("catch_", "Connection", startTime)
            val errorText = l.t1(e.toString())
            // A refused connection is logged as "900" but emitted to the collector as "994", the
            // same code as the timeout branches.
            ApiHelper.logApiCall(url, endTime, CodeDescription("900", errorText), session)
            val message = repository.labels.getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult(url, message, "994")))
        } catch (e: SocketTimeoutException) {
            val endTime = e.parseLongFromTimeout("catch_", "SocketTimeoutException", startTime)
            val errorText = l.t1(e.toString())
            ApiHelper.logApiCall(url, endTime, CodeDescription("994", errorText), session)
            val message = repository.labels.getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult(url, message, "994")))
        } catch (e: Exception) {
            // Both branches emit the same label and differ only in the code, "994" or "999".
            val errorMessage = e.describeError("catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", true) &&
                url == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.labels.getLabel("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResult(url, message, "994")))
            } else {
                val message = repository.labels.getLabel("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResult(url, message, "999")))
            }
            // Here the start time itself is logged as the end time, parsed back from its
            // millisecond string.
            val endTime = startTime.toLong()
            val errorText = l.t1(e.toString())
            ApiHelper.logApiCall(url, endTime, CodeDescription("999", errorText), session)
        }
    }

    // Result built from the cached response; any failure yields a result without data
    private fun cachedResult(url: String, message: String?, code: String): BaseRequest<LatLongResponse> {
        // If the cached response cannot be read or decoded, the result carries only url and code,
        // with no message.
        val cachedResponse = try {
            repository.json.decodeFromString(
                WrappedResultResponse.serializer(),
                repository.getCachedResponse(url, "", CacheMode.NORMAL)
            )
        } catch (e: Exception) {
            return BaseRequest(url = url, code = code)
        }
        return try {
            if (cachedResponse.data == null) {
                // Missing cached data keeps the caller's message as the error.
                BaseRequest(url = url, code = code, error = message)
            } else {
                val latLong = repository.json.decodeFromString(
                    LatLongResponse.serializer(), cachedResponse.data!!
                )
                BaseRequest(latLong, url, code, message)
            }
        } catch (e: Exception) {
            // If the cached data fails to decode, the exception text replaces the caller's
            // message.
            BaseRequest(url = url, code = code, error = e.toString())
        }
    }

    // Error result for a failed or unverified response, with data from the cached response
    private fun responseError(url: String, code: String, errorBody: String): BaseRequest<LatLongResponse> {
        // For any code other than 993 or 995, errorBody must be a WrappedResponseError JSON, or
        // decoding throws to the caller.
        val message = if (code != "993" && code != "995") {
            repository.json.decodeFromString(WrappedResponseError.serializer(), errorBody).message
        } else {
            repository.labels.getLabel("Please Check your Internet")
        }
        val cachedResponse = repository.json.decodeFromString(
            WrappedResultResponse.serializer(),
            repository.getCachedResponse(url, "", CacheMode.NORMAL)
        )
        // Null or blank cached data yields a result with no data but still carries the code and
        // message.
        return if (!cachedResponse.data.isNullOrBlank()) {
            val latLong = repository.json.decodeFromString(
                LatLongResponse.serializer(), cachedResponse.data!!
            )
            BaseRequest(latLong, url, code, message)
        } else {
            BaseRequest(null, url, code, message)
        }
    }
}
