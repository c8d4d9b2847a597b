/*
 * Posts the user's profile request for the manage-profiles step and delivers exactly one result to
 * the producer flow. It checks connectivity and demo mode first, then builds a signed, encrypted
 * body and sends it. It maps the reply, or any thrown exception, to a result code.
 * verifiedResponse writes the raw body into the cache. cachedResponseWithData and
 * cachedResponseOrError read back the cached response for the same path, so a failed call can
 * still carry the last good data.
 */
package app.onboarding

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.dto.manageprofile.ManageUserNumberRequest
import app.dto2.VerifyOtpResponse
import app.error.ErrorResult
import app.error.SuccessResult
import app.policy.AccessPolicy
import app.analytics4.AnalyticsTracker
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import session.SessionStore
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

/**
 * One constant serves as the URL path, the cache key path, the analytics event and the logging
 * tag, so changing it moves all four together.
 */
private const val MANAGE_PROFILES_PATH = "3scale_onboarding/onboarding/manageProfiles"

/**
 * Sends the manage-profiles request and delivers the outcome to [flow]. When offline or when the
 * call fails, the cached response for the same path is delivered instead.
 */
suspend fun manageProfiles(
    deps: ApiHelper,
    prefs: SessionStore,
    endpoints: Environment2,
    flow: ProducerScope<Any>,
) {
    // This offline branch runs before the try block, so an exception from reading or decoding the
    // cache here reaches the caller instead of being turned into a result.
    if (!AccessPolicy.isConnected(deps.context)) {
        flow.send(
            ErrorResult(
                cachedResponseWithData(
                    deps,
                    "900",
                    deps.getStrings().translate("Please Check your Internet")
                )
            )
        )
        return
    }

    if (AccessPolicy.isDemoMode()) {
        // Decodes an empty JSON object instead of calling the server, and reads no cache; code 992
        // marks the result as coming from demo mode.
        val dataResponse = deps.json().decode("{}", VerifyOtpResponse.serializer()) as VerifyOtpResponse
        flow.send(
            SuccessResult(
                WrappedResponse(data = dataResponse, endpoint = MANAGE_PROFILES_PATH, code = "992")
            )
        )
        return
    }

    // The current time in milliseconds, as text, is used three ways: as a signature input, as the
    // request tracker, and, through toLong, as the id for failure logs. verifyResponse later
    // checks the reply against this same value.
    val tracker = System.currentTimeMillis().toString()
    try {
        val client = deps.httpClient()
        val response: HttpResponse = client.request {
            method = HttpMethod.Post
            url {
                takeFrom(endpoints.resolveUrl(MANAGE_PROFILES_PATH))
                // The scheme is forced to HTTPS whatever protocol the resolved URL carried.
                protocol = URLProtocol.HTTPS
            }
            headers {
                // The header value is decrypted each time a request is built.
                append(
                    "user_key",
                    CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                )
            }
            val requestJson = deps.json().encode(
                ManageUserNumberRequest.serializer(),
                prefs.toRequestModel() as ManageUserNumberRequest
            )
            // The header model must be filled before encryptPayload serializes it below. Moving
            // these assignments after that call would send the previous device values.
            prefs.requestHeadersModel.osName = DeviceInfo.osName().trim()
            prefs.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            prefs.requestHeadersModel.brand = DeviceInfo.deviceBrand().trim()
            prefs.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
            prefs.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
            prefs.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
            prefs.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
            prefs.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            prefs.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            prefs.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            prefs.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            val payload = deps.encryptPayload(
                requestJson,
                deps.json().encode(RequestHeaders.serializer(), prefs.requestHeadersModel.toRequestModel())
            )
            // The signature covers the tracker and the encrypted payload, and both travel in the
            // BaseRequest next to it.
            val checksum = ApiHelper.computeSignature(tracker, payload)
            setBody(BaseRequest(checksum, payload, tracker))
            contentType(ContentType.Application.Json)
        }

        // The body is read once as text and reused for logging, error-message decoding and
        // caching.
        val body = response.body<String>()
        deps.logResponse(body, MANAGE_PROFILES_PATH, tracker, response, prefs)

        if (!response.status.isSuccess()) {
            val statusCode = response.status.value.toString()
            // Any exception from decoding a body that is not an error object is handled by the
            // generic catch, which sends code 999.
            val message = errorMessage(deps, statusCode, body)
            flow.send(ErrorResult(cachedResponseWithData(deps, statusCode, message)))
        } else {
            val result = deps.json().decode(body, WrappedResultResponse.serializer())
            // The ordinal picks the outcome. A value of 0 uses the reply's own data, 1 records an
            // analytics event and falls back to the cache with 993, and 2 falls back with 995.
            val wrapped = when (ApiHelper.verifyResponse(result, tracker).ordinal) {
                0 -> verifiedResponse(deps, result, body)
                1 -> {
                    AnalyticsTracker.track(MANAGE_PROFILES_PATH)
                    // An empty body is passed on purpose: errorMessage decodes the body only for
                    // codes other than 993 and 995, so it is never read here.
                    cachedResponseWithData(deps, "993", errorMessage(deps, "993", ""))
                }
                2 -> cachedResponseWithData(deps, "995", errorMessage(deps, "995", ""))
                else -> throw NoWhenBranchMatchedException()
            }
            // All three outcomes, including the 993 and 995 fallbacks, are delivered as
            // SuccessResult; only transport failures and non-2xx statuses become ErrorResult.
            flow.send(SuccessResult(wrapped))
        }
    } catch (exception: HttpRequestTimeoutException) {
        // The catch clauses run from most specific to least. Exception must stay last, or it would
        // swallow the timeout and connection cases.
        ApiHelper.logFailure(
            MANAGE_PROFILES_PATH,
            tracker.toLong(),
            CodeDescription("994", ao.l.t1(exception.toString())),
            prefs
        )
        flow.send(
            ErrorResult(
                cachedResponseOrError(
                    deps,
                    "994",
                    deps.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                )
            )
        )
    } catch (exception: ConnectException) {
        // The failure is logged with 900, while the result delivered to the flow still carries
        // 994.
        ApiHelper.logFailure(
            MANAGE_PROFILES_PATH,
            tracker.toLong(),
            CodeDescription("900", ao.l.t1(exception.toString())),
            prefs
        )
        flow.send(
            ErrorResult(
                cachedResponseOrError(
                    deps,
                    "994",
                    deps.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                )
            )
        )
    } catch (exception: SocketTimeoutException) {
        ApiHelper.logFailure(
            MANAGE_PROFILES_PATH,
            tracker.toLong(),
            CodeDescription("994", ao.l.t1(exception.toString())),
            prefs
        )
        flow.send(
            ErrorResult(
                cachedResponseOrError(
                    deps,
                    "994",
                    deps.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                )
            )
        )
    } catch (exception: Exception) {
        // A failure in the non-success branch above, such as an undecodable error body, also lands
        // here.
        val reason = exception.message
        if (reason != null && reason.contains("504 Gateway", ignoreCase = true) &&
            MANAGE_PROFILES_PATH == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            flow.send(
                ErrorResult(
                    cachedResponseOrError(
                        deps,
                        "994",
                        deps.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                    )
                )
            )
        } else {
            flow.send(
                ErrorResult(
                    cachedResponseOrError(
                        deps,
                        "999",
                        deps.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                    )
                )
            )
        }
        // Logging runs after the result has been sent and always records 999, whichever code the
        // flow received.
        ApiHelper.logFailure(
            MANAGE_PROFILES_PATH,
            tracker.toLong(),
            CodeDescription("999", ao.l.t1(exception.toString())),
            prefs
        )
    }
}

