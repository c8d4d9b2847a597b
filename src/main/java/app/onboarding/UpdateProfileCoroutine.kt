/*
 * Sends the user's profile update to the onboarding endpoint over HTTPS and reports the outcome
 * into a coroutine channel as an ErrorResult or SuccessResult wrapping a WrappedResponse of
 * VerifyOtpResponse. The request body and the device headers held in the session model are
 * encrypted together, signed with a millisecond timestamp and posted as a BaseRequest. The same
 * timestamp is later used to verify the signed response envelope and to tag error logs. A verified
 * response with usable data is decoded and its whole envelope saved in the response cache. Most
 * failure paths fall back to that cached envelope through cachedOrEmpty or cachedResult, so the
 * last good profile data can travel with an error code.
 */
package app.onboarding

import app.crypto.CryptoUtil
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
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import app.dto.manageprofile.UpdateProfileRequest
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState
import profile.update.UpdateProfileModel
import remote2.BaseResponse
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResponse
import app.error.ErrorResult
import app.error.SuccessResult
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import work.space.superapp.data.remote.dto.login.verifyotp.VerifyOtpResponse

/**
 * Keeps no mutable state of its own; the session model it is given has its device fields rewritten
 * on each call and is passed to response and error logging.
 */
class UpdateProfileCoroutine(
    private val apiRepository: ApiHelper,
    private val sessionStore: UpdateProfileModel,
    private val endpointResolver: Environment2,

    ) {

    /**
     * Checks connectivity and the mock switch first, then performs the request; each path sends a
     * result to the collector and returns, with transport exceptions mapped to codes 994 or 999.
     */
    suspend operator fun invoke(
        collector: ProducerScope<Any>
    ) {
        val screenMode = ScreenMode.NORMAL
        // Offline calls make no request: they send code 900 with a localized label and whatever
        // data the cache holds. This call sits outside the try below, so a cache entry that isn't
        // valid JSON propagates out of invoke.
        if (!AppUtils.isNetworkConnected(apiRepository.context)) {
            collector.send(
                ErrorResult(
                    cachedOrEmpty(
                        screenMode,
                        "900",
                        apiRepository.getStrings().getLabel("Please Check your Internet")
                    )
                )
            )
            return
        }
        // When this config switch is on, no request is made: an empty JSON object is decoded into
        // a VerifyOtpResponse, so its fields come from their defaults, and it is sent as success
        // with code 992.
        if (AppUtils.isTrueConfig()) {
            val mockResponse =
                apiRepository.json.decodeFromString(VerifyOtpResponse.serializer(), "{}")
            collector.send(
                SuccessResult(
                    WrappedResponse(
                        data = mockResponse,
                        endpoint = UPDATE_PROFILE_PATH,
                        code = "992"
                    )
                )
            )
            return
        }
        // Taken once per call and reused for the signature, the response verification and every
        // error log, so all three refer to the same instant.
        val timeStamp = System.currentTimeMillis().toString()
        try {
            val client = apiRepository.httpClient
            val response = client.request {
                method = HttpMethod.Post
                url {
                    // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                    takeFrom(endpointResolver.resolveUrl(UPDATE_PROFILE_PATH))
                    // Forces HTTPS after takeFrom, whatever scheme the resolved URL carries.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is decrypted from an embedded constant on each request.
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val body = apiRepository.json.encodeToString(
                    UpdateProfileRequest.serializer(),
                    sessionStore.toRequest()
                )
                // The device fields are refreshed before the headers are serialized below, so the
                // encrypted headers carry the current location, network and device values rather
                // than those left from an earlier call.
                sessionStore.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                sessionStore.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                sessionStore.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                sessionStore.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
                sessionStore.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                sessionStore.requestHeadersModel.platform = DeviceInfo.platform().trim()
                sessionStore.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                sessionStore.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                sessionStore.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                sessionStore.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
                sessionStore.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                // The body and the serialized headers are encrypted together into one payload; the
                // signature is then computed over the timestamp and that payload, so changing
                // either after signing would invalidate it.
                val payload = apiRepository.encryptPayload(
                    body,
                    apiRepository.json.encodeToString(
                        RequestHeaders.serializer(),
                        sessionStore.requestHeadersModel.toRequestModel()
                    )
                )
                val signature = ApiHelper.createSignature(timeStamp, payload)
                setBody(BaseRequest(signature, payload, timeStamp))
                contentType(ContentType.Application.Json)
            }
            // The raw body is read as a string first so it can be logged, parsed as an error or as
            // the envelope, and cached verbatim.
            val responseBody = response.body<String>()
            apiRepository.logApiResponse(
                responseBody,
                UPDATE_PROFILE_PATH,
                timeStamp,
                response,
                sessionStore
            )
            // Any non-2xx status uses the numeric status as the code, e.g. 404 gives "404", and
            // the message is taken from the body's error JSON.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                val message = errorMessage(code, responseBody)
                collector.send(ErrorResult(cachedOrEmpty(screenMode, code, message)))
            } else {
                val json = apiRepository.json
                val envelope = json.decodeFromString(BaseResponse.serializer(), responseBody)
                // Verification is given the request's timestamp; each of its three states yields a
                // WrappedResponse that is sent as SuccessResult at the end, the 993 and 995 cases
                // included.
                val result = when (ApiHelper.verifyResponse(envelope, timeStamp)) {
                    VerificationState.Verified -> try {
                        val data = envelope.data
                        when {
                            // Data counts as unusable when it is missing, the text null in any
                            // case ("NULL" lowercases to "null"), or blank such as "  "; each
                            // gives the cached data with the envelope's code, or 508 when the
                            // envelope has none.
                            data == null -> cachedResult(
                                screenMode,
                                envelope.code ?: "508",
                                envelope.message ?: ""
                            )

                            data.lowercase(Locale.ENGLISH) == "null" -> cachedResult(
                                screenMode,
                                envelope.code ?: "508",
                                envelope.message ?: ""
                            )

                            data.isBlank() -> cachedResult(
                                screenMode,
                                envelope.code ?: "508",
                                envelope.message ?: ""
                            )

                            else -> {
                                val decoded = json.decodeFromString(VerifyOtpResponse.serializer(), data)
                                // The whole envelope, not just its data, is stored, because
                                // cachedOrEmpty and cachedResult read it back as a BaseResponse;
                                // the key decides whether the encrypted store is used.
                                val storageKey = ApiHelper.cacheKey(UPDATE_PROFILE_PATH, "")
                                if (storageKey.isEncrypted) {
                                    apiRepository.responseCache.saveEncrypted(storageKey.key, responseBody)
                                } else {
                                    apiRepository.responseCache.save(storageKey.key, responseBody)
                                }
                                WrappedResponse(
                                    decoded,
                                    UPDATE_PROFILE_PATH,
                                    envelope.code,
                                    envelope.message
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // The body is saved above only after it decodes, so this fallback reads the
                        // previously cached response.
                        cachedResult(screenMode, envelope.code ?: "508", envelope.message ?: "")
                    }

                    VerificationState.NotVerified -> {
                        // A response that fails verification is reported to analytics under the
                        // endpoint path before falling back to the cache with code 993.
                        AnalyticsTracker.track(UPDATE_PROFILE_PATH)
                        cachedOrEmpty(screenMode, "993", errorMessage("993", ""))
                    }

                    // Code 995, like 993, takes the connectivity label from errorMessage instead
                    // of parsing a body.
                    VerificationState.ResponseIsEmpty ->
                        cachedOrEmpty(screenMode, "995", errorMessage("995", ""))
                }
                collector.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            // Timeouts raised by the HTTP client's timeout plugin are logged and sent as 994 with
            // the cached data, if any.
            val time = timeStamp.toLong()
            ApiHelper.logError(
                UPDATE_PROFILE_PATH,
                time,
                CodeDescription("994", e.toString().trimIndent()),
                sessionStore
            )
            val message = apiRepository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.send(ErrorResult(cachedResult(screenMode, "994", message)))
        } catch (e: ConnectException) {
            // A refused connection is logged under 900 but sent to the collector as 994, the same
            // code as the timeouts.
            val time = timeStamp.toLong()
            ApiHelper.logError(
                UPDATE_PROFILE_PATH,
                time,
                CodeDescription("900", e.toString().trimIndent()),
                sessionStore
            )
            val message = apiRepository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.send(ErrorResult(cachedResult(screenMode, "994", message)))
        } catch (e: SocketTimeoutException) {
            val time = timeStamp.toLong()
            ApiHelper.logError(
                UPDATE_PROFILE_PATH,
                time,
                CodeDescription("994", e.toString().trimIndent()),
                sessionStore
            )
            val message = apiRepository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.send(ErrorResult(cachedResult(screenMode, "994", message)))
        } catch (e: Exception) {
            // Any other failure, including an error body that errorMessage cannot parse, is sent
            // first and then logged under 999.
            val exceptionMessage = e.message
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true)
                && UPDATE_PROFILE_PATH == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiRepository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                collector.send(ErrorResult(cachedResult(screenMode, "994", message)))
            } else {
                val message = apiRepository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                collector.send(ErrorResult(cachedResult(screenMode, "999", message)))
            }
            // Logging comes after the send here, while the timeout and connection branches log
            // before sending.
            ApiHelper.logError(
                UPDATE_PROFILE_PATH,
                timeStamp.toLong(),
                CodeDescription("999", e.toString().trimIndent()),
                sessionStore
            )
        }
    }

    // Error text from the body, or the generic network message for codes 993 and 995.
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // Throws when the body isn't this error JSON, which the outer catch in invoke turns
            // into code 999; a null message field passes through as null.
            apiRepository.json.decodeFromString(WrappedResponseError.serializer(), body).message
        } else {
            apiRepository.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached response of this endpoint, without data when nothing usable is cached.
    private fun cachedOrEmpty(
        screenMode: ScreenMode,
        code: String,
        message: String?
    ): WrappedResponse<VerifyOtpResponse> {
        val json = apiRepository.json
        // The cached string is parsed without a guard, so an entry that isn't valid BaseResponse
        // JSON throws to the caller.
        val cached = json.decodeFromString(
            BaseResponse.serializer(),
            apiRepository.getCachedResponse(UPDATE_PROFILE_PATH, "", screenMode)
        )
        val data = cached.data
        // Blank data such as "  " counts as missing here, unlike in cachedResult.
        return if (data != null && !data.isBlank()) {
            WrappedResponse(
                json.decodeFromString(VerifyOtpResponse.serializer(), cached.data!!),
                UPDATE_PROFILE_PATH,
                code,
                message
            )
        } else {
            WrappedResponse<VerifyOtpResponse>(null, UPDATE_PROFILE_PATH, code, message)
        }
    }

    // Like cachedOrEmpty, but never throws: unreadable cache entries give a result without data.
    private fun cachedResult(
        screenMode: ScreenMode,
        code: String,
        message: String?
    ): WrappedResponse<VerifyOtpResponse> {
        val json = apiRepository.json
        val cached = try {
            json.decodeFromString(
                BaseResponse.serializer(),
                apiRepository.getCachedResponse(UPDATE_PROFILE_PATH, "", screenMode)
            )
        } catch (e: Exception) {
            // An unreadable cache entry gives a result with the code and the message.
            return WrappedResponse<VerifyOtpResponse>(endpoint = UPDATE_PROFILE_PATH, code = code, message = message)
        }
        return try {
            // Only null is treated as missing; blank or non-JSON data reaches the decoder and ends
            // in the catch below.
            if (cached.data == null) {
                WrappedResponse<VerifyOtpResponse>(endpoint = UPDATE_PROFILE_PATH, code = code, message = message)
            } else {
                WrappedResponse(
                    json.decodeFromString(VerifyOtpResponse.serializer(), cached.data!!),
                    UPDATE_PROFILE_PATH,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // The caller's message is replaced by the exception text here; for example, cached
            // data "" yields the decoder's error string while the original code is kept.
            WrappedResponse<VerifyOtpResponse>(endpoint = UPDATE_PROFILE_PATH, code = code, message = e.toString())
        }
    }

    private companion object {
        /**
         * Serves as the URL path, the cache key input, the log and analytics tag, and the endpoint
         * field of every result.
         */
        const val UPDATE_PROFILE_PATH = "3scale_onboarding/onboarding/updateProfile"
    }
}
