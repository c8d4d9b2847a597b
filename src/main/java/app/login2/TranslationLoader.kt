/*
 * Fetches the language-content translations over HTTP and sends the outcome into a producer
 * channel. When the device is offline, the server fails, verification fails or the request throws,
 * it falls back to the locally cached copy. load builds an encrypted, signed POST body from the
 * view model's request model and device headers, then sorts the reply first by HTTP status and
 * then by ApiHelper.verifyResponse. A verified, non-empty payload overwrites the cache and is sent
 * as ResultSuccess, while every other outcome is wrapped with a status code by cachedTranslations
 * or cachedTranslationsOrError. The offline branch and both helpers read the same cache entry,
 * keyed by LANGUAGE_CONTENT_PATH with an empty second argument.
 */
package app.login2

import app.biometric3.ApiHelper
import app.config2.RequestMode
import app.remote2.VerificationState
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse
import app.remote2.CodeDescription
import app.model.CachedResponse
import app.remote2.WrappedResponse
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil.decryptTrimmed
import app.debug.DebugText
import app.helpers.CommonHelpers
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
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import app.empty.AmountListRequest
import app.settings.BaseRequest
import app.model2.TranslationsResponse
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as ResultSuccess
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.session5.EmptyModel

/**
 * The path is used to resolve the URL, to read and write the cache, for logging and analytics, and
 * as the endpoint on every WrappedResponse built here.
 */
private const val LANGUAGE_CONTENT_PATH = "3scale_general/general/languagecontent"

/**
 * The class keeps no mutable state of its own. The repository supplies the HTTP client, JSON,
 * cache, strings and encryption, and each online call writes into viewModel.requestHeadersModel.
 */
