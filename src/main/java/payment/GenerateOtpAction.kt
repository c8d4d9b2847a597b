/*
 * Sends one signed POST request for OTP generation and emits the outcome as a SuccessResult or
 * ErrorResult through a channel flow. The body is the serialized wallet request plus headers
 * copied from AppSession, which helper packs into one string and signs together with a millisecond
 * timestamp. A successful reply is decoded, checked by helper.verifyResponse against that same
 * timestamp, cached, and wrapped in an ApiResult. Offline, unverified, failed or unreadable
 * replies fall back to the response cached under GENERATE_OTP_PATH, through cachedResult or
 * fallbackResult. Network exceptions are logged through helper.logApiCall before an error is
 * emitted.
 */
package payment

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.biometric3.VerifyResponseResult
import app.diagnostics.checkStrings
import app.diagnostics.describeError
import app.diagnostics.parseLongFromError
import app.diagnostics.parseLongFromTimeout
import app.diagnostics.parseLongValue
import app.error.ErrorResult
import app.error.SuccessResult
import app.logger.logDebug
import app.logger.logTagged
import app.recharge.GenerateOTPForWalletResponse
import app.remote2.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.wallet.GenerateOtpForWalletModel as WalletModel
import app.walletrequest.GenerateOTPForWalletRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Passed as the api path to response logging, cache-key resolution and cache lookups; the URL
 * itself is set by requestParams.configureUrl.
 */
private const val GENERATE_OTP_PATH = "3scale_payment/payment/epayment/generate/otp"
/**
 * Only read in the "504 Gateway" check of the generic exception handler.
 */
private const val WALLET_PAYMENT_PATH = "3scale_payment/payment/epayment/wallet/payment"

/**
 * helper supplies the HTTP client, JSON, signing, verification, cache and localization; storage
 * builds the request body and holds the headers object that each call refills from AppSession.
 */
