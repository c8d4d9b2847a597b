/*
 * Runs the onboarding add-number request and reports the outcome to a flow collector as an
 * ErrorResult or a SuccessResult. With no network it answers from the response cached for the
 * endpoint, and when AppUtils.isTrueConfig() holds it emits an empty VerifyOtpResponse without
 * sending anything. Otherwise it sends a signed HTTPS POST whose body carries the request record,
 * refreshed device headers, a hash and a timestamp. A successful answer is decoded and classified
 * by ApiHelper.verificationStatus, and the raw body of a verified payload is stored under the key
 * from ApiHelper.sharedKeyFor. Failed statuses and thrown exceptions fall back to cached data
 * through offlineResponse or cachedResponse, tagged with a code such as 993, 994, 995 or 999.
 */
package app.onboarding

import addnumber.LinkedNumberRequest
import ao.l
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.auth2.ComposeHelpers
import app.crypto.CryptoUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector
import telmeto.LinkedNewNumberModel
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.settings.RequestHeaders
import state.ErrorResult
import state.SuccessResult
import utils.logConnectFailure
import utils.logException
import utils.logRequestTimeout
import utils.logSocketTimeout
import utils.loggedJson
import utils.responseStringOf
import verifyotp.VerifyOtpResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Holds the helper, the model whose requestModel and headers are sent, and the environment that
 * resolves the host; each invoke overwrites the device fields on item.headers.
 */
