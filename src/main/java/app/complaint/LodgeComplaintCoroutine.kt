/*
 * Sends a lodge-complaint request for the current session and emits one result into a
 * ProducerScope channel. With no network it answers at once from the cached response. Otherwise it
 * builds a signed POST body from the model and session values, reads the reply as text, logs it
 * and verifies the wrapped reply against the timestamp that was signed. Verified payloads are
 * decoded, cached and sent as SuccessResult. A failed HTTP status, a timeout, a connection error
 * or any other exception becomes an ErrorResult built from the last cached payload when one
 * decodes; all helpers read the same cache entry, keyed by ENDPOINT with an empty second argument.
 */
package app.complaint

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import app.dto.complaint.LodgeComplaintRequest
import app.debug.DebugText
import complaint.LodgeComplaintModel
import app.remote2.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.complaint2.LaunchComplaintResponse
import app.result.ErrorResult
import app.result.SuccessResult
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.http.HttpMethod
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

/**
 * ENDPOINT is the URL path resolved by Environment2 and also the cache and log key, so a new value
 * no longer finds responses cached under the old one.
 */
private const val ENDPOINT = "3scale_customercare/customercare/lodgeComplaint"

/**
 * Label key looked up through getStrings for the generic error text sent on timeouts, connection
 * failures and other exceptions.
 */
private const val ERROR_TEXT = "COMMON_SCREEN_lbl_something_wrong"

/**
 * Each path that completes sends one item. The offline branch sits outside the try, so a missing
 * or undecodable cache entry there propagates to the producer's caller instead of becoming an
 * ErrorResult.
 */
