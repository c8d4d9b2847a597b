package app.login2

import app.biometric3.ApiHelper
import api.LoadMode
import api.VerificationResult
import api.model.DeviceInfo
import app.remote2.Environment2
import api.model.ErrorBody
import api.model.ErrorCGoodRequest
import api.model.TranslationsResponseHolder
import app.remote2.WrappedResponse
import app.util4.checkStrings
import app.util4.logExceptionMessage
import app.util4.parseLongFromError
import app.util4.parseLongFromTimeout
import app.util4.parseLongValue
import appstate.AppState
import appstate.AppUtils
import crypto.decryptTrimmed
import httputil.isSuccessStatus
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import logging.DebugLog
import app.empty.AmountListRequest
import result.ErrorResult
import result.ResultSuccess
import security.DeviceHeader
import security.EncryptedRequest
import translations.TranslationsResponse
import app.session5.EmptyModel

/**
 * One path keys the request URL, the cache entry written after a verified response, every cache
 * read and every log entry. Cache reads and writes also pass the same empty second argument, so
 * both sides must change together.
 */
private const val LANGUAGE_CONTENT_PATH = "3scale_general/general/languagecontent"

class TranslationLoader(
    private val repository: ApiHelper,
    private val viewModel: EmptyModel,
    private val moduleUrl: Environment2
) {

    /**
     * Every path sends exactly one result, except when the offline cache fails to decode. That
     * branch runs before the try, so the exception leaves load() unsent. Codes 993 and 995 still
     * arrive as ResultSuccess.
     */
    suspend fun ProducerScope<Any>.load() {
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // Offline: answer with whatever translations are cached.
            val response = repository.getCachedResponse(LANGUAGE_CONTENT_PATH, "", LoadMode.NORMAL)
            val jsonSerializer = repository.json
            val holder = jsonSerializer.decodeFromString(
                deserializer = TranslationsResponseHolder.serializer(),
                string = response
            )
            val translations = holder.data
            val wrapped = if (translations != null && !translations.isBlank()) {
                WrappedResponse(
                    data = repository.json.decodeFromString(
                        deserializer = TranslationsResponse.serializer(),
                        string = holder.data!!
                    ),
                    url = LANGUAGE_CONTENT_PATH,
                    code = "900",
                    message = repository.tracker.getString(key = "Please Check your Internet")
                )
            } else {
                WrappedResponse(
                    data = null,
                    url = LANGUAGE_CONTENT_PATH,
                    code = "900",
                    message = repository.tracker.getString(key = "Please Check your Internet")
                )
            }

            send(ErrorResult(data = wrapped))
            return
        }

        if (AppUtils.isTrueConfig()) {
            checkStrings("HUN_", "_Skip_")
        }
        // Taken once before the request and reused for the signature, the request body, response
        // verification and logging. A second clock read for any of these would make them disagree.
        val startTime = System.currentTimeMillis().toString()
        try {
            val apiService = repository.config
            val apiResponse = apiService.request {
                method = HttpMethod.Post
                url {
                    host = moduleUrl.resolveUrl(LANGUAGE_CONTENT_PATH)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val requestJson = repository.json.encodeToString(
                    serializer = AmountListRequest.serializer(),
                    value = viewModel.empty()
                )
                // The device fields are refreshed and trimmed on every call, before headerJson is
                // encoded below. Moving the encoding above these lines would send stale values.
                viewModel.headerInfo.ipAddress = DeviceInfo.ipAddress.trim()
                viewModel.headerInfo.language = DeviceInfo.language.trim()
                viewModel.headerInfo.deviceId = DeviceInfo.deviceId.trim()
                viewModel.headerInfo.deviceModel = DeviceInfo.deviceModel.trim()
                viewModel.headerInfo.osName = DeviceInfo.osName.trim()
                viewModel.headerInfo.osVersion = DeviceInfo.osVersion.trim()
                viewModel.headerInfo.networkType = DeviceInfo.networkType.trim()
                viewModel.headerInfo.deviceType = DeviceInfo.deviceType.trim()
                viewModel.headerInfo.appVersion = DeviceInfo.appVersion.trim()
                viewModel.headerInfo.manufacturer = DeviceInfo.manufacturer.trim()
                viewModel.headerInfo.buildNumber = DeviceInfo.buildNumber.trim()
                val headerJson = repository.json.encodeToString(
                    serializer = DeviceHeader.serializer(),
                    value = viewModel.headerInfo.toDeviceHeader()
                )
                // The signature covers startTime and the encrypted body, and both go into
                // EncryptedRequest. Any change to the body after this line would not match the
                // signature.
                val encryptedBody = repository.encryptRequest(requestJson, headerJson)
                val signature = ApiHelper.createSignature(startTime, encryptedBody)
                setBody(EncryptedRequest(signature, encryptedBody, startTime))
                contentType(ContentType.Application.Json)
            }
            val responseJson = apiResponse.body<String>()
            DebugLog.mark("response_")
            repository.logApiCall(responseJson, LANGUAGE_CONTENT_PATH, startTime, apiResponse, viewModel)

            // On a non-success status, statusMessage decodes the body as ErrorBody, and
            // cachedTranslations decodes the cache. Either one throwing falls through to the
            // generic catch and ends as code 999.
            if (!isSuccessStatus(apiResponse.status)) {
                val statusCode = apiResponse.status.value.toString()
                val message = statusMessage(statusCode, responseJson)
                send(ErrorResult(data = cachedTranslations(statusCode, message)))
            } else {
                val holder = repository.json.decodeFromString(
                    deserializer = TranslationsResponseHolder.serializer(),
                    string = responseJson
                )
                val wrapped = when (ApiHelper.verifyResponse(holder, startTime)) {
                    VerificationResult.VERIFIED -> try {
                        val translations = holder.data
                        if (translations != null) {
                            // A literal "null" string in any letter case is treated like missing
                            // data.
                            if (translations.lowercase(Locale.ENGLISH) == "null") {
                                val message = holder.message ?: ""
                                // 508 is the code used when the server gives data but no code.
                                val code = holder.code ?: "508"
                                cachedTranslationsOrError(code, message)
                            } else if (translations.isBlank()) {
                                val message = holder.message ?: ""
                                val code = holder.code ?: "508"
                                cachedTranslationsOrError(code, message)
                            } else {
                                // Verified content replaces the cached copy.
                                val cacheInfo = ApiHelper.getCacheInfo(LANGUAGE_CONTENT_PATH, "")
                                if (cacheInfo.isSecure) {
                                    repository.storage.putSecure(cacheInfo.key, responseJson)
                                } else {
                                    repository.storage.put(cacheInfo.key, responseJson)
                                }
                                WrappedResponse(
                                    data = repository.json.decodeFromString(
                                        deserializer = TranslationsResponse.serializer(),
                                        string = translations
                                    ),
                                    url = LANGUAGE_CONTENT_PATH,
                                    code = holder.code,
                                    message = holder.message
                                )
                            }
                        } else {
                            val message = holder.message ?: ""
                            val code = holder.code ?: "508"
                            cachedTranslationsOrError(code, message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugLog.log("catch_", "Verified")
                        val message = holder.message ?: ""
                        val code = holder.code ?: "508"
                        cachedTranslationsOrError(code, message)
                    }

                    VerificationResult.NOT_VERIFIED -> {
                        DebugLog.mark("NotVerified_")
                        // Only a NOT_VERIFIED result records the path in AppState. INVALID just
                        // reports 995.
                        AppState.markNotVerified(LANGUAGE_CONTENT_PATH)
                        val message = statusMessage("993", "")
                        cachedTranslations("993", message)
                    }

                    VerificationResult.INVALID -> {
                        val message = statusMessage("995", "")
                        cachedTranslations("995", message)
                    }
                }

                send(ResultSuccess(data = wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The helper's result is converted to a Long for logApiError. A non-numeric result
            // would throw out of this catch.
            val loggedTime = parseLongValue(
                value = e,
                message = "catch_",
                url = "HttpRequestTimeoutException",
                startTime = startTime
            ).toLong()

            val startAfter = ErrorCGoodRequest(
                code = "994",
                message = e.toString().trimIndent()
            )

            ApiHelper.logApiError(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)

            val message = repository.tracker.getString(key = "COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(data = cachedTranslationsOrError("994", message)))
        } catch (e: ConnectException) {
            // The log records code 900, but the caller receives 994, the same code as the timeout
            // branches.
            val loggedTime = parseLongFromError(
                error = e,
                message = "catch_",
                url = "Connection",
                startTime = startTime
            ).toLong()

            val startAfter = ErrorCGoodRequest(
                code = "900",
                message = e.toString().trimIndent()
            )

            ApiHelper.logApiError(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)

            val message = repository.tracker.getString(key = "COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(data = cachedTranslationsOrError("994", message)))
        } catch (e: SocketTimeoutException) {
            val loggedTime = parseLongFromTimeout(
                timeout = e,
                message = "catch_",
                url = "SocketTimeoutException",
                startTime = startTime
            ).toLong()

            val startAfter = ErrorCGoodRequest(
                code = "994",
                message = e.toString().trimIndent()
            )

            ApiHelper.logApiError(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)

            val message = repository.tracker.getString(key = "COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(data = cachedTranslationsOrError("994", message)))
        } catch (e: Exception) {
            val errorMessage = logExceptionMessage(e, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true) &&
                LANGUAGE_CONTENT_PATH == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.tracker.getString(key = "COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(data = cachedTranslationsOrError("994", message)))
            } else {
                val message = repository.tracker.getString(key = "COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(data = cachedTranslationsOrError("999", message)))
            }

            val loggedTime = startTime.toLong()
            val startAfter = ErrorCGoodRequest(
                code = "999",
                message = e.toString().trimIndent()
            )

            ApiHelper.logApiError(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)
        }
    }

    /** Connection-type codes get the generic internet message, others the server's own message. */
    private fun statusMessage(code: String, body: String): String =
        if (code == "993" || code == "995") {
            repository.tracker.getString(key = "Please Check your Internet")
        } else {
            repository.json.decodeFromString(
                deserializer = ErrorBody.serializer(),
                string = body
            ).message
        }

    /**
     * Unlike cachedTranslationsOrError, a cache or decode failure here propagates to the caller.
     * Blank or missing cached data gives a response with null data that keeps the given code and
     * message.
     */
    private fun cachedTranslations(code: String, message: String): WrappedResponse<TranslationsResponse> {
        val cached = repository.getCachedResponse(LANGUAGE_CONTENT_PATH, "", LoadMode.NORMAL)
        val holder = repository.json.decodeFromString(
            deserializer = TranslationsResponseHolder.serializer(),
            string = cached
        )
        val translations = holder.data
        return if (translations != null && !translations.isBlank()) {
            WrappedResponse(
                data = repository.json.decodeFromString(
                    deserializer = TranslationsResponse.serializer(),
                    string = holder.data!!
                ),
                url = LANGUAGE_CONTENT_PATH,
                code = code,
                message = message
            )
        } else {
            WrappedResponse(
                data = null,
                url = LANGUAGE_CONTENT_PATH,
                code = code,
                message = message
            )
        }
    }

    /** Like [cachedTranslations], but a broken cache never throws: the failure ends up in the response. */
    private fun cachedTranslationsOrError(code: String, message: String): WrappedResponse<TranslationsResponse> {
        // A cache that cannot be read or decoded yields a response with only url and code, so the
        // caller's message is dropped.
        val holder = try {
            val cached = repository.getCachedResponse(LANGUAGE_CONTENT_PATH, "", LoadMode.NORMAL)
            repository.json.decodeFromString(
                deserializer = TranslationsResponseHolder.serializer(),
                string = cached
            )
        } catch (e: Exception) {
            return WrappedResponse(
                url = LANGUAGE_CONTENT_PATH,
                code = code
            )
        }
        return try {
            // Blank data is not filtered here, unlike cachedTranslations. It goes to the decoder,
            // and if that throws, the catch below handles it.
            if (holder.data == null) {
                WrappedResponse(
                    url = LANGUAGE_CONTENT_PATH,
                    code = code,
                    message = message
                )
            } else {
                WrappedResponse(
                    data = repository.json.decodeFromString(
                        deserializer = TranslationsResponse.serializer(),
                        string = holder.data!!
                    ),
                    url = LANGUAGE_CONTENT_PATH,
                    code = code,
                    message = message
                )
            }
        } catch (e: Exception) {
            // The exception text replaces the message, so the caller sees why the cached content
            // failed to decode.
            WrappedResponse(
                url = LANGUAGE_CONTENT_PATH,
                code = code,
                message = e.toString()
            )
        }
    }
}