class AddNumberLambda(
    private val apiHelper: ApiHelper,
    private val item: LinkedNewNumberModel,
    private val environment: Environment2
) {
    /**
     * The relative endpoint is resolved into the request host and also serves as the key for cache
     * lookups, logging and the stored answer.
     */
    private val endpoint_url = "3scale_onboarding/onboarding/addNumber"

    /**
     * The network check runs first, so an offline device never reaches the configuration shortcut
     * or the HTTP call.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) {
        // Check for No Internet
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            // Unlike cachedResponse, a failure to decode the cache here is not caught, so it
            // propagates out of invoke.
            val offlineResponseStr = apiHelper.getCachedResponse(endpoint_url, "", ScreenMode.NORMAL)
            val offlineResponse = apiHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                offlineResponseStr
            )
            val responseString = offlineResponse.responseString
            val wrappedResponse: WrappedResponse<VerifyOtpResponse> =
                if (responseString != null && !responseString.isBlank()) {
                    val json = apiHelper.json
                    val offlineResponsePayload = json.decodeFromString(
                        VerifyOtpResponse.serializer(),
                        responseStringOf(offlineResponse, json)
                    ) as VerifyOtpResponse
                    // Even when cached data exists, the result is an ErrorResult with code 900, so
                    // the caller gets both the cached payload and the offline message.
                    WrappedResponse(
                        success = offlineResponsePayload,
                        endpoint = endpoint_url,
                        error_code = "900",
                        error_message = apiHelper.config.getString("Please Check your Internet")
                    )
                } else {
                    WrappedResponse(
                        success = null,
                        endpoint = endpoint_url,
                        error_code = "900",
                        error_message = apiHelper.config.getString("Please Check your Internet")
                    )
                }
            flowCollector.emit(ErrorResult(wrappedResponse))
            return
        }

        // When this configuration check holds, no request is sent: the payload is decoded from an
        // empty JSON object and emitted as a success tagged 992.
        if (AppUtils.isTrueConfig()) {
            val data = loggedJson("HUN_", "_HUN_", apiHelper)
                .decodeFromString(VerifyOtpResponse.serializer(), "{}") as VerifyOtpResponse
            val response = WrappedResponse(
                success = data,
                endpoint = endpoint_url,
                error_code = "992"
            )
            flowCollector.emit(SuccessResult(response))
            return
        }

        // The timestamp is taken once and shared by the signature, the request body, the call log
        // and the error logs; the generic catch parses it back to a Long.
        val requestTimeStamp = System.currentTimeMillis().toString()
        try {
            val client = apiHelper.client

            val request = HttpRequestBuilder()
            request.method = HttpMethod.Post

            request.url {
                host = environment.resolveUrl(endpoint_url)
                protocol = URLProtocol.HTTPS
            }

            // CryptoUtil.decryptTrimmed turns this value into the user_key header at runtime.
            val secureValue = "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"
            val userKey = CryptoUtil.decryptTrimmed(secureValue)
            request.headers { append("user_key", userKey) }
            // The cast requires item.requestModel to be a LinkedNumberRequest; any other type
            // throws ClassCastException, which the generic catch turns into code 999.
            val requestRecord = apiHelper.json.encodeToString(
                LinkedNumberRequest.serializer(),
                item.requestModel as LinkedNumberRequest
            )
            // Refresh the device details that go into the request headers
            item.headers.ipAddress = DeviceInfo.ipAddress.trim()
            item.headers.latitude = DeviceInfo.latitude.trim()
            item.headers.deviceId = DeviceInfo.deviceId.trim()
            item.headers.deviceModel = DeviceInfo.deviceModel.trim()
            item.headers.osVersion = DeviceInfo.osVersion.trim()
            item.headers.platform = DeviceInfo.platform.trim()
            item.headers.manufacturer = DeviceInfo.manufacturer.trim()
            item.headers.deviceName = DeviceInfo.deviceName.trim()
            item.headers.appVersion = DeviceInfo.appVersion.trim()
            item.headers.longitude = DeviceInfo.longitude.trim()
            item.headers.brand = DeviceInfo.brand.trim()
            // The device fields must be set before item.headers.build() runs here, or the previous
            // values would be serialized into the combined request string.
            val requestModelStgify = apiHelper.buildRequestObject(
                requestRecord,
                apiHelper.json.encodeToString(RequestHeaders.serializer(), item.headers.build())
            )

            // The signature covers the timestamp and the combined string, so both must be the
            // exact values placed in BaseRequest on the next line.
            val hashed = ApiHelper.computeSignature(requestTimeStamp, requestModelStgify)
            val requestBody = BaseRequest(hash = hashed, requestObject = requestModelStgify, timestamp = requestTimeStamp)
            request.setBody(requestBody)
            request.contentType(ContentType.Application.Json)

            val response = client.request(request)

            // The body is read as text once and then reused for logging, error parsing and
            // storage.
            val responseBodyString = response.body<String>()

            apiHelper.logApiCall(responseBodyString, endpoint_url, requestTimeStamp, response, item)

            // For a non-success status, errorMessageFor parses the body as an ErrorResponse; a
            // body of another shape throws, lands in the generic catch and is emitted with code
            // 999.
            if (!ComposeHelpers.isSuccessful(response.status)) {
                val statusCode = response.status.value.toString()
                val errorMessage = errorMessageFor(statusCode, responseBodyString)
                flowCollector.emit(ErrorResult(offlineResponse(statusCode, errorMessage)))
            } else {
                val wrapped = apiHelper.json.decodeFromString(WrappedResultResponse.serializer(), responseBodyString)
                // 0: verified, 1: not verified (993), 2: answered with 995
                val result = when (ApiHelper.verificationStatus(wrapped, requestTimeStamp).ordinal) {
                    // Only the verified case uses the live body. The other two rebuild the result
                    // from the cache with a fixed code, and errorMessageFor returns the configured
                    // offline text for them without parsing anything.
                    0 -> verifiedResponse(wrapped, responseBodyString)
                    1 -> {
                        AnalyticsTracker.trackNotVerified(endpoint_url)
                        offlineResponse("993", errorMessageFor("993", ""))
                    }
                    2 -> offlineResponse("995", errorMessageFor("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // The 993 and 995 outcomes are also emitted as SuccessResult, with the code
                // carried in error_code.
                flowCollector.emit(SuccessResult(result))
            }
        } catch (requestTimeout: HttpRequestTimeoutException) {
            // Each network catch logs through its own helper, which returns the time passed to
            // logApiError, and then emits a cached response with the generic error text.
            val loggedTime = logRequestTimeout(requestTimeout, "catch_", "HttpRequestTimeoutException", requestTimeStamp)
            ApiHelper.logApiError(endpoint_url, loggedTime, CodeDescription("994", l.t1(requestTimeout.toString())), item)
            val message = apiHelper.config.getString("COMMON_SCREEN_lbl_something_wrong")
            flowCollector.emit(ErrorResult(cachedResponse("994", message)))
        } catch (e: ConnectException) {
            val loggedTime = logConnectFailure(e, "catch_", "Connection", requestTimeStamp)
            // The code logged here is 900, while the emitted response carries 994.
            ApiHelper.logApiError(endpoint_url, loggedTime, CodeDescription("900", l.t1(e.toString())), item)
            val message = apiHelper.config.getString("COMMON_SCREEN_lbl_something_wrong")
            flowCollector.emit(ErrorResult(cachedResponse("994", message)))
        } catch (e: SocketTimeoutException) {
            val loggedTime = logSocketTimeout(e, "catch_", "SocketTimeoutException", requestTimeStamp)
            ApiHelper.logApiError(endpoint_url, loggedTime, CodeDescription("994", l.t1(e.toString())), item)
            val message = apiHelper.config.getString("COMMON_SCREEN_lbl_something_wrong")
            flowCollector.emit(ErrorResult(cachedResponse("994", message)))
        } catch (e: Exception) {
            val errorText = logException(e, "catch_", "Exception")
            if (errorText != null && errorText.contains("504 Gateway", ignoreCase = true)
                && endpoint_url == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.config.getString("COMMON_SCREEN_lbl_something_wrong")
                flowCollector.emit(ErrorResult(cachedResponse("994", message)))
            } else {
                val message = apiHelper.config.getString("COMMON_SCREEN_lbl_something_wrong")
                flowCollector.emit(ErrorResult(cachedResponse("999", message)))
            }
            // Here logging follows the emit and uses the raw request timestamp instead of a time
            // returned by a logging helper.
            val parsedTime = requestTimeStamp.toLong()
            ApiHelper.logApiError(endpoint_url, parsedTime, CodeDescription("999", l.t1(e.toString())), item)
        }
    }

    /**
     * Codes other than 993 and 995 are decoded as an ErrorResponse and its message is returned;
     * errorMessageFor("404", body) parses body, while errorMessageFor("993", "") never reads the
     * empty string.
     */
    private fun errorMessageFor(code: String, body: String): String =
        if (code != "993" && code != "995") {
            apiHelper.json.decodeFromString(ErrorResponse.serializer(), body).message
        } else {
            apiHelper.config.getString("Please Check your Internet")
        }

    // Builds the response from the cached answer; a blank cached payload gives no data
    private fun offlineResponse(code: String, message: String): WrappedResponse<VerifyOtpResponse> {
        // Decode failures here are not caught; they propagate to invoke's generic catch, which
        // then emits 999 through cachedResponse.
        val cached = apiHelper.json.decodeFromString(
            WrappedResultResponse.serializer(),
            apiHelper.getCachedResponse(endpoint_url, "", ScreenMode.NORMAL)
        )
        val responseString = cached.responseString
        return if (responseString != null && !responseString.isBlank()) {
            val data = apiHelper.json.decodeFromString(
                VerifyOtpResponse.serializer(),
                cached.responseString!!
            ) as VerifyOtpResponse
            WrappedResponse(success = data, endpoint = endpoint_url, error_code = code, error_message = message)
        } else {
            WrappedResponse(success = null, endpoint = endpoint_url, error_code = code, error_message = message)
        }
    }

    // Builds the response from the cached answer, falling back to an empty one on any failure
    private fun cachedResponse(code: String, message: String): WrappedResponse<VerifyOtpResponse> {
        val cached = try {
            apiHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                apiHelper.getCachedResponse(endpoint_url, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // An unreadable cache gives a response with only the code and the passed message.
            return WrappedResponse(endpoint = endpoint_url, error_code = code, error_message = message)
        }
        return try {
            // Only null is checked here, so a blank cached payload fails to decode and reaches the
            // catch below, where the exception text replaces the passed message.
            if (cached.responseString == null) {
                WrappedResponse(endpoint = endpoint_url, error_code = code, error_message = message)
            } else {
                val data = apiHelper.json.decodeFromString(
                    VerifyOtpResponse.serializer(),
                    cached.responseString!!
                ) as VerifyOtpResponse
                WrappedResponse(success = data, endpoint = endpoint_url, error_code = code, error_message = message)
            }
        } catch (e: Exception) {
            WrappedResponse(endpoint = endpoint_url, error_code = code, error_message = e.toString())
        }
    }

    /**
     * Null, the text null in any letter case, or a blank payload all defer to the cache; a missing
     * code defaults to 508 and a missing message to an empty string. For example, a payload of
     * NULL lowercases to null and takes the second branch.
     */
    private fun verifiedResponse(
        wrapped: WrappedResultResponse,
        responseBodyString: String
    ): WrappedResponse<VerifyOtpResponse> {
        return try {
            val responseString = wrapped.responseString
            when {
                responseString == null ->
                    cachedResponse(wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
                responseString.lowercase(Locale.ENGLISH) == "null" ->
                    cachedResponse(wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
                responseString.isBlank() ->
                    cachedResponse(wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
                else -> {
                    // Storing happens only after decoding, so a body whose payload fails to decode
                    // is not kept, and the catch below falls back to the cache.
                    val data = apiHelper.json.decodeFromString(
                        VerifyOtpResponse.serializer(),
                        responseString
                    ) as VerifyOtpResponse
                    // Keep the raw answer for later offline use
                    val sharedKey = ApiHelper.sharedKeyFor(endpoint_url, "")
                    // The whole raw body is stored, not just the payload, and the key's isSecure
                    // flag chooses between the secure store and the plain one.
                    if (sharedKey.isSecure) {
                        apiHelper.storage.putSecure(sharedKey.key, responseBodyString)
                    } else {
                        apiHelper.storage.put(sharedKey.key, responseBodyString)
                    }
                    WrappedResponse(
                        success = data,
                        endpoint = endpoint_url,
                        error_code = wrapped.responseCode,
                        error_message = wrapped.responseMessage
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure here, whether in decoding or in the storage write, falls back to the
            // cache with the wrapper's code or 508.
            cachedResponse(wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
        }
    }
}
