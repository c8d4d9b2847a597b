package app.complaint

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.config.ScreenUtils
import app.crypto.CryptoUtil
import app.dto.complaint.LodgeComplaintRequest
import logging.AppLogger
import complaint.LodgeComplaintModel
import remote.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import remote.ErrorResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.settings.RequestHeaders
import response.LaunchComplaintResponse
import state.ErrorResult
import state.SuccessResult
import util.AppUtils
import util.ResponseGuard
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

private const val ENDPOINT = "3scale_customercare/customercare/lodgeComplaint"

private const val ERROR_TEXT = "COMMON_SCREEN_lbl_something_wrong"

suspend fun go.r_2.lodgeComplaintCoroutine(
    apiHelper: ApiHelper,
    model: LodgeComplaintModel,
    environment: Environment2,
) {

    val connected = AppUtils.isNetworkConnected(apiHelper.getContext())
    // Offline calls always end in ErrorResult with code 900, even when the cache holds a usable
    // payload.
    if (!connected) {
        // offline: answer from the cached response
        val json = apiHelper.getJson()
        val savedResponse =
            apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        val wrappedResponse =
            json.decode(savedResponse, WrappedResultResponse.serializer())

        // A blank cached body gives a result with no payload but still carries the message.
        val response: ApiResult<LaunchComplaintResponse> = if (wrappedResponse.responseString.isNullOrBlank()) {
            ApiResult(null, ENDPOINT, "900", apiHelper.getConfig().i18n("Please Check your Internet"))

        } else {
            val expected = LaunchComplaintResponse.serializer()
            val responsePayload = json.decode(wrappedResponse.responseString!!, expected) as LaunchComplaintResponse
            ApiResult(responsePayload, ENDPOINT, "900", apiHelper.getConfig().i18n("Please Check your Internet"))

        }
        l(ErrorResult(response))
        return
    }
    if (AppUtils.isTrueConfig()) {
        AppLogger.log("HUN_", "_Skip_")
    }
    // One timestamp is shared by the signature, verifyResponse and every log call. It stays a
    // millisecond string so the catch blocks can turn it back into a Long.
    val stTimeStamp = System.currentTimeMillis().toString()
    try {

        val client = apiHelper.getHttpClient()
        val urlString =ScreenUtils.defaultValue()
        val requestBuilder = hm.c_2().apply {
            this.c(urlString)

            this.a.d(environment.resolveUrl(ENDPOINT))

            this.a.f(lm.a0_2.C)

            this.c.D("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))

            val requestModel = model.toRequest()
            val requestString = apiHelper.getJson().encode(LodgeComplaintRequest.serializer(), requestModel)
            val requestConfig = model.requestConfig()
            requestConfig.setPrimaryMsisdn( AppSession.getPrimaryMsisdn().trim())
            requestConfig.setSecondaryMsisdn( AppSession.getSecondaryMsisdn().trim())
            requestConfig.setGuest( AppSession.getIsGuest().trim())
            requestConfig.setLanguage( AppSession.getSavedLanguage().trim())
            requestConfig.setSubscriberType( AppSession.getSubscriberType().trim())
            requestConfig.setToken( AppSession.getToken().trim())
            requestConfig.setSubToken( AppSession.getSubToken().trim())
            requestConfig.setNetwork( AppSession.getNetwork().trim())
            requestConfig.setCsvSegmentIds( AppSession.getCsvSegmentIds().trim())
            requestConfig.setSegmentIds( AppSession.getSegmentIds().trim())
            requestConfig.setFcmId( AppSession.getFcmId().trim())

            val requestHeader = model.requestConfig().headers()
            val request = apiHelper.getJson().encode(RequestHeaders.serializer(), requestHeader)
            val encRequest = apiHelper.buildRequestBody(requestString, request)

            // The signature covers the timestamp and the already encrypted body, so the body must
            // not change after this point.
            val signature = ApiHelper.computeSignature(stTimeStamp, encRequest)
            val baseRequest = BaseRequest(
                signature, encRequest, stTimeStamp
            )

            this.a(baseRequest)
            // If building the type throws, null is passed instead of aborting the request.
            this.b(xm.a_2(BaseRequest::class, try { typeOf<BaseRequest>() } catch (e: Throwable) { null }))
            ip.l.v(this, lm.b_2.a())

        }

        val response = im.i_2(requestBuilder,client).b()

        val responseText = response.b().a(xm.a_2(String::class, try { typeOf<String>() } catch (e: Throwable) { null })) as String
        AppLogger.logEvent("response_")
        apiHelper.logApiResponse(responseText,
            ENDPOINT,
            stTimeStamp,
            response,
            model)

        val httpResponseSuccess = kh.t1_2.B(response.g())

        if (!httpResponseSuccess) {
            val responseCode = response.g().a().toString()
            // A non-success body is decoded as ErrorResponse for its message. If that decode
            // throws, the generic catch reports 999.
            val message = errorMessage(apiHelper, responseCode, responseText)
            l(ErrorResult(cachedResponse(apiHelper, responseCode, message)))
            return
        }
        val json = apiHelper.getJson()
        val wrappedResponse = json.decode(responseText, WrappedResultResponse.serializer())

        // ordinal of the verification result of the wrapped response
        val responseModel = when (ApiHelper.verifyResponse(wrappedResponse, stTimeStamp).ordinal) {
            0 -> try {
                val responseString = wrappedResponse.responseString
                // A body of the literal text "null", in any case, counts as empty. Lowercasing
                // with Locale.ENGLISH keeps "NULL" matching under every device locale.
                if (responseString == null || responseString.lowercase(Locale.ENGLISH) == "null" || responseString.isBlank()) {
                    val description = wrappedResponse.responseDesc ?: ""
                    val code = wrappedResponse.responseCode ?: "508"
                    cachedErrorResult(apiHelper, code, description)
                } else {
                    // The whole wrapped text is cached, not just the inner payload, because every
                    // cache reader decodes it as WrappedResultResponse. It is saved before the
                    // payload is decoded, so a payload that later fails to decode still replaces
                    // the cache.
                    val cacheKey = ApiHelper.getCacheKey(ENDPOINT, "")
                    if (cacheKey.encrypted) {
                        apiHelper.getCache().saveEncrypted(cacheKey.key, responseText)
                    } else {
                        apiHelper.getCache().save(cacheKey.key, responseText)
                    }
                    val responsePayload = json.decode(responseString, LaunchComplaintResponse.serializer()) as LaunchComplaintResponse
                    ApiResult(responsePayload, ENDPOINT, wrappedResponse.responseCode, wrappedResponse.responseDesc)
                }
            } catch (exception: Exception) {
                exception.toString()
                AppLogger.log("catch_", "Verified")
                val description = wrappedResponse.responseDesc ?: ""
                val code = wrappedResponse.responseCode ?: "508"
                cachedErrorResult(apiHelper, code, description)
            }
            1 -> {
                AppLogger.logEvent("NotVerified_")
                ResponseGuard.onNotVerified(ENDPOINT)
                cachedResponse(apiHelper, "993", errorMessage(apiHelper, "993", ""))
            }
            2 -> cachedResponse(apiHelper, "995", errorMessage(apiHelper, "995", ""))
            else -> throw NoWhenBranchMatchedException()
        }

        l(SuccessResult(responseModel))

    } catch (exception: am.q0_2) {
        exception.toString()
        AppLogger.log("catch_", "HttpRequestTimeoutException")
        val timeStamp = stTimeStamp.toLong()
        ApiHelper.logApiCall(ENDPOINT, timeStamp, CodeDescription("994", ao.l.t1(exception.toString())), model)
        l(ErrorResult(cachedErrorResult(apiHelper, "994", apiHelper.getConfig().i18n(ERROR_TEXT))))
    } catch (exception: ConnectException) {
        exception.toString()
        AppLogger.log("catch_", "Connection")
        val timeStamp = stTimeStamp.toLong()
        ApiHelper.logApiCall(ENDPOINT, timeStamp, CodeDescription("900",
            ao.l.t1(exception.toString())),model)
        l(ErrorResult(cachedErrorResult(apiHelper, "994", apiHelper.getConfig().i18n(ERROR_TEXT))))
    }catch (exception: SocketTimeoutException) {
        exception.toString()
        AppLogger.log("catch_", "SocketTimeoutException")
        val timeStamp = stTimeStamp.toLong()
        ApiHelper.logApiCall(ENDPOINT, timeStamp, CodeDescription("994", ao.l.t1(exception.toString())),model)
        l(ErrorResult(cachedErrorResult(apiHelper, "994", apiHelper.getConfig().i18n(ERROR_TEXT))))
    } catch (exception: Exception) {
        var errorC = "999"
        val error = exception.toString()
        AppLogger.log("catch_", "Exception")
        if (error.contains("504 Gateway", ignoreCase = true) && ENDPOINT == "3scale_payment/payment/epayment/wallet/payment") {
            errorC = "994"
        }
        // The result is delivered before the call is logged.
        l(ErrorResult(cachedErrorResult(apiHelper, errorC, apiHelper.getConfig().i18n(ERROR_TEXT))))
        ApiHelper.logApiCall(ENDPOINT,stTimeStamp.toLong(),CodeDescription("999", ao.l.t1(exception.toString())),model)
    }

}

// localized text for the connection codes, else the message of the error body
private fun errorMessage(apiHelper: ApiHelper, code: String, body: String) =
    if (code == "993" || code == "995") {
        apiHelper.getConfig().i18n("Please Check your Internet")
    } else {
        apiHelper.getJson().decode(body, ErrorResponse.serializer()).message
    }

/**
 * Decode failures here are not caught, so they surface in the caller's catch blocks.
 */
private fun cachedResponse(apiHelper: ApiHelper, code: String, message: String?): ApiResult<LaunchComplaintResponse> {
    val json = apiHelper.getJson()
    val savedResponse = apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
    val wrappedResponse = json.decode(savedResponse, WrappedResultResponse.serializer())
    return if (wrappedResponse.responseString.isNullOrBlank()) {
        ApiResult(null, ENDPOINT, code, message)
    } else {
        val responsePayload = apiHelper.getJson().decode(wrappedResponse.responseString!!, LaunchComplaintResponse.serializer()) as LaunchComplaintResponse
        ApiResult(responsePayload, ENDPOINT, code, message)
    }
}

/**
 * This never throws. An unreadable cache gives a result with no message, a missing payload keeps
 * the given message, and a payload that fails to decode carries the exception text as its message.
 */
private fun cachedErrorResult(apiHelper: ApiHelper, code: String, message: String?): ApiResult<LaunchComplaintResponse> {
    val wrappedResponse = try {
        val json = apiHelper.getJson()
        val savedResponse = apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        json.decode(savedResponse, WrappedResultResponse.serializer())
    } catch (exception: Exception) {
        return ApiResult(10, null, ENDPOINT, code, null)
    }
    return try {
        if (wrappedResponse.responseString == null) {
            ApiResult(2, null, ENDPOINT, code, message)
        } else {
            val responsePayload = apiHelper.getJson().decode(wrappedResponse.responseString!!, LaunchComplaintResponse.serializer()) as LaunchComplaintResponse
            ApiResult(responsePayload, ENDPOINT, code, message)
        }
    } catch (exception: Exception) {
        ApiResult(2, null, ENDPOINT, code, exception.toString())
    }
}
