/*
 * Runs the unlink-number call as a producer block that sends exactly one ResultFailure or
 * ResultSuccess into the ProducerScope and then ends. Offline and demo mode are handled first and
 * return early. Otherwise the pending UnlinkNumberRequest is merged with the device header held in
 * SessionRepository, then signed with a timestamp and posted. The reply is checked, verified and,
 * when valid, written to the response cache. Failures and unverified replies fall back to that
 * cached response, which is read back through api.cachedJson with the same path and empty
 * argument, mostly via cachedResult.
 */
package app.onboarding

import io.ktor.client.plugins.HttpRequestTimeoutException
import ao.k_2
import go.l
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import logging.LogText
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import profile.UnlinkNumberRequest
import remote.ApiResponse
import remote.CachedResponse
import remote.DeviceInfo
import remote.ErrorBody
import remote.ErrorDetail
import remote.UrlProvider
import request.DeviceHeader
import request.SignedRequest
import result.ResultFailure
import result.ResultSuccess
import security.SecretDecoder
import session.SessionRepository
import support.CallLogger
import utils.NetworkUtils
import utils.SessionGuard
import verifyotp.VerifyOtpResponse
import app.json.decode
import app.json.encode

private const val UNLINK_NUMBER_PATH = "3scale_onboarding/onboarding/unlinkNumber"

