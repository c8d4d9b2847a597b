/*
 * Fetches recommended subscribe offers and sends the outcome to a ProducerScope as a SuccessState
 * or ErrorState wrapping an ApiResult. invoke checks connectivity and a config switch first, then
 * encrypts and signs the session's request body together with the device header, sends it and
 * verifies the reply. Verified replies are written to a cache under the endpoint path. The private
 * helpers rebuild results from that stored entry when the network, the status or the verification
 * fails, so callers may get the last good offers along with an error code.
 */
package app.login2

import go.l
import io.ktor.client.plugins.HttpRequestTimeoutException
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.auth2.t1_2
import kotlin.reflect.typeOf
import model.ApiLogDetails
import model.ApiResult
import model.BaseResponse
import model.DeviceValues
import app.model.ErrorMessageResponse as ErrorResponse
import model.RequestParams
import app.biometric3.ApiHelper
import network.CacheMode
import request.DeviceHeader
import request.EncryptedRequest
import response.SubscribePackagesOffersResponse
import session.SessionStore
import state.ErrorState
import state.SuccessState
import subscribe.SubscribeOffersBody
import util.AppUtils
import util.UnverifiedHandler

class SubscribeOffersCollector(
    private val apiHelper: ApiHelper,
    private val sessionStore: SessionStore,
    private val requestParams: RequestParams
) {

    /**
     * Relative endpoint path; it is also the key for the cached response and for the log entries
     * saved by this class.
     */
    private val url = "3scale_offersservice/offers_service/recommended/unica/v2/subscribe"

    suspend fun invoke(collector: ProducerScope<Any?>) {
        val api = apiHelper
        val session = sessionStore
        val requestParams = requestParams
        // No request is made offline; fallbackResult reads the cache without throwing, so the
        // collector gets stored offers, if any, under code 900.
        if (!AppUtils.isNetworkConnected(api.context)) {
            // Offline: answer with the last stored response
            collector.l(
                ErrorState(
                    fallbackResult("900", api.localization.getString("Please Check your Internet"))
                )
            )
            return
        }
        // With this flag set the network is skipped and "{}" is decoded, which succeeds only if
        // every response field has a default; a failure here is outside the try and escapes
        // invoke.
        if (AppUtils.isTrueConfig()) {
            val response =
                api.json.decode("{}", SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse
            collector.l(SuccessState(ApiResult(response, url, "992")))
            return
        }
        // Captured once before the try: the same timestamp signs the request, is passed to
        // verifyResponse and becomes the log time through toLong, so all three agree.
        val requestTime = System.currentTimeMillis().toString()
        try {
            val client = api.client
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            builder.e { requestParams.configure(it, builder) }
            // The cast throws if the session holds another body type; that exception lands in the
            // generic catch and yields code 999.
            val request = session.requestBody as SubscribeOffersBody
            val jsonString = api.json.encode(SubscribeOffersBody.serializer(), request)
            // Copy the current device values into the session header before it is serialized
            session.headerInfo.language = DeviceValues.language.trim()
            session.headerInfo.latitude = DeviceValues.latitude.trim()
            session.headerInfo.deviceId = DeviceValues.deviceId.trim()
            session.headerInfo.deviceModel = DeviceValues.deviceModel.trim()
            session.headerInfo.osVersion = DeviceValues.osVersion.trim()
            session.headerInfo.platform = DeviceValues.platform.trim()
            session.headerInfo.networkType = DeviceValues.networkType.trim()
            session.headerInfo.ipAddress = DeviceValues.ipAddress.trim()
            session.headerInfo.appVersion = DeviceValues.appVersion.trim()
            session.headerInfo.longitude = DeviceValues.longitude.trim()
            session.headerInfo.carrier = DeviceValues.carrier.trim()
            // The header fields must be set above this call, because the device header is
            // serialized here and encrypted together with the body.
            val encrypted = api.encryptRequest(
                jsonString,
                api.json.encode(DeviceHeader.serializer(), session.headerInfo.deviceHeader)
            )
            // The signature covers the timestamp and the encrypted text, and the same timestamp
            // travels inside EncryptedRequest next to it.
            val sign = ApiHelper.generateSignature(requestTime, encrypted)
            builder.a(EncryptedRequest(sign, encrypted, requestTime))
            // If the KType cannot be built, null is used and the TypeInfo carries only the class.
            val requestType = try {
                typeOf<EncryptedRequest>()
            } catch (e: Throwable) {
                null
            }
            builder.b(io.ktor.util.reflect.TypeInfo(EncryptedRequest::class, requestType))
            ip.l.v(builder, lm.b_2.a())
            val response = im.i_2(builder, client).b()
            val stringType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The body is read as plain text so it can be logged before any parsing, since the
            // later parsing can throw.
            val responseText = response.b().a(io.ktor.util.reflect.TypeInfo(String::class, stringType)) as String
            api.logApiResponse(responseText, url, requestTime, response, session)
            // In this branch errorMessage parses the body as an error response; a body that is not
            // such JSON throws, and the generic catch turns it into code 999.
            if (!t1_2.B(response.g())) {
                val statusCode = response.g().a().toString()
                val message = errorMessage(statusCode, responseText)
                collector.l(ErrorState(cachedResult(statusCode, message)))
            } else {
                val parsed = api.json.decode(responseText, BaseResponse.serializer())
                // 0: verified, 1: not verified
                val result: ApiResult<SubscribePackagesOffersResponse> =
                    when (ApiHelper.verifyResponse(parsed, requestTime).ordinal) {
                        // If decoding the data fails after it was cached, fallbackResult reads
                        // that same entry, fails again and returns the exception text as the
                        // message.
                        0 -> try {
                            verifiedResult(parsed, responseText)
                        } catch (e: Exception) {
                            fallbackResult(parsed.code ?: "508", parsed.message ?: "")
                        }
                        1 -> {
                            UnverifiedHandler.handle(url)
                            cachedResult("993", errorMessage("993", ""))
                        }
                        2 -> cachedResult("995", errorMessage("995", ""))
                        else -> throw NoWhenBranchMatchedException()
                    }
                // Codes 993 and 995 still arrive as SuccessState, so consumers must check the
                // code, not only the state type.
                collector.l(SuccessState(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val eR = ao.l.t1(e.toString())
            val payload = ApiLogDetails("994", eR)
            ApiHelper.saveApiLog(
                baseApiUrlTxnPrvsw = url,
                lastActiveTimeLong = requestTime.toLong(),
                details = payload,
                sessionStore = session
            )
            val message = api.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            collector.l(ErrorState(fallbackResult("994", message)))
        } catch (e: ConnectException) {
            // Connection failures are logged under 900 but emitted to the collector as 994.
            val eR = ao.l.t1(e.toString())
            val payload = ApiLogDetails("900", eR)
            ApiHelper.saveApiLog(
                baseApiUrlTxnPrvsw = url,
                lastActiveTimeLong = requestTime.toLong(),
                details = payload,
                sessionStore = session
            )
            val message = api.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            collector.l(ErrorState(fallbackResult("994", message)))
        } catch (e: SocketTimeoutException) {
            val eR = ao.l.t1(e.toString())
            val payload = ApiLogDetails("994", eR)
            ApiHelper.saveApiLog(
                baseApiUrlTxnPrvsw = url,
                lastActiveTimeLong = requestTime.toLong(),
                details = payload,
                sessionStore = session
            )
            val message = api.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            collector.l(ErrorState(fallbackResult("994", message)))
        } catch (e: Exception) {
            // Here the state is emitted before the log is saved, unlike the other catches, and the
            // log code is 999 whatever code was emitted.
            val errorText = e.message
            val code = if (errorText != null && errorText.contains("504 Gateway", true) &&
                url == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                "994"
            } else {
                "999"
            }
            val message = api.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            collector.l(ErrorState(fallbackResult(code, message)))
            val eR = ao.l.t1(e.toString())
            val payload = ApiLogDetails("999", eR)
            ApiHelper.saveApiLog(
                baseApiUrlTxnPrvsw = url,
                lastActiveTimeLong = requestTime.toLong(),
                details = payload,
                sessionStore = session
            )
        }
    }

    /**
     * Parses the cached entry as BaseResponse; it throws if the entry cannot be parsed, and each
     * caller decides whether that propagates.
     */
    private fun storedResponse(): BaseResponse =
        apiHelper.json.decode(apiHelper.getStoredResponse(url, "", CacheMode.NORMAL), BaseResponse.serializer())

    // Result built from the stored response; no data when it holds none
    private fun cachedResult(code: String, message: String?): ApiResult<SubscribePackagesOffersResponse> {
        // Not guarded: a parse failure propagates to invoke's generic catch, which replaces the
        // result with code 999.
        val stored = storedResponse()
        val data = stored.data
        // Blank data counts as none, so an empty stored entry gives a result with null data that
        // still keeps the code and message.
        return if (data != null && !data.isBlank()) {
            val response = apiHelper.json.decode(
                stored.data!!,
                SubscribePackagesOffersResponse.serializer()
            ) as SubscribePackagesOffersResponse
            ApiResult(response, url, code, message)
        } else {
            ApiResult(null, url, code, message)
        }
    }

    // Like cachedResult, but never throws: read failures end up in the result instead
    private fun fallbackResult(code: String, message: String?): ApiResult<SubscribePackagesOffersResponse> {
        // If the cache read fails, the message is dropped and only the url and code are returned.
        val stored = try {
            storedResponse()
        } catch (e: Exception) {
            return ApiResult(url = url, code = code)
        }
        return try {
            // Blank data is not checked here, unlike cachedResult; decoding "" throws and the
            // exception text replaces the message.
            if (stored.data == null) {
                ApiResult(url = url, code = code, message = message)
            } else {
                val response = apiHelper.json.decode(
                    stored.data!!,
                    SubscribePackagesOffersResponse.serializer()
                ) as SubscribePackagesOffersResponse
                ApiResult(response, url, code, message)
            }
        } catch (e: Exception) {
            ApiResult(url = url, code = code, message = e.toString())
        }
    }

    /**
     * Codes 993 and 995 never parse the body, which is passed empty for them; any other code
     * expects the body to decode as an error response and lets decoding errors propagate.
     */
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            apiHelper.json.decode(body, ErrorResponse.serializer()).message
        } else {
            apiHelper.localization.getString("Please Check your Internet")
        }

    private fun verifiedResult(parsed: BaseResponse, responseText: String): ApiResult<SubscribePackagesOffersResponse> {
        val data = parsed.data
        // Lowercasing with Locale.ENGLISH makes "NULL" or "Null" compare equal to "null" on any
        // device locale; such data falls back to the cache, with code 508 when the response has
        // none.
        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
            return fallbackResult(parsed.code ?: "508", parsed.message ?: "")
        }
        // Store the raw response for later offline use
        val entry = ApiHelper.cacheEntryFor(url, "")
        if (entry.exists) {
            apiHelper.cache.update(entry.key, responseText)
        } else {
            apiHelper.cache.insert(entry.key, responseText)
        }
        val response = apiHelper.json.decode(
            data,
            SubscribePackagesOffersResponse.serializer()
        ) as SubscribePackagesOffersResponse
        // Code and message come from the server response and may be null here.
        return ApiResult(response, url, parsed.code, parsed.message)
    }
}
