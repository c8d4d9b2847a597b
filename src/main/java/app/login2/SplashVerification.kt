package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.biometric3.SignatureStatus
import appstate.AppUtils
import app.config2.SignatureFailureHandler
import app.crypto.CryptoUtil
import app.logger.logDebug
import app.logger.logMessage
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.request.HeadersBuilder
import app.settings.BaseRequest
import app.settings.RequestHeaders
import app.state.DataState
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import dto.login.verification.CnicVerificationRequest
import work.space.superapp.data.remote.dto.login.verification.CnicVerificationResponse

/**
 * Runs the CNIC and account-id validation call. Each collection emits one DataState. Success is
 * emitted for any 2xx status, even when the signature check fails; in that case the result carries
 * code 993 or 995. Everything else emits Error.
 */
class SplashVerification  @Inject constructor(
    private val apYHelper: ApiHelper,
    private val apyRequest: HeadersBuilder,
    private val environment: Environment
)
{

    var jsonParams2 = "3scale_onboarding/onboarding/validate/cnicAndAccId"
    var mode = ScreenMode.NORMAL
    var tim = ""
    operator fun invoke(
    ): Flow<Any> = flow {

        val isNetworkConnected: Boolean = AppUtils.isNetworkConnected(apYHelper.getContext())

        if (!isNetworkConnected) {
            // Offline: no request is made. The last cached response for this endpoint is wrapped
            // in an Error with code 900. This decode is outside any try, so a failure here reaches
            // the collector.
            val cachedResponse = apYHelper.json.decode(
                apYHelper.getCachedResponse(
                    jsonParams2,
                    "",
                    mode
                ), WrappedResultResponse.serializer()
            )

            var cachedData: CnicVerificationResponse? = null
            // Null or blank cached data leaves cachedData null, so the Error carries only the code
            // and message.
            if (cachedResponse.data != null && !cachedResponse.data!!.isBlank()) {
                cachedData = apYHelper.json.decode(
                    cachedResponse.data!!,
                    CnicVerificationResponse.serializer()
                )

            }
            val message = apYHelper.tracker.getLabel( "Please Check your Internet")
            emit(
                DataState.Error(
                    WrappedResponse(
                        cachedData,
                        jsonParams2,
                        "900".toString(),
                        message
                    )
                )

            )

        } else {

        if (app.config2.AppUtils.isTrueConfig()) {
            logDebug("HUN_" + "", "_Skip_")

        }
        val stamp: Long = System.currentTimeMillis()
        // The cache lookups read mode, so it is reset to NORMAL on every call.
        mode = ScreenMode.NORMAL

        // tim is sent as fromAppValue, used to sign the request and used to verify the response.
        // The catch blocks also parse it back with toLong(), so it must stay the numeric
        // millisecond string.
        tim = stamp.toString()

        try {
            val client = apYHelper.getConfig()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    encodedPath = environment.resolveUrl(jsonParams2)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                val requestBody = apYHelper.json.encode(
                    CnicVerificationRequest.serializer(),
                    apyRequest.getRequestBody() as CnicVerificationRequest
                )
                // Headers are refreshed from AppSession on every call. This happens before the
                // payload is built because the payload embeds them.
                apyRequest.getRequestHeaders().setPrimaryMsisdn(AppSession.getPrimaryMsisdn().trim())
                apyRequest.getRequestHeaders().setSecondaryMsisdn(AppSession.getSecondaryMsisdn().trim())
                apyRequest.getRequestHeaders().setIsGuest(AppSession.getIsGuest().trim())
                apyRequest.getRequestHeaders().setSavedLanguage(AppSession.getSavedLanguage().trim())
                apyRequest.getRequestHeaders().setToken(AppSession.getToken().trim())
                apyRequest.getRequestHeaders().setDeviceId(AppSession.getDeviceId().trim())
                apyRequest.getRequestHeaders().setSubToken(AppSession.getSubToken().trim())
                apyRequest.getRequestHeaders().setNetwork(AppSession.getNetwork().trim())
                apyRequest.getRequestHeaders().setCsvSegmentIds(AppSession.getCsvSegmentIds().trim())
                apyRequest.getRequestHeaders().setSubscriberType(AppSession.getSubscriberType().trim())
                apyRequest.getRequestHeaders().setFcmId(AppSession.getFcmId().trim())
                // The signature is computed over exactly this string. Anything that changes the
                // payload after computeSignature will no longer match what the server checks.
                val payload = apYHelper.buildRequestBody(
                    requestBody,
                    apYHelper.json.encode(
                        RequestHeaders.serializer(),
                        apyRequest.getRequestHeaders().toRequestHeaders()
                    )
                )

                setBody(BaseRequest(
                    sign = ApiHelper.computeSignature(tim, payload),
                    body = payload,
                    fromAppValue = tim
                ))
                contentType(ContentType.Application.Json)
            }
            // The body is read as a String before the status check. That way it can be logged and
            // then decoded as either the success wrapper or the error wrapper.
            val jsonString = response.body<String>()

            logMessage("response_")
            apYHelper.logApiResponse(jsonString, jsonParams2, tim, response, apyRequest)

            if (response.status.isSuccess()) {
                val wrappedResp = apYHelper.json.decode(
                    jsonString,
                    WrappedResultResponse.serializer()
                )
                // The response is verified against the same tim that was sent, so tim must not
                // change between request and verification.
                val result: WrappedResponse<CnicVerificationResponse> = when (ApiHelper.verifySignature(wrappedResp, tim)) {
                    SignatureStatus.VERIFIED -> try {
                        val data = wrappedResp.data
                        if (data != null) {
                            // A literal "null" data field, in any case, is treated the same as a
                            // missing or blank one: the cached copy is returned instead.
                            if (data.lowercase(Locale.ENGLISH) == "null") {
                                cachedResultOrError(wrappedResp.responseCode ?: "508", wrappedResp.responseDesc ?: "")
                            } else if (data.isBlank()) {
                                cachedResultOrError(wrappedResp.responseCode ?: "508", wrappedResp.responseDesc ?: "")
                            } else {
                                // Only responses with real data are written to the cache. The
                                // whole raw JSON is stored, so readers decode
                                // WrappedResultResponse first. cacheKeyFor decides whether to
                                // store it encrypted.
                                val cacheKey = ApiHelper.cacheKeyFor(jsonParams2, "")
                                if (cacheKey.isEncrypted) {
                                    apYHelper.responseCache.putEncrypted(cacheKey.key, jsonString)
                                } else {
                                    apYHelper.responseCache.put(cacheKey.key, jsonString)
                                }
                                WrappedResponse(
                                    apYHelper.json.decode(data, CnicVerificationResponse.serializer()),
                                    jsonParams2,
                                    wrappedResp.responseCode,
                                    wrappedResp.responseDesc
                                )
                            }
                        } else {
                            cachedResultOrError(wrappedResp.responseCode ?: "508", wrappedResp.responseDesc ?: "")
                        }
                    } catch (e: Exception) {
                        e.toString()
                        logDebug("catch_", "Verified")
                        cachedResultOrError(wrappedResp.responseCode ?: "508", wrappedResp.responseDesc ?: "")
                    }
                    SignatureStatus.NOT_VERIFIED -> {
                        logMessage("NotVerified_")
                        // cachedResult is used here instead of cachedResultOrError, so an
                        // unreadable cache throws. The outer catch then turns that into an Error
                        // with code 999.
                        SignatureFailureHandler.handle(jsonParams2)
                        cachedResult("993", apYHelper.tracker.getLabel("Please Check your Internet"))
                    }
                    SignatureStatus.FAILED -> {
                        cachedResult("995", apYHelper.tracker.getLabel("Please Check your Internet"))
                    }
                }

                emit(DataState.Success(result))
            } else {
                // The HTTP status number becomes the response code. Because of this, the 993/995
                // comparison below is against the HTTP status.
                val responseCode = response.status.value.toString()
                // 993 and 995 carry no readable error body
                val errorMessage = if (responseCode == "993" || responseCode == "995") {
                    apYHelper.tracker.getLabel("Please Check your Internet")
                } else {
                    apYHelper.json.decode(
                        jsonString,
                        WrappedResponseError.serializer()
                    ).responseDesc
                }
                emit(DataState.Error(cachedResult(responseCode, errorMessage)))
            }

        } catch (e: HttpRequestTimeoutException) {
            logDebug("catch_", "HttpRequestTimeoutException")
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("994", e.toString().trimIndent()), apyRequest)
            emit(
                DataState.Error(
                    cachedResultOrError(
                        "994",
                        apYHelper.tracker.getLabel(
                            "COMMON_SCREEN_lbl_something_wrong"
                        )
                    )
                )
            )

        } catch (e: ConnectException) {
            logDebug("catch_", "Connection")
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("900", e.toString().trimIndent()), apyRequest)
            emit(
                DataState.Error(
                    cachedResultOrError(
                        "994",
                        apYHelper.tracker.getLabel(
                            "COMMON_SCREEN_lbl_something_wrong"
                        )
                    )
                )
            )
        } catch (e: SocketTimeoutException) {
            logDebug("catch_", "SocketTimeoutException")
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("994", e.toString().trimIndent()), apyRequest)
            emit(
                DataState.Error(
                    cachedResultOrError(
                        "994",
                        apYHelper.tracker.getLabel(
                            "COMMON_SCREEN_lbl_something_wrong"
                        )
                    )
                )
            )

        } catch (e: Exception) {
            logDebug("catch_", "Exception")
            val errorMessage = e.message
            // The 504 case maps to 994 only when jsonParams2 is the payment path. With this
            // class's endpoint, every other exception yields 999.
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true)
                && jsonParams2 == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                emit(
                    DataState.Error(
                        cachedResultOrError(
                            "994",
                            apYHelper.tracker.getLabel(
                                "COMMON_SCREEN_lbl_something_wrong"
                            )
                        )
                    )
                )
            } else {
                emit(
                    DataState.Error(
                        cachedResultOrError(
                            "999",
                            apYHelper.tracker.getLabel(
                                "COMMON_SCREEN_lbl_something_wrong"
                            )
                        )
                    )
                )
            }
            // Logging runs after emit returns, so it happens once the collector has handled the
            // error.
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("999", e.toString().trimIndent()), apyRequest)
        }

    }
}

    // Wraps the cached copy of this endpoint's response together with the given code and message
    private fun cachedResult(code: String, message: String?): WrappedResponse<CnicVerificationResponse> {
        val cachedResponse = apYHelper.json.decode(
            apYHelper.getCachedResponse(jsonParams2, "", mode),
            WrappedResultResponse.serializer()
        )
        var cachedData: CnicVerificationResponse? = null
        // Blank data is treated as absent here. cachedResultOrError only checks for null.
        if (cachedResponse.data != null && !cachedResponse.data!!.isBlank()) {
            cachedData = apYHelper.json.decode(
                cachedResponse.data!!,
                CnicVerificationResponse.serializer()
            )
        }
        return WrappedResponse(cachedData, jsonParams2, code, message)
    }

    // Same as cachedResult, but never fails: an unreadable cache yields a response without data
    private fun cachedResultOrError(code: String, message: String?): WrappedResponse<CnicVerificationResponse> {
        val cachedResponse = try {
            apYHelper.json.decode(
                apYHelper.getCachedResponse(jsonParams2, "", mode),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // An unreadable cache returns the code alone, and the message passed in is dropped.
            return WrappedResponse(endpoint = jsonParams2, code = code)
        }
        return try {
            if (cachedResponse.data == null) {
                WrappedResponse(endpoint = jsonParams2, code = code, message = message)
            } else {
                WrappedResponse(
                    apYHelper.json.decode(cachedResponse.data!!, CnicVerificationResponse.serializer()),
                    jsonParams2,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // If the cached data cannot be decoded, the message is replaced by the exception text.
            WrappedResponse(endpoint = jsonParams2, code = code, message = e.toString())
        }
    }
}
