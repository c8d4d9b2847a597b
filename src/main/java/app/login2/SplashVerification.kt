/*
 * Runs a CNIC and account-ID validation call as a cold Flow that emits a BaseResult.Success or a
 * BaseResult.Error, each wrapping a WrappedResponse<CnicVerificationResponse>. When the device is
 * offline, it emits an error at once, built from the cached copy of this endpoint's last response.
 * When online, it POSTs a signed body, checks the reply with ApiHelper.verifyResponse, caches good
 * replies and decodes them. On failure paths the response is built by cachedResult or
 * cachedResultOrError, which attach any cached data to the error code. The mutable fields
 * jsonParams2, mode and tim are shared by invoke and both helpers, and tim is rewritten at the
 * start of every online collection.
 */
package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.model.ErrorMessageResponse
import app.remote2.WrappedResultResponse
import base.HeadersBuilder
import app.settings.BaseRequest
import work.space.superapp.config.constants.BaseResult
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import dto.login.verification.CnicVerificationRequest
import dto.login.verification.CnicVerificationResponse

/**
 * ApiHelper supplies context, JSON, HTTP client, cache and labels; HeadersBuilder supplies the
 * request body and the header model that are both serialised into the payload.
 */
class SplashVerification  @Inject constructor(
    private val apYHelper: ApiHelper,
    private val apyRequest: HeadersBuilder,
    private val environment: Environment2
)
{

    /**
     * Used as the path resolved by Environment2, as the cache key and as the endpoint name in
     * every WrappedResponse and log call.
     */
    var jsonParams2 = "3scale_onboarding/onboarding/validate/cnicAndAccId"
    /**
     * Passed to getCachedResponse on every cache read, and set back to NORMAL before each online
     * request.
     */
    var mode = ScreenMode.NORMAL
    /**
     * Request timestamp in milliseconds as text, used for the signature, response verification and
     * logging; the catch blocks call tim.toLong(), so it must be set before the try.
     */
    var tim = ""
    /**
     * Nothing runs until the flow is collected, and each collection checks the network first.
     */
    operator fun invoke(
    ): Flow<Any> = flow {

        val isNetworkConnected: Boolean = AppUtils.isNetworkConnected(apYHelper.getContext())

        if (!isNetworkConnected) {
            // Unlike cachedResultOrError, a failure to decode the cache here is not caught and
            // propagates to the collector.
            val cachedResponse = apYHelper.json.decode(
                apYHelper.getCachedResponse(
                    jsonParams2,
                    "",
                    mode
                ), WrappedResultResponse.serializer()
            )

            var cachedData: CnicVerificationResponse? = null
            if (cachedResponse.data != null && !cachedResponse.data!!.isBlank()) {
                cachedData = apYHelper.json.decode(
                    cachedResponse.data!!,
                    CnicVerificationResponse.serializer()
                )

            }
            val message = apYHelper.tracker.getLabel( "Please Check your Internet")
            // No request is made offline; the error always carries code 900, plus cached data when
            // the cached data field is non-blank.
            emit(
                BaseResult.Error(
                    WrappedResponse(
                        cachedData,
                        jsonParams2,
                        "900".toString(),
                        message
                    )
                )

            )

        } else {

        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_" + "", "_Skip_")

        }
        val stamp: Long = System.currentTimeMillis()
        mode = ScreenMode.NORMAL

        // Assigned before the try so every catch block can parse it back with toLong.
        tim = stamp.toString()

        // Holds the success or HTTP-error result for emission after the try; the exception paths
        // emit directly from their catch blocks and leave this null.
        var outcome: Any? = null
        try {
            val client = apYHelper.getHttpClient()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    // resolveUrl gives the whole URL (base and path), not a path.
                    takeFrom(environment.resolveUrl(jsonParams2))
                    // Forces HTTPS whatever scheme resolveUrl returned.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is decrypted from a constant at request time.
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                // The cast throws if build() returns another type, which ends in the generic
                // Exception catch as code 999.
                val requestBody = apYHelper.json.encode(
                    CnicVerificationRequest.serializer(),
                    apyRequest.build() as CnicVerificationRequest
                )
                // The header model is refilled from AppSession on each call, with every value
                // trimmed, and then serialised as the second part of the payload.
                apyRequest.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                apyRequest.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                apyRequest.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
                apyRequest.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
                apyRequest.requestHeadersModel.token = AppSession.getToken().trim()
                apyRequest.requestHeadersModel.deviceId = AppSession.deviceId.trim()
                apyRequest.requestHeadersModel.subToken = AppSession.getSubToken().trim()
                apyRequest.requestHeadersModel.network = AppSession.getNetwork().trim()
                apyRequest.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                apyRequest.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
                apyRequest.requestHeadersModel.fcmId = AppSession.getFcmId().trim()
                val payload = apYHelper.buildRequestBody(
                    requestBody,
                    apYHelper.json.encodeToString(apyRequest.requestHeadersModel.toRequestModel())
                )

                // The signature is computed from tim and the payload, and the same tim is sent
                // alongside so verifyResponse can later be checked against it.
                setBody(BaseRequest(ApiHelper.computeSignature(tim, payload), payload, tim))
                contentType(ContentType.Application.Json)
            }
            // Read as raw text first, so it can be logged and then decoded as either
            // WrappedResultResponse or ErrorMessageResponse depending on the status.
            val jsonString = response.body<String>()

            DebugText.of("response_")
            apYHelper.logApiResponse(jsonString, jsonParams2, tim, response, apyRequest)

            if (response.status.isSuccess()) {
                val wrappedResp = apYHelper.json.decode(
                    jsonString,
                    WrappedResultResponse.serializer()
                )
                // Every verification state produces a WrappedResponse that ends up inside Success,
                // even NotVerified (code 993) and ResponseIsEmpty (code 995).
                val result: WrappedResponse<CnicVerificationResponse> = when (ApiHelper.verifyResponse(wrappedResp, tim)) {
                    VerificationState.Verified -> try {
                        val data = wrappedResp.data
                        if (data != null) {
                            // Data that is the text "null" in any case, for example "NULL", is
                            // treated as missing: the cache is used with the server code, or 508
                            // when responseCode is null.
                            if (data.lowercase(Locale.ENGLISH) == "null") {
                                cachedResultOrError(wrappedResp.responseCode ?: "508", wrappedResp.responseDesc ?: "")
                            } else if (data.isBlank()) {
                                cachedResultOrError(wrappedResp.responseCode ?: "508", wrappedResp.responseDesc ?: "")
                            } else {
                                // Only non-blank data is cached, encrypted or not as cacheKeyFor
                                // decides, and the whole raw jsonString is stored, so later cache
                                // reads decode it as WrappedResultResponse again.
                                val cacheKey = ApiHelper.cacheKeyFor(jsonParams2, "")
                                if (cacheKey.isEncrypted) {
                                    apYHelper.responseCache.putEncrypted(cacheKey.key, jsonString)
                                } else {
                                    apYHelper.responseCache.put(cacheKey.key, jsonString)
                                }
                                // The cache is written before this decode, so if decoding fails,
                                // the catch below reads the fresh copy, fails again and returns no
                                // data with the exception text as message.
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
                        CommonHelpers.logPair("catch_", "Verified")
                        cachedResultOrError(wrappedResp.responseCode ?: "508", wrappedResp.responseDesc ?: "")
                    }
                    // The cache read in cachedResult is unguarded, so an unreadable cache here
                    // escapes to the generic catch as code 999.
                    VerificationState.NotVerified -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(jsonParams2)
                        cachedResult("993", apYHelper.tracker.getLabel("Please Check your Internet"))
                    }
                    VerificationState.ResponseIsEmpty -> {
                        cachedResult("995", apYHelper.tracker.getLabel("Please Check your Internet"))
                    }
                }

                outcome = BaseResult.Success(result)
            } else {
                // The HTTP status number becomes the code, so a 404 reply gives "404".
                val responseCode = response.status.value.toString()
                // 993 and 995 carry no readable error body
                val errorMessage = if (responseCode == "993" || responseCode == "995") {
                    apYHelper.tracker.getLabel("Please Check your Internet")
                } else {
                    // If the error body is not an ErrorMessageResponse, the decode throws and the
                    // generic catch emits code 999.
                    apYHelper.json.decode(
                        jsonString,
                        ErrorMessageResponse.serializer()
                    ).message
                }
                outcome = BaseResult.Error(cachedResult(responseCode, errorMessage))
            }

        } catch (e: HttpRequestTimeoutException) {
            CommonHelpers.logPair("catch_", "HttpRequestTimeoutException")
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("994", e.toString().trimIndent()), apyRequest)
            emit(
                BaseResult.Error(
                    cachedResultOrError(
                        "994",
                        apYHelper.tracker.getLabel(
                            "COMMON_SCREEN_lbl_something_wrong"
                        )
                    )
                )
            )

        } catch (e: ConnectException) {
            CommonHelpers.logPair("catch_", "Connection")
            // Logged with 900 but emitted with code 994.
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("900", e.toString().trimIndent()), apyRequest)
            emit(
                BaseResult.Error(
                    cachedResultOrError(
                        "994",
                        apYHelper.tracker.getLabel(
                            "COMMON_SCREEN_lbl_something_wrong"
                        )
                    )
                )
            )
        } catch (e: SocketTimeoutException) {
            CommonHelpers.logPair("catch_", "SocketTimeoutException")
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("994", e.toString().trimIndent()), apyRequest)
            emit(
                BaseResult.Error(
                    cachedResultOrError(
                        "994",
                        apYHelper.tracker.getLabel(
                            "COMMON_SCREEN_lbl_something_wrong"
                        )
                    )
                )
            )

        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into an error emission; it must
            // stay before the generic Exception catch.
            throw e
        } catch (e: Exception) {
            CommonHelpers.logPair("catch_", "Exception")
            val errorMessage = e.message
            // Code 994 is chosen only when the message mentions "504 Gateway" and jsonParams2
            // equals the payment path; otherwise the code is 999.
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true)
                && jsonParams2 == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                emit(
                    BaseResult.Error(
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
                    BaseResult.Error(
                        cachedResultOrError(
                            "999",
                            apYHelper.tracker.getLabel(
                                "COMMON_SCREEN_lbl_something_wrong"
                            )
                        )
                    )
                )
            }
            // Logged as 999 whichever code was emitted above.
            ApiHelper.logApiCall(jsonParams2, tim.toLong(), CodeDescription("999", e.toString().trimIndent()), apyRequest)
        }
        // Non-null only on the success and HTTP-error paths, so each collection emits exactly one
        // value unless an exception escapes.
        outcome?.let { emit(it) }

    }
}

    // Wraps the cached copy of this endpoint's response together with the given code and message
    private fun cachedResult(code: String, message: String?): WrappedResponse<CnicVerificationResponse> {
        // Not guarded: a missing or malformed cache makes this throw to the caller.
        val cachedResponse = apYHelper.json.decode(
            apYHelper.getCachedResponse(jsonParams2, "", mode),
            WrappedResultResponse.serializer()
        )
        var cachedData: CnicVerificationResponse? = null
        if (cachedResponse.data != null && !cachedResponse.data!!.isBlank()) {
            cachedData = apYHelper.json.decode(
                cachedResponse.data!!,
                CnicVerificationResponse.serializer()
            )
        }
        // Data is null when the cached data field is null or blank; the code and message are
        // passed through unchanged.
        return WrappedResponse(cachedData, jsonParams2, code, message)
    }

    // Same as cachedResult, but never fails: an unreadable cache yields a response without data
    private fun cachedResultOrError(code: String, message: String?): WrappedResponse<CnicVerificationResponse> {
        // If the cache itself cannot be decoded, the result carries only the endpoint and the
        // code, and the message is dropped.
        val cachedResponse = try {
            apYHelper.json.decode(
                apYHelper.getCachedResponse(jsonParams2, "", mode),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse(endpoint = jsonParams2, code = code)
        }
        return try {
            // Blank data is not filtered here; it goes to the decoder, and any failure there is
            // caught below.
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
            // On a data decode failure, the caller's message is replaced by the exception text.
            WrappedResponse(endpoint = jsonParams2, code = code, message = e.toString())
        }
    }
}