class GenerateOtpAction(private val helper: ApiHelper, private val storage: WalletModel, private val requestParams: Environment2) {
    /**
     * Every branch below ends in one send, so a collector normally receives a single result and
     * then the flow completes.
     */
    suspend operator fun invoke(): Flow<Any> = channelFlow {
        val apiPath = GENERATE_OTP_PATH

        // Reads the device clock in milliseconds since the epoch, as a decimal string.
        fun serverDate() = System.currentTimeMillis().toString()

        // This check runs before any request is built; it sits outside the try, so an exception
        // from cachedResult here ends the flow with that exception.
        if (!AppUtils.isNetworkConnected(helper.context)) {
            send(ErrorResult(cachedResult("900", helper.tracker.localize("Please Check your Internet"))))
            return@channelFlow
        }

        if (AppUtils.isTrueConfig()) {
            checkStrings("HUN_", "_Skip_")
        }

        // Taken once and reused for the signature, the BaseRequest, response logging,
        // verifyResponse and every catch handler, so all of them see the same value.
        val tsServer = serverDate()

        try {
            val client = helper.config
            val httpResponse = client.post {
                url {
                    requestParams.configureUrl(this, this@post)
                }

                // Map body
                val bodyJson = helper.json.encodeToString(storage.toRequest() as GenerateOTPForWalletRequest)

                // Request headers from the current session
                storage.requestHeaders().setPrimaryMsisdn(AppSession.primaryMsisdn.trim())
                storage.requestHeaders().setSecondaryMsisdn(AppSession.secondaryMsisdn.trim())
                storage.requestHeaders().setIsGuest(AppSession.isGuest.trim())
                storage.requestHeaders().setLanguage(AppSession.savedLanguage.trim())
                storage.requestHeaders().setSubscriberType(AppSession.subscriberType.trim())
                storage.requestHeaders().setToken(AppSession.token.trim())
                storage.requestHeaders().setSubToken(AppSession.subToken.trim())
                storage.requestHeaders().setNetwork(AppSession.network.trim())
                storage.requestHeaders().setCsvSegmentIds(AppSession.csvSegmentIds.trim())
                storage.requestHeaders().setSegmentIds(AppSession.segmentIds.trim())
                storage.requestHeaders().setFcmId(AppSession.fcmId.trim())

                // Encoded only after all the setters above have run, so the headers JSON carries
                // the trimmed session values of this call.
                val headersJson = helper.json
                    .encodeToString(storage.requestHeaders().toRequestHeaders())

                // The signature covers both the timestamp and the combined body and headers
                // string, so changing either one changes idempotencyKey.
                val base64Body = helper.buildRequestBody(bodyJson, headersJson)
                val idempotencyKey = helper.computeSignature(tsServer, base64Body)

                setBody(BaseRequest(idempotencyKey, base64Body, tsServer))
                contentType(ContentType.Application.Json)
            }

            // The body is read as text before the status check, so logging, the success decode and
            // the error-body decode all use the same string.
            val responseString = httpResponse.body<String>()
            logDebug("response_")
            helper.logApiResponse(responseString, apiPath, tsServer, httpResponse, storage)

            if (httpResponse.status.isSuccess()) {
                // A malformed wrapper throws here and lands in the generic Exception handler,
                // which emits code 999.
                val wrapped = helper.json.decodeFromString<WrappedResultResponse>(responseString)

                val result = when (helper.verifyResponse(wrapped, tsServer)) {
                    VerifyResponseResult.Verified -> try {
                        val data = wrapped.responseString
                        // Null, blank, or the literal text "null" in any letter case count as no
                        // data; for example "NULL" yields fallbackResult with the server code, or
                        // "508" when the server sent none.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            fallbackResult(wrapped.responseCode ?: "508", wrapped.responseDesc ?: "")
                        } else {
                            val decoded = helper.json.decodeFromString<GenerateOTPForWalletResponse>(data)
                            // Cache the raw response
                            val cacheKey = helper.resolveCacheKey(apiPath, "")
                            if (cacheKey.isShared) {
                                helper.cache.saveShared(cacheKey.key, responseString)
                            } else {
                                helper.cache.save(cacheKey.key, responseString)
                            }
                            ApiResult(
                                decoded,
                                apiPath,
                                wrapped.responseCode,
                                wrapped.responseDesc,
                            )
                        }
                    } catch (e: Exception) {
                        e.toString()
                        // A failure to decode the data or to write the cache still yields a
                        // result, built by fallbackResult from the server code and description.
                        logTagged("catch_", "Verified")
                        fallbackResult(wrapped.responseCode ?: "508", wrapped.responseDesc ?: "")
                    }
                    VerifyResponseResult.NotVerified -> {
                        logDebug("NotVerified_")
                        AnalyticsTracker.trackInvalidHash(apiPath)
                        // errorMessage returns the localized connectivity text for 993 and 995
                        // without reading any body.
                        cachedResult("993", errorMessage("993", ""))
                    }
                    VerifyResponseResult.VerificationFailed -> {
                        cachedResult("995", errorMessage("995", ""))
                    }
                }
                // NotVerified and VerificationFailed are also sent as SuccessResult; callers tell
                // them apart only by responseCode.
                send(SuccessResult(result))
            } else {
                // For example, status 404 becomes "404"; if the body is not a
                // WrappedResponseError, errorMessage throws and the generic handler emits 999
                // instead.
                val responseCode = httpResponse.status.value.toString()
                send(ErrorResult(cachedResult(responseCode, errorMessage(responseCode, responseString))))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The specific network exceptions are caught before the generic Exception handler; in
            // the reverse order that handler would take them all.
            val te = parseLongValue(e, "catch_", "HttpRequestTimeoutException", tsServer)
            val errorMsg = ao.l.t1(e.toString())
            helper.logApiCall(apiPath, te, CodeDescription("994", errorMsg), storage)
            val message = helper.tracker.localize("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(fallbackResult("994", message)))
        } catch (e: ConnectException) {
            val cn = parseLongFromError(e, "catch_", "Connection", tsServer)
            val errorMsg = ao.l.t1(e.toString())
            // Logged with code 900 but emitted to callers as 994, like the two timeout cases.
            helper.logApiCall(apiPath, cn, CodeDescription("900", errorMsg), storage)
            val message = helper.tracker.localize("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(fallbackResult("994", message)))
        } catch (e: SocketTimeoutException) {
            val sn = parseLongFromTimeout(e, "catch_", "SocketTimeoutException", tsServer)
            val errorMsg = ao.l.t1(e.toString())
            helper.logApiCall(apiPath, sn, CodeDescription("994", errorMsg), storage)
            val message = helper.tracker.localize("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(fallbackResult("994", message)))
        } catch (e: Exception) {
            val msg = describeError(e, "catch_", "Exception")
            // The match on "504 Gateway" ignores case and also requires apiPath to equal
            // WALLET_PAYMENT_PATH; every other exception is emitted as 999.
            if (msg != null && msg.contains("504 Gateway", true) && apiPath == WALLET_PAYMENT_PATH) {
                val message = helper.tracker.localize("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(fallbackResult("994", message)))
            } else {
                val message = helper.tracker.localize("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(fallbackResult("999", message)))
            }
            // tsServer always comes from serverDate, so toLong parses it; the log records 999 even
            // when 994 was emitted above.
            val time = tsServer.toLong()
            val errorMsg = ao.l.t1(e.toString())
            helper.logApiCall(apiPath, time, CodeDescription("999", errorMsg), storage)
        }
    }

    // Codes 993 and 995 use the connectivity message; others read the message from the error body.
    private fun errorMessage(responseCode: String, body: String) =
        if (responseCode != "993" && responseCode != "995") {
            // Throws when the body is not valid WrappedResponseError JSON; inside the try this
            // sends control to the generic handler.
            helper.json.decodeFromString<WrappedResponseError>(body).message
        } else {
            helper.tracker.localize("Please Check your Internet")
        }

    // Builds a result from the cached response, if one is stored.
    private fun cachedResult(responseCode: String, message: String?): ApiResult<GenerateOTPForWalletResponse> {
        // Not guarded: cached text that is not a valid WrappedResultResponse throws to the caller.
        val cached = helper.json.decodeFromString<WrappedResultResponse>(
            helper.getCachedResponse(GENERATE_OTP_PATH, "", ScreenMode.NORMAL),
        )
        // Null and blank cached data both yield a result without data that still carries the given
        // code and message.
        return if (!cached.responseString.isNullOrBlank()) {
            ApiResult(
                helper.json.decodeFromString<GenerateOTPForWalletResponse>(cached.responseString!!),
                GENERATE_OTP_PATH,
                responseCode,
                message,
            )
        } else {
            ApiResult(null, GENERATE_OTP_PATH, responseCode, message)
        }
    }

    // Like cachedResult, but a failure to read the cache yields a result without data.
    private fun fallbackResult(responseCode: String, message: String?): ApiResult<GenerateOTPForWalletResponse> {
        val cached = try {
            helper.json.decodeFromString<WrappedResultResponse>(
                helper.getCachedResponse(GENERATE_OTP_PATH, "", ScreenMode.NORMAL),
            )
        } catch (_: Exception) {
            // A cache read or decode failure drops the message as well as the data, keeping only
            // the code.
            return ApiResult(apiPath = GENERATE_OTP_PATH, responseCode = responseCode)
        }
        return try {
            // Only null is checked here, unlike cachedResult; blank data reaches the decode,
            // throws, and the message is replaced by the exception text.
            if (cached.responseString == null) {
                ApiResult(apiPath = GENERATE_OTP_PATH, responseCode = responseCode, responseDesc = message)
            } else {
                ApiResult(
                    helper.json.decodeFromString<GenerateOTPForWalletResponse>(cached.responseString!!),
                    GENERATE_OTP_PATH,
                    responseCode,
                    message,
                )
            }
        } catch (e: Exception) {
            // The caller's message is replaced by the exception text, while the caller's code is
            // kept.
            ApiResult(apiPath = GENERATE_OTP_PATH, responseCode = responseCode, responseDesc = e.toString())
        }
    }
}