/**
 * Builds the result of a verified response: its own data when present (the raw body is cached
 * too), else the cached response.
 */
private fun verifiedResponse(
    deps: ApiHelper,
    result: WrappedResultResponse,
    body: String,
): WrappedResponse<VerifyOtpResponse> =
    try {
        val data = result.data
        // Three empty forms of data all fall back to the cache: null, the text "null" in any case,
        // and whitespace. For example, data "NULL" lowercases to "null" and takes the second
        // branch. A missing result code becomes 508.
        if (data == null) {
            cachedResponseOrError(deps, result.code ?: "508", result.message ?: "")
        } else if (data.lowercase(Locale.ENGLISH) == "null") {
            cachedResponseOrError(deps, result.code ?: "508", result.message ?: "")
        } else if (data.isBlank()) {
            cachedResponseOrError(deps, result.code ?: "508", result.message ?: "")
        } else {
            // The data is decoded before the raw body is cached. If decoding fails, the cache keeps
            // its earlier entry and the catch below reads that one back.
            val decoded = deps.json().decode(data, VerifyOtpResponse.serializer()) as VerifyOtpResponse
            val cacheKey = ApiHelper.cacheKey(MANAGE_PROFILES_PATH, "")
            // The key decides which store holds the body: encrypted keys use putString and the
            // others putLocalString.
            if (cacheKey.isEncrypted) {
                deps.getCache().putString(cacheKey.key, body)
            } else {
                deps.getCache().putLocalString(cacheKey.key, body)
            }
            WrappedResponse(
                data = decoded,
                endpoint = MANAGE_PROFILES_PATH,
                code = result.code,
                message = result.message
            )
        }
    } catch (exception: Exception) {
        // Any decoding failure reuses the reply's code and message, with the cached data attached
        // when it can be read.
        cachedResponseOrError(deps, result.code ?: "508", result.message ?: "")
    }

