package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import api.SignatureStatus
import app.crypto.CryptoUtil
import helpandsupport.HelpAndSupportFAQResponse
import helpandsupport.faq.HelpAndSupportFaqRequest
import helpers.ApiHelpers
import helpsupport.HelpAndSupportFaqModel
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
import logging.TraceLog
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import request.SignedRequest
import result.ErrorResult
import result.SuccessResult
import utils.NetworkUtils
import utils.VerificationTracker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Loads the FAQ list for languageCode and normally emits one result per load call, using the
 * locally cached response whenever the live one can't be used.
 */
class FaqLoader(
    private val repository: ApiHelper,
    private val languageCode: String,
    private val preferences: HelpAndSupportFaqModel,
    private val urlBuilder: Environment2
) {
    private val path = "3scale_general/general/getAppFaqs"

        suspend fun load(collector: FlowCollector<Any>) {
            // Builds a response from the cached FAQs; failures propagate to the caller
            fun cachedResponse(code: String, message: String?): WrappedResponse<HelpAndSupportFAQResponse> {
                val cached = repository.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    repository.cachedResponse(path, languageCode, ScreenMode.NORMAL)
                )
                val data = cached.data
                // Blank cached data is treated the same as absent data.
                return if (data != null && data.isNotBlank()) {
                    WrappedResponse(
                        repository.json.decodeFromString(HelpAndSupportFAQResponse.serializer(), data),
                        path,
                        code,
                        message
                    )
                } else {
                    WrappedResponse(data = null, path = path, code = code, message = message)
                }
            }

            // Same as cachedResponse, but never throws: any failure yields a response without data
            fun fallbackResponse(code: String, message: String): WrappedResponse<HelpAndSupportFAQResponse> {
                val cached = try {
                    repository.json.decodeFromString(
                        WrappedResultResponse.serializer(),
                        repository.cachedResponse(path, languageCode, ScreenMode.NORMAL)
                    )
                } catch (e: Exception) {
                    return WrappedResponse(path = path, code = code)
                }
                return try {
                    if (cached.data == null) {
                        WrappedResponse(path = path, code = code, message = message)
                    } else {
                        WrappedResponse(
                            repository.json.decodeFromString(HelpAndSupportFAQResponse.serializer(), cached.data!!),
                            path,
                            code,
                            message
                        )
                    }
                } catch (e: Exception) {
                    WrappedResponse(path = path, code = code, message = e.toString())
                }
            }

            // Codes 993 and 995 never read the body, so callers may pass an empty string for them.
            fun errorMessage(code: String, body: String): String =
                if (code == "993" || code == "995") {
                    repository.tracker.getString("Please Check your Internet")
                } else {
                    repository.json.decodeFromString(WrappedResponseError.serializer(), body).errorMessage
                }

            // Offline, the cache is read without any guard, so a missing or malformed cache entry
            // throws out of load instead of emitting.
            if (!NetworkUtils.isNetworkAvailable(repository.context)) {
                val cachedData = repository.cachedResponse(path, languageCode, ScreenMode.NORMAL)
                val response = repository.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    cachedData
                )

                val data = response.data

                val parsed = if (data != null && data.isNotBlank()) {
                    val json = repository.json
                    WrappedResponse(
                        json.decodeFromString(HelpAndSupportFAQResponse.serializer(), ApiHelpers.dataJson(response, json)),
                        path,
                        "900",
                        repository.tracker.getString("Please Check your Internet")
                    )
                } else {
                    WrappedResponse(
                        data = null,
                        path = path,
                        code = "900",
                        message = repository.tracker.getString("Please Check your Internet")
                    )
                }

                collector.emit(ErrorResult(parsed))
                return
            }

            if (NetworkUtils.isLogEnabled()) {
                ApiHelpers.log("HUN_", "_Skip_")
            }

            // The millisecond timestamp is the request id, so it must be taken once: the same
            // value is signed, recorded and checked by ApiHelper.verify. It holds digits only,
            // which lets the catch-all branch call toLong on it.
            val requestId = "${System.currentTimeMillis()}"

            try {
                val config = repository.config

                val response = config.post {
                    url {
                        host = urlBuilder.host(path)
                        protocol = URLProtocol.HTTPS
                    }
                    headers {
                        append(
                            "user_key",
                            CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                        )
                    }

                    val requestBody = repository.json.encodeToString(HelpAndSupportFaqRequest.serializer(), preferences.request)

                    preferences.requestInfo.appIdentifier = DeviceInfo.getAppIdentifier().trim().toString()
                    preferences.requestInfo.userVisibleVersionString = DeviceInfo.getUserVisibleVersionString().trim().toString()
                    preferences.requestInfo.appBuild = DeviceInfo.getAppBuild().trim().toString()
                    preferences.requestInfo.appVersion = DeviceInfo.getAppVersion().trim().toString()
                    preferences.requestInfo.deviceModel = DeviceInfo.getDeviceModel().trim().toString()
                    preferences.requestInfo.systemVersion = DeviceInfo.getSystemVersion().trim().toString()
                    preferences.requestInfo.systemType = DeviceInfo.getSystemType().trim().toString()
                    preferences.requestInfo.appName = DeviceInfo.getAppName().trim().toString()
                    preferences.requestInfo.advertisingIdentifier = DeviceInfo.getAdvertisingIdentifier().trim().toString()
                    preferences.requestInfo.macId = DeviceInfo.getMacId().trim().toString()
                    preferences.requestInfo.deviceId = DeviceInfo.getDeviceId().trim().toString()

                    // requestInfo is encoded here, after the DeviceInfo fields are filled in
                    // above. Moving this before those assignments would send stale values. The FAQ
                    // request itself was encoded earlier and is not affected.
                    val body = repository.buildRequestBody(
                        requestBody,
                        repository.json.encodeToString(BaseRequest.serializer(), preferences.requestInfo.toBaseRequest())
                    )

                    // The signature covers the combined body and requestId, so the body must not
                    // change between here and setBody.
                    val signature = ApiHelper.computeSignature(requestId, body)

                    setBody(SignedRequest(signature, body, requestId))
                    contentType(ContentType.Application.Json)
                }

                // The body is read once as text, so recording, error parsing and success parsing
                // all work on the same string.
                val responseBody = response.body<String>()
                TraceLog.debug("response_")
                repository.recordResponse(responseBody, path, requestId, response, preferences)

                // A non-2xx body is parsed as WrappedResponseError. If that parse throws, the
                // generic catch emits a 999 fallback instead.
                if (!response.status.isSuccess()) {
                    val code = response.status.value.toString()
                    val message = errorMessage(code, responseBody)
                    collector.emit(ErrorResult(cachedResponse(code, message)))
                } else {
                    val parsed = repository.json.decodeFromString(WrappedResultResponse.serializer(), responseBody)
                    // Only VERIFIED uses the server data. NOT_VERIFIED and INVALID discard it and
                    // serve the cache as 993 or 995. errorMessage then returns the localized
                    // internet text without parsing the empty body.
                    val wrapped = when (ApiHelper.verify(parsed, requestId)) {
                        SignatureStatus.VERIFIED -> try {
                            val data = parsed.data
                            // Missing data, blank data and the literal text "null" in any case all
                            // count as no data. The cache answers instead, with the server code or
                            // 508 if none was given.
                            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                                fallbackResponse(parsed.code ?: "508", parsed.message ?: "")
                            } else {
                                // The raw body is cached before it is decoded. A body that then
                                // fails to decode is still stored, and the catch below falls back
                                // to that same cache entry.
                                val cacheKey = ApiHelper.cacheKey(path, languageCode)
                                if (cacheKey.isCached) {
                                    repository.cache.update(cacheKey.key, responseBody)
                                } else {
                                    repository.cache.insert(cacheKey.key, responseBody)
                                }
                                WrappedResponse(
                                    repository.json.decodeFromString(HelpAndSupportFAQResponse.serializer(), data),
                                    path,
                                    parsed.code,
                                    parsed.message
                                )
                            }
                        } catch (e: Exception) {
                            e.toString()
                            TraceLog.error("catch_", "Verified")
                            fallbackResponse(parsed.code ?: "508", parsed.message ?: "")
                        }
                        SignatureStatus.NOT_VERIFIED -> {
                            TraceLog.debug("NotVerified_")
                            VerificationTracker.onNotVerified(path)
                            cachedResponse("993", errorMessage("993", ""))
                        }
                        SignatureStatus.INVALID -> cachedResponse("995", errorMessage("995", ""))
                    }
                    // Every verification outcome is emitted as SuccessResult, even with codes 993
                    // or 995, so consumers must check the code rather than the result type.
                    collector.emit(SuccessResult(wrapped))
                }
            } catch (e: HttpRequestTimeoutException) {
                val time = ApiHelpers.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", requestId)
                ApiHelper.logApiError(path, time, CodeDescription("994", e.toString().trimIndent()), preferences)
                val message = repository.tracker.getString("COMMON_SCREEN_lbl_something_wrong")

                collector.emit(ErrorResult(fallbackResponse("994", message)))
            } catch (e: ConnectException) {
                val time = ApiHelpers.logConnectException(e, "catch_", "Connection", requestId)
                ApiHelper.logApiError(path, time, CodeDescription("900", e.toString().trimIndent()), preferences)
                val message = repository.tracker.getString("COMMON_SCREEN_lbl_something_wrong")

                collector.emit(ErrorResult(fallbackResponse("994", message)))
            } catch (e: SocketTimeoutException) {
                val time = ApiHelpers.logSocketTimeout(e, "catch_", "SocketTimeoutException", requestId)
                ApiHelper.logApiError(path, time, CodeDescription("994", e.toString().trimIndent()), preferences)
                val message = repository.tracker.getString("COMMON_SCREEN_lbl_something_wrong")

                collector.emit(ErrorResult(fallbackResponse("994", message)))
            } catch (e: Exception) {
                val logData = ApiHelpers.logException(e, "catch_", "Exception")

                if (logData != null && logData.contains("504 Gateway", ignoreCase = true)
                    && path == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    val message = repository.tracker.getString("COMMON_SCREEN_lbl_something_wrong")
                    collector.emit(ErrorResult(fallbackResponse("994", message)))
                } else {
                    val message = repository.tracker.getString("COMMON_SCREEN_lbl_something_wrong")
                    collector.emit(ErrorResult(fallbackResponse("999", message)))
                }

                ApiHelper.logApiError(path, requestId.toLong(), CodeDescription("999", e.toString().trimIndent()), preferences)
            }
        }
    }