fun unlinkNumber(
    api: ApiHelper,
    repository: SessionRepository,
    urls: UrlProvider
): suspend ProducerScope<Any?>.() -> Unit = block@{
    // Every cache lookup in the block uses this mode, so it reads the same entry that a successful
    // call stores.
    val mode = ScreenMode.NORMAL

    // Offline: answer from the cached response of this endpoint.
    if (!NetworkUtils.isConnected(api.context())) {
        val json = api.json()
        val cached = json.decode(api.cachedJson(UNLINK_NUMBER_PATH, "", mode), CachedResponse.serializer())
        val data = cached.data
        // A cached entry is used only when data is non-null and k_2.V0 rejects it. Otherwise the
        // failure carries no data, only code "900" and the translated connectivity message.
        val wrapper = if (data != null && !k_2.V0(data)) {
            val offlineJson = api.json()
            // Unlike the later fallbacks, which decode cached.data directly, this path passes the
            // cached response through CallLogger.cachedData before decoding.
            val saved = offlineJson.decode(CallLogger.cachedData(cached, offlineJson), VerifyOtpResponse.serializer()) as VerifyOtpResponse
            ApiResponse(
                saved,
                UNLINK_NUMBER_PATH,
                "900",
                api.strings().translate("Please Check your Internet")
            )
        } else {
            ApiResponse<VerifyOtpResponse>(
                null,
                UNLINK_NUMBER_PATH,
                "900",
                api.strings().translate("Please Check your Internet")
            )
        }
        (this as ProducerScope<Any?>).l(ResultFailure(wrapper))
        return@block
    }

    // Demo mode answers with an empty canned response.
    if (NetworkUtils.isMockMode()) {
        // Demo mode parses the literal "{}" into a VerifyOtpResponse, so the success holds an
        // empty response with code "992" and never touches the network.
        val saved = CallLogger.demoJson("HUN_", "_HUN_", api)
            .a("{}", VerifyOtpResponse.serializer()) as VerifyOtpResponse
        val wrapper = ApiResponse(data = saved, endpoint = UNLINK_NUMBER_PATH, code = "992")
        (this as ProducerScope<Any?>).l(ResultSuccess(wrapper))
        return@block
    }

    // This is taken before the try so that every catch can log against it. The same string is
    // signed, logged, passed to ApiHelper.verify, and parsed with toLong in the generic catch.
    val timestamp = System.currentTimeMillis().toString()
    try {
        val client = api.httpClient()
        val builder = hm.c_2()
        builder.c(jd.b_2.O())
        val url = builder.a
        url.d(urls.resolve(UNLINK_NUMBER_PATH))
        url.f(lm.a0_2.C)
        // The user_key header value is produced at runtime by SecretDecoder.
        builder.c.D("user_key", SecretDecoder.decode("nKTFujLjdOJ7xjL/T/YcjtcaSzOlsLJN1lDKyEGvmN4+RwEzzka3mu12yPRYb8Xx"))

        val json = api.json()
        // The repository must hold an UnlinkNumberRequest here. Any other type fails the cast,
        // which lands in the generic Exception catch and yields code "999".
        val unlinkRequest = repository.pendingRequest() as UnlinkNumberRequest
        val requestJson = json.encode(UnlinkNumberRequest.serializer(), unlinkRequest)

        // These lines write into the header object the repository hands out, so they must all run
        // before snapshot() below, or the signed payload would carry stale values.
        repository.deviceHeader().language = k_2.p1(DeviceInfo.language()).toString()
        repository.deviceHeader().latitude = k_2.p1(DeviceInfo.latitude()).toString()
        repository.deviceHeader().deviceId = k_2.p1(DeviceInfo.deviceId()).toString()
        repository.deviceHeader().deviceModel = k_2.p1(DeviceInfo.deviceModel()).toString()
        repository.deviceHeader().platform = k_2.p1(DeviceInfo.platform()).toString()
        repository.deviceHeader().screenSize = k_2.p1(DeviceInfo.screenSize()).toString()
        repository.deviceHeader().osVersion = k_2.p1(DeviceInfo.osVersion()).toString()
        repository.deviceHeader().ipAddress = k_2.p1(DeviceInfo.ipAddress()).toString()
        repository.deviceHeader().appVersion = k_2.p1(DeviceInfo.appVersion()).toString()
        repository.deviceHeader().longitude = k_2.p1(DeviceInfo.longitude()).toString()
        repository.deviceHeader().brand = k_2.p1(DeviceInfo.brand()).toString()

        val headerJson = api.json()
        val header = repository.deviceHeader().snapshot()
        // The signature covers the merged request-plus-header JSON and the timestamp.
        // SignedRequest sends all three together so they can be checked against each other.
        val payload = api.mergeJson(requestJson, headerJson.encode(DeviceHeader.serializer(), header))
        val signature = ApiHelper.sign(timestamp, payload)
        builder.a(SignedRequest(signature, payload, timestamp))
        // If reflection cannot build the type, null is used and TypeInfo relies on the class
        // alone.
        val bodyType = try {
            typeOf<SignedRequest>()
        } catch (e: Throwable) {
            null
        }
        builder.b(io.ktor.util.reflect.TypeInfo(SignedRequest::class, bodyType))
        ip.l.v(builder, lm.b_2.a())

        val response = im.i_2(builder, client).b()
        val call = response.b()
        val stringType = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        val body = call.a(io.ktor.util.reflect.TypeInfo(String::class, stringType)) as String
        LogText.build("response_")
        api.logResponse(body, UNLINK_NUMBER_PATH, timestamp, response, repository)

        // The status is rejected unless kh.t1_2.B accepts it. For codes other than "993" and "995"
        // the message comes from the server's ErrorBody, and a body that does not decode as
        // ErrorBody throws into the generic catch.
        if (!kh.t1_2.B(response.g())) {
            val code = response.g().a().toString()
            val message = if (code != "993" && code != "995") {
                api.json().decode(body, ErrorBody.serializer()).message
            } else {
                api.strings().translate("Please Check your Internet")
            }
            // Even on failure, previously cached data is attached when present, so the UI can
            // still show the last good response.
            val cached = api.json().decode(api.cachedJson(UNLINK_NUMBER_PATH, "", mode), CachedResponse.serializer())
            val data = cached.data
            val wrapper = if (data != null && !k_2.V0(data)) {
                val cacheJson = api.json()
                val saved = cacheJson.decode(cached.data!!, VerifyOtpResponse.serializer()) as VerifyOtpResponse
                ApiResponse(saved, UNLINK_NUMBER_PATH, code, message)
            } else {
                ApiResponse<VerifyOtpResponse>(null, UNLINK_NUMBER_PATH, code, message)
            }
            (this as ProducerScope<Any?>).l(ResultFailure(wrapper))
        } else {
            val parsed = api.json().decode(body, CachedResponse.serializer())
            // Ordinal 0 is a verified reply; 1 and 2 map to codes "993" and "995". All three are
            // emitted below as ResultSuccess, so callers must inspect the code to tell them apart.
            val wrapper = when (ApiHelper.verify(parsed, timestamp).ordinal) {
                0 -> try {
                    val data = parsed.data
                    if (data != null) {
                        // A data string of "null" in any case, for example "NULL", counts as
                        // absent. Such a reply returns the cached result with the server's code,
                        // or "508" when it gives none.
                        if (data.lowercase(Locale.ENGLISH) == "null") {
                            val message = parsed.message ?: ""
                            val code = parsed.code ?: "508"
                            cachedResult(api, code, message)
                        } else if (k_2.V0(data)) {
                            val message = parsed.message ?: ""
                            val code = parsed.code ?: "508"
                            cachedResult(api, code, message)
                        } else {
                            // Only a reply with usable data is stored. This write is what the
                            // offline path and the other fallbacks read later, and it is encrypted
                            // when the cache key is marked secure.
                            val cacheKey = ApiHelper.cacheKey(UNLINK_NUMBER_PATH, "")
                            if (cacheKey.isSecure) {
                                api.cacheStore().saveEncrypted(cacheKey.key, body)
                            } else {
                                api.cacheStore().save(cacheKey.key, body)
                            }
                            val dataJson = api.json()
                            val saved = dataJson.decode(data, VerifyOtpResponse.serializer()) as VerifyOtpResponse
                            ApiResponse(saved, UNLINK_NUMBER_PATH, parsed.code, parsed.message)
                        }
                    } else {
                        val message = parsed.message ?: ""
                        val code = parsed.code ?: "508"
                        cachedResult(api, code, message)
                    }
                } catch (e: Exception) {
                    // Any failure while storing or decoding the data falls back to the cached
                    // result, keeping the server's code and message.
                    e.toString()
                    LogText.join("catch_", "Verified")
                    val message = parsed.message ?: ""
                    val code = parsed.code ?: "508"
                    cachedResult(api, code, message)
                }
                1 -> {
                    LogText.build("NotVerified_")
                    // The session guard is told before the result is built. The constant
                    // comparison below always picks the translated connectivity message.
                    SessionGuard.onNotVerified(UNLINK_NUMBER_PATH)
                    val message = if ("993" != "993" && "993" != "995") {
                        api.json().decode("", ErrorBody.serializer()).message
                    } else {
                        api.strings().translate("Please Check your Internet")
                    }
                    val fallback = api.json().decode(api.cachedJson(UNLINK_NUMBER_PATH, "", mode), CachedResponse.serializer())
                    val data = fallback.data
                    if (data != null && !k_2.V0(data)) {
                        val dataJson = api.json()
                        val saved = dataJson.decode(fallback.data!!, VerifyOtpResponse.serializer()) as VerifyOtpResponse
                        ApiResponse(saved, UNLINK_NUMBER_PATH, "993", message)
                    } else {
                        ApiResponse<VerifyOtpResponse>(null, UNLINK_NUMBER_PATH, "993", message)
                    }
                }
                2 -> {
                    // Both operands are constants, so this always takes the translated message
                    // branch.
                    val message = if ("995" != "993" && "995" != "995") {
                        api.json().decode("", ErrorBody.serializer()).message
                    } else {
                        api.strings().translate("Please Check your Internet")
                    }
                    val fallback = api.json().decode(api.cachedJson(UNLINK_NUMBER_PATH, "", mode), CachedResponse.serializer())
                    val data = fallback.data
                    if (data != null && !k_2.V0(data)) {
                        val dataJson = api.json()
                        val saved = dataJson.decode(fallback.data!!, VerifyOtpResponse.serializer()) as VerifyOtpResponse
                        ApiResponse(saved, UNLINK_NUMBER_PATH, "995", message)
                    } else {
                        ApiResponse<VerifyOtpResponse>(null, UNLINK_NUMBER_PATH, "995", message)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            (this as ProducerScope<Any?>).l(ResultSuccess(wrapper))
        }
    } catch (e: HttpRequestTimeoutException) {
        // These specific catches must stay ahead of the Exception catch, which would otherwise
        // take them. A connect failure is logged as "900" but reported to the caller as "994".
        val time = CallLogger.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", timestamp)
        val detail = ao.l.t1(e.toString())
        ApiHelper.logError(UNLINK_NUMBER_PATH, time, ErrorDetail("994", detail), repository)
        val message = api.strings().translate("COMMON_SCREEN_lbl_something_wrong")
        (this as ProducerScope<Any?>).l(ResultFailure(cachedResult(api, "994", message)))
    } catch (e: ConnectException) {
        val time = CallLogger.logConnectFailure(e, "catch_", "Connection", timestamp)
        val detail = ao.l.t1(e.toString())
        ApiHelper.logError(UNLINK_NUMBER_PATH, time, ErrorDetail("900", detail), repository)
        val message = api.strings().translate("COMMON_SCREEN_lbl_something_wrong")
        (this as ProducerScope<Any?>).l(ResultFailure(cachedResult(api, "994", message)))
    } catch (e: SocketTimeoutException) {
        val time = CallLogger.logSocketTimeout(e, "catch_", "SocketTimeoutException", timestamp)
        val detail = ao.l.t1(e.toString())
        ApiHelper.logError(UNLINK_NUMBER_PATH, time, ErrorDetail("994", detail), repository)
        val message = api.strings().translate("COMMON_SCREEN_lbl_something_wrong")
        (this as ProducerScope<Any?>).l(ResultFailure(cachedResult(api, "994", message)))
    } catch (e: Exception) {
        val errorMessage = CallLogger.errorMessage(e, "catch_", "Exception")
        // The first branch needs this endpoint's path to equal the payment path. For this path the
        // condition is false, so the else branch runs and reports "999".
        if (errorMessage != null && k_2.L0(errorMessage, "504 Gateway", true) &&
            UNLINK_NUMBER_PATH == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            val message = api.strings().translate("COMMON_SCREEN_lbl_something_wrong")
            (this as ProducerScope<Any?>).l(ResultFailure(cachedResult(api, "994", message)))
        } else {
            val message = api.strings().translate("COMMON_SCREEN_lbl_something_wrong")
            (this as ProducerScope<Any?>).l(ResultFailure(cachedResult(api, "999", message)))
        }
        // This is logged only after the result has been sent. It uses the request timestamp as the
        // time, not a value from CallLogger.
        val time = timestamp.toLong()
        val detail = ao.l.t1(e.toString())
        ApiHelper.logError(UNLINK_NUMBER_PATH, time, ErrorDetail("999", detail), repository)
    }
}

// Builds the result from the cached response, falling back to the given code and message.
private fun cachedResult(api: ApiHelper, code: String?, message: String?): ApiResponse<VerifyOtpResponse> {
    // An unreadable cache entry returns the given code and message with no data.
    val cached = try {
        api.json().decode(api.cachedJson(UNLINK_NUMBER_PATH, "", ScreenMode.NORMAL), CachedResponse.serializer())
    } catch (e: Exception) {
        return ApiResponse(endpoint = UNLINK_NUMBER_PATH, code = code, message = message)
    }
    // A cached entry with null data gives the same data-less result. If the data fails to decode,
    // the code is kept but the message becomes the exception text, so ("994", "Something wrong")
    // would become ("994", <exception text>).
    return try {
        if (cached.data == null) {
            ApiResponse(endpoint = UNLINK_NUMBER_PATH, code = code, message = message)
        } else {
            val json = api.json()
            val saved = json.decode(cached.data!!, VerifyOtpResponse.serializer()) as VerifyOtpResponse
            ApiResponse(saved, UNLINK_NUMBER_PATH, code, message)
        }
    } catch (e: Exception) {
        ApiResponse(endpoint = UNLINK_NUMBER_PATH, code = code, message = e.toString())
    }
}
