/*
 * Verifies an OTP by posting an encrypted, signed request to one fixed endpoint and sending the
 * outcome into a ProducerScope channel. When the device is offline, it answers from the cached
 * response envelope without calling the network. Online, it refreshes the request's header model
 * from AppSession, encrypts the body and headers together, signs them with a millisecond request
 * time, and wraps the result in a BaseRequest. The response is logged, checked by
 * ApiHelper.verifyResponse, and on success its data is cached and decoded. HTTP failures,
 * verification outcomes and exceptions are mapped to result codes, often filled with cached data
 * through cachedResult, which lets parse errors escape, or fallbackResult, which absorbs them.
 */
package app.login2

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.config2.RequestMode
import app.crypto.CryptoUtil
import app.helpers.CommonHelpers
import app.model.CachedResponse
import app.model.ErrorMessageResponse
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.settings.BaseRequest
import app.verification.VerifyOtpRequestModel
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import work.space.superapp.config.constants.BaseResult.Error as ErrorState
import work.space.superapp.config.constants.BaseResult.Success as SuccessState
import app.dto2.VerifyOtpRequest
import app.dto2.VerifyOtpResponse

/**
 * Holds the collaborators for one verify-OTP call; session is the request model, and its header
 * model is overwritten on every request.
 */
class VerifyOtpSuspendLambda(
    private val otpHelper: ApiHelper,
    private val session: VerifyOtpRequestModel,
    private val endpoints: Environment2,
) {

    /**
     * Declared as a ProducerScope extension so that send pushes each ErrorState or SuccessState
     * straight into the caller's channel.
     */
    suspend fun ProducerScope<Any?>.invokeSuspend() {

        // The same mode is passed to every cache read, so all lookups in this class hit the same
        // cache entry.
        val screenMode = RequestMode.NORMAL

        // Offline: answer from the cached response
        if (!AppUtils.isNetworkConnected(otpHelper.context)) {
            // This decode sits outside the try block, so a malformed cached string propagates out
            // of invokeSuspend instead of becoming a result.
            val parsedErrorJson = otpHelper.json().decodeFromString<CachedResponse>(
                otpHelper.getCachedResponse(
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    "",
                    screenMode
                )
            )
            // Both branches carry code 900 and the internet label and are sent as ErrorState; the
            // only difference is whether stale data is attached.
            val body: WrappedResponse<VerifyOtpResponse> = if (parsedErrorJson.data == null || parsedErrorJson.data!!.isBlank()
            ) {
                WrappedResponse<VerifyOtpResponse>(
                    null,
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    "900",
                    otpHelper.getStrings().getLabel("Please Check your Internet")
                )
            } else {
                val json = otpHelper.json()
                // CommonHelpers.requireData extracts the data string from the envelope before it
                // is decoded as VerifyOtpResponse.
                WrappedResponse(
                    json.decodeFromString<VerifyOtpResponse>(
                        CommonHelpers.requireData(
                            parsedErrorJson, json
                        )
                    ),
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    "900",
                    otpHelper.getStrings().getLabel("Please Check your Internet")
                )
            }
            send(ErrorState(body))
            return
        }

        // Only logs when the config flag is set; the request flow is the same either way.
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // This single timestamp feeds the signature, the payload encryption, the BaseRequest,
        // verifyResponse and logging, so it must not be regenerated mid-call; the catch-all also
        // parses it back with toLong.
        val requestTime = System.currentTimeMillis().toString()

        try {

            val client = otpHelper.getHttpClient()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    takeFrom(endpoints.resolveUrl("3scale_onboarding/onboarding/login/verifyOtpV2"))
                    // Forces HTTPS whatever scheme the resolved URL had.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is produced at runtime by CryptoUtil.decryptTrimmed from
                    // the stored string.
                    append(
                        "user_key",
                        CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }

                // Serialised before the header fields are refreshed; if toRequestModel returns
                // another type, the cast throws and the catch-all reports 999.
                val rawJson = otpHelper.json().encodeToString(session.toRequestModel() as VerifyOtpRequest)
                // The header params are reloaded from AppSession on every call, so each
                // request carries the current stored values, trimmed.
                session.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim().toString()
                session.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim().toString()
                session.requestHeadersModel.isGuest = AppSession.getIsGuest().trim().toString()
                session.requestHeadersModel.language = AppSession.getSavedLanguage().trim().toString()
                session.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim().toString()
                session.requestHeadersModel.token = AppSession.getToken().trim().toString()
                session.requestHeadersModel.subToken = AppSession.getSubToken().trim().toString()
                session.requestHeadersModel.network = AppSession.getNetwork().trim().toString()
                session.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim().toString()
                session.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim().toString()
                session.requestHeadersModel.fcmId = AppSession.getFcmId().trim().toString()

                val encrypted = otpHelper.encrypt(
                    rawJson,
                    otpHelper.json().encodeToString(session.requestHeadersModel.toRequestModel())
                )

                // The signature covers the same requestTime and encrypted text, which is then
                // encrypted again with requestTime to form the payload.
                val signature = ApiHelper.computeSignature(requestTime, encrypted)
                val payload = ApiHelper.encrypt(encrypted, requestTime)
                setBody(BaseRequest(signature, payload, requestTime))
                contentType(ContentType.Application.Json)
            }
            // The body is read once as a String so the same text can be logged, parsed and cached.
            val responseString = response.body<String>()
            otpHelper.logResponse(
                responseString,
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                requestTime,
                response,
                session
            )

            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                // For a non-2xx status such as 500, the code becomes "500" and the message is
                // parsed from the body; a body that is not ErrorMessageResponse JSON throws into
                // the catch-all.
                val message = errorMessage(statusCode, responseString)
                send(ErrorState(cachedResult(screenMode, statusCode, message)))
            } else {
                val parsedJson = otpHelper.json().decodeFromString<CachedResponse>(responseString)
                // The result is chosen by the ordinal of the verification outcome: 0 uses live
                // data, 1 and 2 fall back to the cache with fixed codes, and any other ordinal
                // throws into the catch-all.
                val successResponse = when (ApiHelper.verifyResponse(parsedJson, requestTime).ordinal) {
                    0 -> try {
                        val data = parsedJson.data
                        // Data is rejected when it is null, blank, or the literal text null in any
                        // case, such as "NULL".
                        if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                            // buildCacheKey returns both the key and the isLocal flag that selects
                            // which cache store method is used.
                            val cacheConfig = ApiHelper.buildCacheKey(
                                "3scale_onboarding/onboarding/login/verifyOtpV2",
                                ""
                            )
                            // The whole response envelope is cached, not just data. Cache readers
                            // therefore decode CachedResponse first and then its data.
                            if (cacheConfig.isLocal) {
                                otpHelper.getCache().putString(cacheConfig.key, responseString)
                            } else {
                                otpHelper.getCache().putLocalString(cacheConfig.key, responseString)
                            }
                            WrappedResponse(
                                otpHelper.json().decodeFromString<VerifyOtpResponse>(data),
                                "3scale_onboarding/onboarding/login/verifyOtpV2",
                                parsedJson.code,
                                parsedJson.message
                            )
                        } else {
                            // A missing server code defaults to "508" and a missing message to an
                            // empty string.
                            fallbackResult(screenMode, parsedJson.code ?: "508", parsedJson.message ?: "")
                        }
                    } catch (e: Exception) {
                        // Any failure while caching or decoding the live data falls back to cached
                        // data, keeping the server's code.
                        fallbackResult(screenMode, parsedJson.code ?: "508", parsedJson.message ?: "")
                    }

                    // not verified
                    1 -> {
                        AnalyticsTracker.track("3scale_onboarding/onboarding/login/verifyOtpV2")
                        // Uses cachedResult, so a broken cache entry escapes to the outer
                        // catch-all and is reported as 999.
                        cachedResult(screenMode, "993", errorMessage("993", ""))
                    }

                    2 -> cachedResult(screenMode, "995", errorMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }
                // All three branches are sent as SuccessState, so the caller must inspect the code
                // to tell real success from a fallback.
                send(SuccessState(successResponse))
            }

        } catch (e: HttpRequestTimeoutException) {
            // CommonHelpers.requestTime derives the logged time from the exception and the
            // original request time.
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestTime)
            ApiHelper.logApiCall(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                loggedTime,
                CodeDescription(
                    "994",
                    e.toString().trimIndent()
                ),
                session
            )
            val message = otpHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(fallbackResult(screenMode, "994", message)))
        } catch (e: ConnectException) {
            // Logged with code 900, while the result sent below carries 994.
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "Connection", requestTime)
            ApiHelper.logApiCall(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                loggedTime,
                CodeDescription(
                    "900",
                    e.toString().trimIndent()
                ),
                session
            )
            val message = otpHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(fallbackResult(screenMode, "994", message)))
        } catch (e: SocketTimeoutException) {
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestTime)
            ApiHelper.logApiCall(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                loggedTime,
                CodeDescription(
                    "994",
                    e.toString().trimIndent()
                ),
                session
            )
            val message = otpHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(fallbackResult(screenMode, "994", message)))
        } catch (e: Exception) {
            // May return null, which the check below handles.
            val bodyString = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            // A gateway timeout is reported as 994 only for the wallet payment endpoint
            if (bodyString != null && bodyString.contains("504 Gateway", ignoreCase = true) &&
                "3scale_onboarding/onboarding/login/verifyOtpV2" == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = otpHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorState(fallbackResult(screenMode, "994", message)))
            } else {
                val message = otpHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                // Every exception not matched above is sent with code 999 and cached data where
                // available.
                val failureResponse = fallbackResult(screenMode, "999", message)
                send(ErrorState(failureResponse))
            }
            // Logging runs after the result has been sent and always records 999, whichever branch
            // ran above.
            ApiHelper.logApiCall(
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                requestTime.toLong(),
                CodeDescription(
                    "999",
                    e.toString().trimIndent()
                ),
                session
            )
        }
    }

    // Message for a failed call: fixed text for 993/995, otherwise taken from the response body
    private fun errorMessage(code: String, body: String): String? =
        if (code == "993" || code == "995") {
            // Codes 993 and 995 never read the body, which is why their callers pass an empty
            // string.
            otpHelper.getStrings().getLabel("Please Check your Internet")
        } else {
            // The decoded message may be null; a body that fails to decode throws to the caller.
            otpHelper.json().decodeFromString<ErrorMessageResponse>(body).message
        }

    // Result built from the cached response; parse errors propagate to the caller
    private fun cachedResult(
        screenMode: RequestMode,
        code: String,
        message: String?
    ): WrappedResponse<VerifyOtpResponse> {
        // Reads the same entry keyed by the endpoint path, an empty string and the mode, and does
        // not catch decode errors.
        val cachedResponse = otpHelper.json().decodeFromString<CachedResponse>(
            otpHelper.getCachedResponse("3scale_onboarding/onboarding/login/verifyOtpV2", "", screenMode)
        )
        val cachedData = cachedResponse.data
        // Blank data is treated the same as absent data, so no decode is attempted on it.
        return if (cachedData != null && !cachedData.isBlank()) {
            WrappedResponse(
                otpHelper.json().decodeFromString<VerifyOtpResponse>(cachedResponse.data!!),
                "3scale_onboarding/onboarding/login/verifyOtpV2",
                code,
                message
            )
        } else {
            WrappedResponse<VerifyOtpResponse>(null, "3scale_onboarding/onboarding/login/verifyOtpV2", code, message)
        }
    }

    // Result built from the cached response; parse errors become part of the result
    private fun fallbackResult(
        screenMode: RequestMode,
        code: String,
        message: String?
    ): WrappedResponse<VerifyOtpResponse> {
        val cachedResponse = try {
            otpHelper.json().decodeFromString<CachedResponse>(
                otpHelper.getCachedResponse("3scale_onboarding/onboarding/login/verifyOtpV2", "", screenMode)
            )
        } catch (e: Exception) {
            // If the cache cannot be decoded, the result keeps only the endpoint and code, and the
            // message is dropped.
            return WrappedResponse(endpoint = "3scale_onboarding/onboarding/login/verifyOtpV2", code = code)
        }
        return try {
            // Only null is checked here, so blank data goes to decodeFromString, fails, and ends
            // in the catch below.
            if (cachedResponse.data == null) {
                WrappedResponse(
                    endpoint = "3scale_onboarding/onboarding/login/verifyOtpV2",
                    code = code,
                    message = message
                )
            } else {
                WrappedResponse(
                    otpHelper.json().decodeFromString<VerifyOtpResponse>(cachedResponse.data!!),
                    "3scale_onboarding/onboarding/login/verifyOtpV2",
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // A decode failure keeps the code but replaces the message with the exception text.
            WrappedResponse(
                endpoint = "3scale_onboarding/onboarding/login/verifyOtpV2",
                code = code,
                message = e.toString()
            )
        }
    }
}