suspend fun ProducerScope<Any>.lodgeComplaintCoroutine(
    apiHelper: ApiHelper,
    model: LodgeComplaintModel,
    environment: Environment2,
) {

    val connected = AppUtils.isNetworkConnected(apiHelper.getContext())
    if (!connected) {
        // offline: answer from the cached response
        val json = apiHelper.getJson()
        val savedResponse =
            apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        val wrappedResponse =
            json.decode(savedResponse, WrappedResultResponse.serializer())

        // A blank inner string gives an ApiResult with no payload. Either way the code is "900"
        // and the result goes out as ErrorResult, so a cached payload reaches the caller only as
        // data attached to an error.
        val response: ApiResult<LaunchComplaintResponse> = if (wrappedResponse.responseString.isNullOrBlank()) {
            ApiResult(endpoint = ENDPOINT, code = "900", message = apiHelper.getStrings().getLabel("Please Check your Internet"))

        } else {
            val expected = LaunchComplaintResponse.serializer()
            val responsePayload = json.decode(wrappedResponse.responseString!!, expected) as LaunchComplaintResponse
            ApiResult(responsePayload, ENDPOINT, "900", apiHelper.getStrings().getLabel("Please Check your Internet"))

        }
        send(ErrorResult(response))
        return
    }
    if (AppUtils.isTrueConfig()) {
        DebugText.of("HUN_" + "_Skip_")
    }
    // Captured once before the try: the same value is signed into the request, checked by
    // verifyResponse and parsed back with toLong in every catch for logging.
    val stTimeStamp = System.currentTimeMillis().toString()
    try {

        val client = apiHelper.getHttpClient()
        val urlString = HttpMethod.Post
        val requestBuilder = hm.c_2().apply {
            this.c(urlString)

            this.a.d(environment.resolveUrl(ENDPOINT))

            this.a.f(lm.a0_2.C)

            // The user_key header value is decrypted by CryptoUtil each time a request is built.
            this.c.D("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))

            val requestModel = model.toRequestModel() as LodgeComplaintRequest
            val requestString = apiHelper.getJson().encode(LodgeComplaintRequest.serializer(), requestModel)
            val requestConfig = model.requestHeadersModel
            // Session values are trimmed and written into model.requestHeadersModel in place. This
            // must happen before toRequestModel below reads that same object, and it changes the
            // caller's model as a side effect.
            requestConfig.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
            requestConfig.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
            requestConfig.isGuest = AppSession.getIsGuest().trim()
            requestConfig.language = AppSession.getSavedLanguage().trim()
            requestConfig.subscriberType = AppSession.getSubscriberType().trim()
            requestConfig.token = AppSession.getToken().trim()
            requestConfig.subToken = AppSession.getSubToken().trim()
            requestConfig.network = AppSession.getNetwork().trim()
            requestConfig.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
            requestConfig.segmentIds = AppSession.getSegmentIds().trim()
            requestConfig.fcmId = AppSession.getFcmId().trim()

            val requestHeader = model.requestHeadersModel.toRequestModel()
            val request = apiHelper.getJson().encode(RequestHeaders.serializer(), requestHeader)
            // The encoded body and the encoded headers go to buildRequestBody together. Its
            // output, not the plain JSON, is signed and sent, so the signature and the body must
            // come from the same string.
            val encRequest = apiHelper.buildRequestBody(requestString, request)

            val signature = ApiHelper.computeSignature(stTimeStamp, encRequest)
            val baseRequest = BaseRequest(
                signature, encRequest, stTimeStamp
            )

            this.a(baseRequest)
            // typeOf is wrapped so that a reflection failure leaves the Kotlin type null while
            // TypeInfo still carries the class.
            this.b(io.ktor.util.reflect.TypeInfo(BaseRequest::class, try { typeOf<BaseRequest>() } catch (e: Throwable) { null }))
            ip.l.v(this, lm.b_2.a())

        }

        val response = im.i_2(requestBuilder,client).b()

        val responseText = response.b().a(io.ktor.util.reflect.TypeInfo(String::class, try { typeOf<String>() } catch (e: Throwable) { null })) as String
        // responseText is the raw text that every later step uses: the debug line, the API log,
        // the error-message decode, the wrapper decode and the cache write.
        DebugText.of("response_" + responseText)
        apiHelper.logApiResponse(responseText,
            ENDPOINT,
            stTimeStamp,
            response,
            model)

        val httpResponseSuccess = kh.t1_2.B(response.g())

        // On a failed status the body is decoded as ErrorMessageResponse unless the code is 993 or
        // 995. A body that is not that JSON throws, skips this send and lands in the final catch,
        // which reports "999".
        if (!httpResponseSuccess) {
            val responseCode = response.g().a().toString()
            val message = errorMessage(apiHelper, responseCode, responseText)
            send(ErrorResult(cachedResponse(apiHelper, responseCode, message)))
            return
        }
        val json = apiHelper.getJson()
        val wrappedResponse = json.decode(responseText, WrappedResultResponse.serializer())

        // ordinal of the verification result of the wrapped response
        val responseModel = when (ApiHelper.verifyResponse(wrappedResponse, stTimeStamp).ordinal) {
            // The branch follows the enum's ordinal, so reordering the verification result
            // constants would change which branch runs. Only this branch has its own try, which
            // turns decode failures into a cached error result.
            0 -> try {
                val responseString = wrappedResponse.responseString
                // Example: a verified reply whose responseString is "NULL" lowercases to "null"
                // and counts as empty. If responseCode is also null, the result carries code "508"
                // with responseDesc or "".
                if (responseString == null || responseString.lowercase(Locale.ENGLISH) == "null" || responseString.isBlank()) {
                    val description = wrappedResponse.responseDesc ?: ""
                    val code = wrappedResponse.responseCode ?: "508"
                    cachedErrorResult(apiHelper, code, description)
                } else {
                    // The whole wrapped text is cached, not just the inner payload, because every
                    // cache reader decodes it as WrappedResultResponse. It is saved only after the
                    // payload decodes.
                    val responsePayload = json.decode(responseString, LaunchComplaintResponse.serializer()) as LaunchComplaintResponse
                    val cacheKey = ApiHelper.buildCacheKey(ENDPOINT, "")
                    if (cacheKey.isLocal) {
                        apiHelper.getCache().putString(cacheKey.key, responseText)
                    } else {
                        apiHelper.getCache().putLocalString(cacheKey.key, responseText)
                    }
                    ApiResult(responsePayload, ENDPOINT, wrappedResponse.responseCode, wrappedResponse.responseDesc)
                }
            } catch (exception: Exception) {
                exception.toString()
                DebugText.of("catch_" + exception.toString() + "Verified")
                val description = wrappedResponse.responseDesc ?: ""
                val code = wrappedResponse.responseCode ?: "508"
                cachedErrorResult(apiHelper, code, description)
            }
            // Replies that fail verification are tracked in analytics by endpoint and answered
            // from the cache with code "993" and the localized connection label. This branch has
            // no inner try, so a cache decode failure goes to the final catch.
            1 -> {
                DebugText.of("NotVerified_")
                AnalyticsTracker.track(ENDPOINT)
                cachedResponse(apiHelper, "993", errorMessage(apiHelper, "993", ""))
            }
            // Same fallback with code "995", without analytics.
            2 -> cachedResponse(apiHelper, "995", errorMessage(apiHelper, "995", ""))
            else -> throw NoWhenBranchMatchedException()
        }

        // Every branch of the when is sent as SuccessResult, including the 993, 995 and 508
        // fallbacks, so callers must read the code in ApiResult to tell them apart.
        send(SuccessResult(responseModel))

    } catch (exception: HttpRequestTimeoutException) {
        exception.toString()
        DebugText.of("catch_" + exception.message + "HttpRequestTimeoutException")
        // Each of the three network catches logs the exception text, then sends code "994" with
        // the generic label through cachedErrorResult, which does not throw on cache problems.
        val timeStamp = stTimeStamp.toLong()
        ApiHelper.logApiCall(ENDPOINT, timeStamp, CodeDescription("994", ao.l.t1(exception.toString())), model)
        send(ErrorResult(cachedErrorResult(apiHelper, "994", apiHelper.getStrings().getLabel(ERROR_TEXT))))
    } catch (exception: ConnectException) {
        exception.toString()
        DebugText.of("catch_" + exception.message + "Connection")
        val timeStamp = stTimeStamp.toLong()
        ApiHelper.logApiCall(ENDPOINT, timeStamp, CodeDescription("900",
            ao.l.t1(exception.toString())),model)
        send(ErrorResult(cachedErrorResult(apiHelper, "994", apiHelper.getStrings().getLabel(ERROR_TEXT))))
    }catch (exception: SocketTimeoutException) {
        exception.toString()
        DebugText.of("catch_" + exception.message + "SocketTimeoutException")
        val timeStamp = stTimeStamp.toLong()
        ApiHelper.logApiCall(ENDPOINT, timeStamp, CodeDescription("994", ao.l.t1(exception.toString())),model)
        send(ErrorResult(cachedErrorResult(apiHelper, "994", apiHelper.getStrings().getLabel(ERROR_TEXT))))
    } catch (exception: Exception) {
        // Any other exception, including JSON decode failures from the helpers, sends "999" with
        // the generic label. The send happens before the log call.
        var errorC = "999"
        val error = exception.toString()
        DebugText.of("catch_" + exception.message + "Exception")
        if (error.contains("504 Gateway", ignoreCase = true) && ENDPOINT == "3scale_payment/payment/epayment/wallet/payment") {
            errorC = "994"
        }
        send(ErrorResult(cachedErrorResult(apiHelper, errorC, apiHelper.getStrings().getLabel(ERROR_TEXT))))
        ApiHelper.logApiCall(ENDPOINT,stTimeStamp.toLong(),CodeDescription("999", ao.l.t1(exception.toString())),model)
    }

}

// localized text for the connection codes, else the message of the error body
private fun errorMessage(apiHelper: ApiHelper, code: String, body: String) =
    if (code == "993" || code == "995") {
        // Codes 993 and 995 ignore the body, which callers pass as empty for them.
        apiHelper.getStrings().getLabel("Please Check your Internet")
    } else {
        // For other codes the body must decode as ErrorMessageResponse. The exception from a bad
        // body is not caught here.
        apiHelper.getJson().decode(body, ErrorMessageResponse.serializer()).message
    }

/**
 * Attaches the decoded cached payload, if there is one, to the given code and message. Unlike
 * cachedErrorResult it lets decode errors escape, so callers rely on an outer catch.
 */
private fun cachedResponse(apiHelper: ApiHelper, code: String, message: String?): ApiResult<LaunchComplaintResponse> {
    val json = apiHelper.getJson()
    val savedResponse = apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
    val wrappedResponse = json.decode(savedResponse, WrappedResultResponse.serializer())
    return if (wrappedResponse.responseString.isNullOrBlank()) {
        ApiResult(endpoint = ENDPOINT, code = code, message = message)
    } else {
        val responsePayload = apiHelper.getJson().decode(wrappedResponse.responseString!!, LaunchComplaintResponse.serializer()) as LaunchComplaintResponse
        ApiResult(responsePayload, ENDPOINT, code, message)
    }
}

/**
 * Never throws on cache problems. If the cached wrapper fails to decode, the result keeps the code
 * but has a null message. If the inner payload fails, the message becomes the exception text.
 * Example: code "994" with an unreadable cache entry gives ApiResult(code = "994", message =
 * null).
 */
private fun cachedErrorResult(apiHelper: ApiHelper, code: String, message: String?): ApiResult<LaunchComplaintResponse> {
    val wrappedResponse = try {
        val json = apiHelper.getJson()
        val savedResponse = apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        json.decode(savedResponse, WrappedResultResponse.serializer())
    } catch (exception: Exception) {
        // This return leaves the function from inside the initializer, so the payload step never
        // runs.
        return ApiResult(endpoint = ENDPOINT, code = code, message = null)
    }
    return try {
        if (wrappedResponse.responseString.isNullOrBlank()) {
            ApiResult(endpoint = ENDPOINT, code = code, message = message)
        } else {
            val responsePayload = apiHelper.getJson().decode(wrappedResponse.responseString!!, LaunchComplaintResponse.serializer()) as LaunchComplaintResponse
            ApiResult(responsePayload, ENDPOINT, code, message)
        }
    } catch (exception: Exception) {
        ApiResult(endpoint = ENDPOINT, code = code, message = exception.toString())
    }
}

/** Json.decode / Json.encode as this request calls them: kotlinx Json's decodeFromString / encodeToString. */
private fun <T> Json.decode(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)

private fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