class TranslationLoader(
    private val repository: ApiHelper,
    private val viewModel: EmptyModel,
    private val moduleUrl: Environment2
) {

    /**
     * Results leave only through send, as ErrorResult or ResultSuccess. The caller reads the code
     * and data inside the WrappedResponse to tell a fresh download from a cached fallback.
     */
    suspend fun ProducerScope<Any>.load() {
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // Offline: answer with whatever translations are cached.
            val response = repository.getCachedResponse(LANGUAGE_CONTENT_PATH, "", RequestMode.NORMAL)
            val jsonSerializer = repository.json
            val holder = jsonSerializer.decodeFromString(
                deserializer = CachedResponse.serializer(),
                string = response
            )
            val translations = holder.data
            // A null or blank cached payload still produces a response with code 900 and the
            // internet label, but with null data.
            val wrapped = if (translations != null && !translations.isBlank()) {
                WrappedResponse(
                    data = repository.json.decodeFromString(
                        deserializer = TranslationsResponse.serializer(),
                        string = holder.data!!
                    ),
                    endpoint = LANGUAGE_CONTENT_PATH,
                    code = "900",
                    message = repository.getStrings().getLabel("Please Check your Internet")
                )
            } else {
                WrappedResponse(
                    data = null,
                    endpoint = LANGUAGE_CONTENT_PATH,
                    code = "900",
                    message = repository.getStrings().getLabel("Please Check your Internet")
                )
            }

            // Offline results always go out as ErrorResult, even when cached translations were
            // found and attached.
            send(ErrorResult(wrapped))
            return
        }

        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // This epoch-millisecond string is reused for the signature, the BaseRequest, logResponse
        // and verifyResponse. The generic catch also parses it back with toLong, so it must stay
        // numeric.
        val startTime = System.currentTimeMillis().toString()
        try {
            val apiService = repository.getHttpClient()
            val apiResponse = apiService.request {
                method = HttpMethod.Post
                url {
                    // Whatever scheme resolveUrl returns, the protocol is then forced to HTTPS.
                    takeFrom(moduleUrl.resolveUrl(LANGUAGE_CONTENT_PATH))
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is decrypted at runtime by decryptTrimmed for each request.
                    append(
                        "user_key",
                        decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // The body comes from viewModel.toRequestModel, which is separate from the header
                // model filled in below.
                val requestJson = repository.json.encodeToString(
                    serializer = AmountListRequest.serializer(),
                    value = viewModel.toRequestModel()
                )
                viewModel.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                viewModel.requestHeadersModel.language = DeviceInfo.language().trim()
                viewModel.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                viewModel.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                viewModel.requestHeadersModel.osName = DeviceInfo.osName().trim()
                viewModel.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                viewModel.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                viewModel.requestHeadersModel.deviceType = DeviceInfo.deviceType().trim()
                viewModel.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                viewModel.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
                viewModel.requestHeadersModel.buildNumber = DeviceInfo.buildNumber().trim()
                val headerJson = repository.json.encodeToString(
                    serializer = RequestHeaders.serializer(),
                    value = viewModel.requestHeadersModel.toRequestModel()
                )
                // The signature is computed from startTime and the already-encrypted body, so it
                // has to come after encryption. Any later change to either value would no longer
                // match it.
                val encryptedBody = repository.encrypt(requestJson, headerJson)
                val signature = ApiHelper.computeSignature(startTime, encryptedBody)
                // The BaseRequest carries the same startTime that was signed.
                setBody(BaseRequest(signature, encryptedBody, startTime))
                contentType(ContentType.Application.Json)
            }
            // The body is read as text so it can be logged first. It is then decoded twice: the
            // outer CachedResponse, and then the data string inside it as TranslationsResponse.
            val responseJson = apiResponse.body<String>()
            DebugText.of("response_")
            repository.logResponse(responseJson, LANGUAGE_CONTENT_PATH, startTime, apiResponse, viewModel)

            // Take a 500 status as an example. The code becomes "500", which is not 993 or 995, so
            // statusMessage decodes the body as ErrorMessageResponse. If the body does not have
            // that shape, the decode throws and the generic catch sends code 999 instead.
            if (!apiResponse.status.isSuccess()) {
                val statusCode = apiResponse.status.value.toString()
                val message = statusMessage(statusCode, responseJson)
                // Even a failed status can still carry the last cached translations as data.
                send(ErrorResult(cachedTranslations(statusCode, message)))
            } else {
                val holder = repository.json.decodeFromString(
                    deserializer = CachedResponse.serializer(),
                    string = responseJson
                )
                // The when covers all three verification states, and each branch yields a
                // WrappedResponse for the single send below.
                val wrapped = when (ApiHelper.verifyResponse(holder, startTime)) {
                    VerificationState.Verified -> try {
                        val translations = holder.data
                        if (translations != null) {
                            // The literal text "null", in any case such as "NULL", is treated as
                            // missing data. The fallback then uses the holder's code, or "508"
                            // when it has none.
                            if (translations.lowercase(Locale.ENGLISH) == "null") {
                                val message = holder.message ?: ""
                                val code = holder.code ?: "508"
                                cachedTranslationsOrError(code, message)
                            } else if (translations.isBlank()) {
                                val message = holder.message ?: ""
                                val code = holder.code ?: "508"
                                cachedTranslationsOrError(code, message)
                            } else {
                                // Verified content replaces the cached copy.
                                val cacheInfo = ApiHelper.buildCacheKey(LANGUAGE_CONTENT_PATH, "")
                                // buildCacheKey decides between putString and putLocalString. The
                                // whole raw response is stored, not just data, which is why every
                                // cache reader decodes CachedResponse first.
                                if (cacheInfo.isLocal) {
                                    repository.getCache().putString(cacheInfo.key, responseJson)
                                } else {
                                    repository.getCache().putLocalString(cacheInfo.key, responseJson)
                                }
                                // The fresh result carries the server's own code and message, and
                                // either may be null.
                                WrappedResponse(
                                    data = repository.json.decodeFromString(
                                        deserializer = TranslationsResponse.serializer(),
                                        string = translations
                                    ),
                                    endpoint = LANGUAGE_CONTENT_PATH,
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
                        DebugText.of("catch_", "Verified")
                        val message = holder.message ?: ""
                        val code = holder.code ?: "508"
                        cachedTranslationsOrError(code, message)
                    }

                    VerificationState.NotVerified -> {
                        DebugText.of("NotVerified_")
                        // Only a NotVerified result reports the path to analytics. ResponseIsEmpty just
                        // reports 995.
                        AnalyticsTracker.track(LANGUAGE_CONTENT_PATH)
                        val message = statusMessage("993", "")
                        // cachedTranslations has no guard of its own, so a corrupt cache here
                        // throws to the generic catch, which sends code 999.
                        cachedTranslations("993", message)
                    }

                    VerificationState.ResponseIsEmpty -> {
                        val message = statusMessage("995", "")
                        cachedTranslations("995", message)
                    }
                }

                // All three verification outcomes are sent as ResultSuccess, including NotVerified
                // and ResponseIsEmpty, so success here does not mean fresh data.
                send(ResultSuccess(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The helper's result is converted to a Long for logApiCall. A non-numeric result
            // would throw out of this catch.
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", startTime).toLong()

            // The logged code 994 matches the code in the response sent below.
            val startAfter = CodeDescription(
                code = "994",
                description = e.toString().trimIndent()
            )

            ApiHelper.logApiCall(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)

            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(cachedTranslationsOrError("994", message)))
        } catch (e: ConnectException) {
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "Connection", startTime).toLong()

            // The connection failure is logged as "900", but the response sent to the channel uses
            // "994".
            val startAfter = CodeDescription(
                code = "900",
                description = e.toString().trimIndent()
            )

            ApiHelper.logApiCall(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)

            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(cachedTranslationsOrError("994", message)))
        } catch (e: SocketTimeoutException) {
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", startTime).toLong()

            val startAfter = CodeDescription(
                code = "994",
                description = e.toString().trimIndent()
            )

            ApiHelper.logApiCall(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)

            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(cachedTranslationsOrError("994", message)))
        } catch (e: Exception) {
            // exceptionMessage may return null, and the null check keeps that case on the 999
            // path.
            val errorMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true) &&
                LANGUAGE_CONTENT_PATH == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(cachedTranslationsOrError("994", message)))
            } else {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(cachedTranslationsOrError("999", message)))
            }

            // Unlike the other catches, this one logs the raw start time instead of a requestTime
            // result, and it logs only after the send.
            val loggedTime = startTime.toLong()
            val startAfter = CodeDescription(
                code = "999",
                description = e.toString().trimIndent()
            )

            ApiHelper.logApiCall(LANGUAGE_CONTENT_PATH, loggedTime, startAfter, viewModel)
        }
    }

    /** Connection-type codes get the generic internet message, others the server's own message. */
    private fun statusMessage(code: String, body: String): String =
        if (code == "993" || code == "995") {
            repository.getStrings().getLabel("Please Check your Internet")
        } else {
            // For any other code, the body must decode as ErrorMessageResponse, otherwise
            // decodeFromString throws to the caller.
            repository.json.decodeFromString(
                deserializer = ErrorMessageResponse.serializer(),
                string = body
            ).message
        }

    /**
     * The stored raw response is decoded as CachedResponse and its data string as
     * TranslationsResponse. Decode failures propagate, and a null or blank payload yields null
     * data with the given code and message.
     */
    private fun cachedTranslations(code: String, message: String): WrappedResponse<TranslationsResponse> {
        val cached = repository.getCachedResponse(LANGUAGE_CONTENT_PATH, "", RequestMode.NORMAL)
        val holder = repository.json.decodeFromString(
            deserializer = CachedResponse.serializer(),
            string = cached
        )
        val translations = holder.data
        return if (translations != null && !translations.isBlank()) {
            WrappedResponse(
                data = repository.json.decodeFromString(
                    deserializer = TranslationsResponse.serializer(),
                    string = holder.data!!
                ),
                endpoint = LANGUAGE_CONTENT_PATH,
                code = code,
                message = message
            )
        } else {
            WrappedResponse(
                data = null,
                endpoint = LANGUAGE_CONTENT_PATH,
                code = code,
                message = message
            )
        }
    }

    /** Like [cachedTranslations], but a broken cache never throws: the failure ends up in the response. */
    private fun cachedTranslationsOrError(code: String, message: String): WrappedResponse<TranslationsResponse> {
        // If the cache cannot be read or decoded, the response keeps only the code, and the
        // caller's message is dropped.
        val holder = try {
            val cached = repository.getCachedResponse(LANGUAGE_CONTENT_PATH, "", RequestMode.NORMAL)
            repository.json.decodeFromString(
                deserializer = CachedResponse.serializer(),
                string = cached
            )
        } catch (e: Exception) {
            return WrappedResponse(
                endpoint = LANGUAGE_CONTENT_PATH,
                code = code
            )
        }
        return try {
            // Only a null payload skips decoding. A blank payload such as "" still reaches
            // decodeFromString, which throws, so the response message becomes the exception text.
            if (holder.data == null) {
                WrappedResponse(
                    endpoint = LANGUAGE_CONTENT_PATH,
                    code = code,
                    message = message
                )
            } else {
                WrappedResponse(
                    data = repository.json.decodeFromString(
                        deserializer = TranslationsResponse.serializer(),
                        string = holder.data!!
                    ),
                    endpoint = LANGUAGE_CONTENT_PATH,
                    code = code,
                    message = message
                )
            }
        } catch (e: Exception) {
            WrappedResponse(
                endpoint = LANGUAGE_CONTENT_PATH,
                code = code,
                message = e.toString()
            )
        }
    }
}
