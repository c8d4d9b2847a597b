package app.login2

import api.ApiError
import api.ApiResponse
import api.AppPreferences
import api.BaseResponse
import api.Endpoints
import api.ErrorMessageResponse
import crypto.KeyDecryptor
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logger.ErrorLogger
import repository.BaseRepository
import repository.RequestMode
import request.EncryptedRequest
import session.SessionManager
import state.ErrorState
import state.SuccessState
import text.Fixtures
import utils.DeviceUtils
import utils.OtpEventTracker
import app.dto2.VerifyOtpRequest
import verifyotp.VerifyOtpResponse

class VerifyOtpSuspendLambda(
    private val otpHelper: BaseRepository,
    private val session: SessionManager,
    private val endpoints: Endpoints,
) {

    /**
     * Every path ends by sending one state. Failures inside the try are turned into an ErrorState
     * by the catch blocks, but the offline branch runs outside the try, so its errors reach the
     * caller.
     */
    suspend fun ProducerScope<Any?>.invokeSuspend() {

        val screenMode = RequestMode.NORMAL

        // Offline: answer from the cached response
        if (!DeviceUtils.isNetworkConnected(otpHelper.getContext())) {
            // This decode is outside the try. A cached value that is not valid JSON throws out of
            // invokeSuspend instead of producing an ErrorState.
            val parsedErrorJson = otpHelper.getJson().decodeFromString<BaseResponse>(
                otpHelper.getCachedResponse(
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    "",
                    screenMode
                )
            )
            // Null or blank cached data gives a null body. Either way the offline result carries
            // code 900 and the no-internet text.
            val body: ApiResponse<VerifyOtpResponse> = if (parsedErrorJson.data == null || parsedErrorJson.data!!.isBlank()
            ) {
                ApiResponse(
                    null,
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    "900",
                    otpHelper.getConfig().getString("Please Check your Internet")
                )
            } else {
                val json = otpHelper.getJson()
                ApiResponse(
                    json.decodeFromString<VerifyOtpResponse>(
                        ErrorLogger.getNonNullString(
                            parsedErrorJson, json
                        )
                    ),
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    "900",
                    otpHelper.getConfig().getString("Please Check your Internet")
                )
            }
            send(ErrorState(body))
            return
        }

        if (DeviceUtils.isUatConfig()) {
            ErrorLogger.log("HUN_", "_Skip_")
        }
        // One timestamp is used for the signature, the payload encryption, the call log and
        // checkVerification. It is also parsed back with toLong in the generic catch, so it must
        // stay a plain millisecond count, such as a 13-digit number.
        val requestTime = System.currentTimeMillis().toString()

        try {

            val client = otpHelper.getCache()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    host = endpoints.resolveUrl("3scale_onboarding/onboarding/login/verifyOtpV2")
                    protocol = lm.a0_2.C
                }
                headers {
                    append(
                        "user_key",
                        KeyDecryptor.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }

                // The request body is encoded before the header params are refreshed. The params
                // must all be set before build() is called below, because build() snapshots them
                // into the encrypted headers.
                val rawJson = otpHelper.getJson().encodeToString(session.getVerifyOtpRequest() as VerifyOtpRequest)
                // The header params are reloaded from AppPreferences on every call, so each
                // request carries the current stored values, trimmed.
                session.getHeaderParams().setPrimaryMsisdn(AppPreferences.getPrimaryMsisdn().trim().toString())
                session.getHeaderParams().setSecondaryMsisdn(AppPreferences.getSecondaryMsisdn().trim().toString())
                session.getHeaderParams().setIsGuest(AppPreferences.getIsGuest().trim().toString())
                session.getHeaderParams().setSavedLanguage(AppPreferences.getSavedLanguage().trim().toString())
                session.getHeaderParams().setSubscriberType(AppPreferences.getSubscriberType().trim().toString())
                session.getHeaderParams().setToken(AppPreferences.getToken().trim().toString())
                session.getHeaderParams().setSubToken(AppPreferences.getSubToken().trim().toString())
                session.getHeaderParams().setNetwork(AppPreferences.getNetwork().trim().toString())
                session.getHeaderParams().setCsvSegmentIds(AppPreferences.getCsvSegmentIds().trim().toString())
                session.getHeaderParams().setSegmentIds(AppPreferences.getSegmentIds().trim().toString())
                session.getHeaderParams().setFcmId(AppPreferences.getFcmId().trim().toString())

                val encrypted = otpHelper.encryptRequest(
                    rawJson,
                    otpHelper.getJson().encodeToString(session.getHeaderParams().build())
                )

                // The signature and the payload use the same requestTime as the EncryptedRequest.
                // All three are sent together.
                val signature = BaseRepository.computeSignature(requestTime, encrypted)
                val payload = BaseRepository.encrypt(encrypted, requestTime)
                setBody(EncryptedRequest(signature, payload, requestTime))
                contentType(ContentType.Application.Json)
            }
            // The body is read once as text and reused for logging, error parsing and caching.
            val responseString = response.body<String>()
            otpHelper.logApiCall(
                responseString,
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                requestTime,
                response,
                session
            )

            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                // For codes other than 993 and 995 the body is decoded as ErrorMessageResponse. A
                // non-JSON error body throws here and ends in the generic catch with code 999.
                val message = errorMessage(statusCode, responseString)
                send(ErrorState(cachedResult(screenMode, statusCode, message)))
            } else {
                val parsedJson = otpHelper.getJson().decodeFromString<BaseResponse>(responseString)
                // This branches on the ordinal, so reordering the constants of the returned enum
                // changes which branch runs. Anything outside 0..2 throws
                // NoWhenBranchMatchedException.
                val successResponse = when (BaseRepository.checkVerification(parsedJson, requestTime).ordinal) {
                    0 -> try {
                        val data = parsedJson.data
                        // A data value of "null" in any letter case counts as absent, the same as
                        // null or blank.
                        if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                            val cacheConfig = BaseRepository.getCacheConfig(
                                "3scale_onboarding/onboarding/login/verifyOtpV2",
                                ""
                            )
                            // The whole response envelope is cached, not just data. Cache readers
                            // therefore decode BaseResponse first and then its data.
                            if (cacheConfig.isSecure) {
                                otpHelper.getCacheStore().saveSecure(cacheConfig.key, responseString)
                            } else {
                                otpHelper.getCacheStore().save(cacheConfig.key, responseString)
                            }
                            ApiResponse(
                                otpHelper.getJson().decodeFromString<VerifyOtpResponse>(data),
                                "3scale_onboarding/onboarding/login/verifyOtpV2",
                                parsedJson.code,
                                parsedJson.message
                            )
                        } else {
                            // A missing code falls back to "508" and a missing message to an empty
                            // string.
                            fallbackResult(screenMode, parsedJson.code ?: "508", parsedJson.message ?: "")
                        }
                    } catch (e: Exception) {
                        fallbackResult(screenMode, parsedJson.code ?: "508", parsedJson.message ?: "")
                    }

                    // not verified
                    1 -> {
                        OtpEventTracker.onNotVerified("3scale_onboarding/onboarding/login/verifyOtpV2")
                        // Branches 1 and 2 are still sent as SuccessState. Only the 993 or 995
                        // code tells them apart from a verified result.
                        cachedResult(screenMode, "993", errorMessage("993", ""))
                    }

                    2 -> cachedResult(screenMode, "995", errorMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }
                send(SuccessState(successResponse))
            }

        } catch (e: HttpRequestTimeoutException) {
            val loggedTime = ErrorLogger.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", requestTime)
            BaseRepository.logApiFailure(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                loggedTime,
                ApiError(
                    "994",
                    Fixtures.drawText(e.toString())
                ),
                session
            )
            val message = otpHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(fallbackResult(screenMode, "994", message)))
        } catch (e: ConnectException) {
            val loggedTime = ErrorLogger.logConnectionError(e, "catch_", "Connection", requestTime)
            BaseRepository.logApiFailure(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                loggedTime,
                ApiError(
                    "900",
                    Fixtures.drawText(e.toString())
                ),
                session
            )
            val message = otpHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(fallbackResult(screenMode, "994", message)))
        } catch (e: SocketTimeoutException) {
            val loggedTime = ErrorLogger.logSocketTimeout(e, "catch_", "SocketTimeoutException", requestTime)
            BaseRepository.logApiFailure(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                loggedTime,
                ApiError(
                    "994",
                    Fixtures.drawText(e.toString())
                ),
                session
            )
            val message = otpHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(fallbackResult(screenMode, "994", message)))
        } catch (e: Exception) {
            val bodyString = ErrorLogger.logException(e, "catch_", "Exception")
            // A gateway timeout is reported as 994 only for the wallet payment endpoint
            if (bodyString != null && bodyString.contains("504 Gateway", ignoreCase = true) &&
                "3scale_onboarding/onboarding/login/verifyOtpV2" == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = otpHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorState(fallbackResult(screenMode, "994", message)))
            } else {
                val message = otpHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
                val failureResponse = fallbackResult(screenMode, "999", message)
                send(ErrorState(failureResponse))
            }
            // The failure is logged after the state is sent, using the request start time rather
            // than a time returned by ErrorLogger.
            BaseRepository.logApiFailure(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                requestTime.toLong(),
                ApiError(
                    "999",
                    Fixtures.drawText(e.toString())
                ),
                session
            )
        }
    }

    // Message for a failed call: fixed text for 993/995, otherwise taken from the response body
    private fun errorMessage(code: String, body: String): String? =
        if (code == "993" || code == "995") {
            // 993 and 995 ignore the body and always use the configured no-internet text.
            otpHelper.getConfig().getString("Please Check your Internet")
        } else {
            otpHelper.getJson().decodeFromString<ErrorMessageResponse>(body).message
        }

    // Result built from the cached response; parse errors propagate to the caller
    private fun cachedResult(
        screenMode: RequestMode,
        code: String,
        message: String?
    ): ApiResponse<VerifyOtpResponse> {
        // Unlike fallbackResult, a cache that is not valid JSON throws out of this method.
        val cachedResponse = otpHelper.getJson().decodeFromString<BaseResponse>(
            otpHelper.getCachedResponse("3scale_onboarding/onboarding/login/verifyOtpV2", "", screenMode)
        )
        val cachedData = cachedResponse.data
        // Null or blank cached data gives a null body with the given code and message.
        return if (cachedData != null && !cachedData.isBlank()) {
            ApiResponse(
                otpHelper.getJson().decodeFromString<VerifyOtpResponse>(cachedResponse.data!!),
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                code,
                message
            )
        } else {
            ApiResponse(null, "3scale_onboarding/onboarding/login/verifyOtpV2", code, message)
        }
    }

    // Result built from the cached response; parse errors become part of the result
    private fun fallbackResult(
        screenMode: RequestMode,
        code: String,
        message: String?
    ): ApiResponse<VerifyOtpResponse> {
        // This method never throws. An unreadable cache gives a result with only endpoint and
        // code, and the message is dropped.
        val cachedResponse = try {
            otpHelper.getJson().decodeFromString<BaseResponse>(
                otpHelper.getCachedResponse("3scale_onboarding/onboarding/login/verifyOtpV2", "", screenMode)
            )
        } catch (e: Exception) {
            return ApiResponse(endpoint = "3scale_onboarding/onboarding/login/verifyOtpV2", code = code)
        }
        return try {
            // Only null data skips decoding. Blank or malformed data is still decoded, fails, and
            // the exception text replaces the message.
            if (cachedResponse.data == null) {
                ApiResponse(
                    endpoint = "3scale_onboarding/onboarding/login/verifyOtpV2",
                    code = code,
                    message = message
                )
            } else {
                ApiResponse(
                    otpHelper.getJson().decodeFromString<VerifyOtpResponse>(cachedResponse.data!!),
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            ApiResponse(
                endpoint = "3scale_onboarding/onboarding/login/verifyOtpV2",
                code = code,
                message = e.toString()
            )
        }
    }
}