/**
 * Message for a failed response: codes 993 and 995 use the connectivity text, any other code
 * reads it from the error body.
 */
private fun errorMessage(deps: ApiHelper, code: String, body: String): String? =
    if (code != "993" && code != "995") {
        // Returns null when the error object has no message; the result then carries a null
        // message.
        deps.json().decode(body, WrappedResponseError.serializer()).message
    } else {
        deps.getStrings().translate("Please Check your Internet")
    }

/** Wraps the cached response's data, when it has any, with [code] and [message]. */
private fun cachedResponseWithData(
    deps: ApiHelper,
    code: String,
    message: String?,
): WrappedResponse<VerifyOtpResponse> {
    // Not guarded, so an unreadable cache throws to the caller: in the offline branch out of
    // manageProfiles, and in the non-success branch into its generic catch.
    val cached = deps.json().decode(
        deps.cachedResponse(MANAGE_PROFILES_PATH, "", ScreenMode.NORMAL),
        WrappedResultResponse.serializer()
    )
    // A blank string counts as no data here, so the response carries only the code and the
    // message.
    return if (!cached.data.isNullOrBlank()) {
        WrappedResponse(
            data = deps.json().decode(cached.data!!, VerifyOtpResponse.serializer()) as VerifyOtpResponse,
            endpoint = MANAGE_PROFILES_PATH,
            code = code,
            message = message
        )
    } else {
        WrappedResponse(data = null, endpoint = MANAGE_PROFILES_PATH, code = code, message = message)
    }
}

/**
 * Wraps the cached response with [code] and [message]; a cache that cannot be read yields a
 * response without data, and a failure while reading its data carries the error text instead.
 */
private fun cachedResponseOrError(
    deps: ApiHelper,
    code: String,
    message: String?,
): WrappedResponse<VerifyOtpResponse> {
    val cached = try {
        deps.json().decode(
            deps.cachedResponse(MANAGE_PROFILES_PATH, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
    } catch (exception: Exception) {
        // An unreadable cache yields only the code and the given message.
        return WrappedResponse(endpoint = MANAGE_PROFILES_PATH, code = code, message = message)
    }
    return try {
        // Only null is checked, so blank data still goes to the decoder. If decoding throws, the
        // last catch swaps the message for the exception text.
        if (cached.data == null) {
            WrappedResponse(endpoint = MANAGE_PROFILES_PATH, code = code, message = message)
        } else {
            WrappedResponse(
                data = deps.json().decode(cached.data!!, VerifyOtpResponse.serializer()) as VerifyOtpResponse,
                endpoint = MANAGE_PROFILES_PATH,
                code = code,
                message = message
            )
        }
    } catch (exception: Exception) {
        // The caller's code is kept, but its message is replaced by the exception's string form.
        WrappedResponse(endpoint = MANAGE_PROFILES_PATH, code = code, message = exception.toString())
    }
}
