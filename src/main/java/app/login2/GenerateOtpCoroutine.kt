/*
 * Sends one encrypted, signed POST to the generateOtpV2 endpoint and turns the outcome into a
 * single emission of a cold Flow. A successful HTTP status gives a SuccessResult wrapping a
 * WrappedResponse<GenerateOtpResponse>; the offline path, a non-success status and each caught
 * exception give an ErrorResult. The request body comes from sessionStore, whose header model is
 * first filled with device values; body and headers then go through dataSource.encrypt and are
 * signed and checksummed with a per-call id taken from the clock. A verified response with usable
 * data is written to the cache, and the offline path and each failure branch read that cached
 * entry back as a fallback payload, paired with their own code and message. Nothing runs until the
 * flow is collected, and each collection repeats the whole request.
 */
@file:OptIn(InternalAPI::class)

package app.login2

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.config2.RequestMode
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.model.CachedResponse
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse
import app.remote2.WrappedResponse
import app.otp4.GenerateOtpRequestModel
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import app.crypto.CryptoUtil
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.flow
import app.login.otp.GenerateOtpRequest
import app.login.otp.GenerateOtpResponse

/**
 * dataSource supplies everything the call touches: the Android context, HTTP client, JSON codec,
 * cache, localized strings, encryption and logging. sessionStore holds the request and header
 * models and is changed by every call, so its header fields keep the last device values
 * afterwards. endpointResolver turns the relative path into a full URL.
 */
class GenerateOtpCoroutine @Inject constructor(private val dataSource: ApiHelper,
                                               private val sessionStore: GenerateOtpRequestModel,
                                               private val endpointResolver: Environment2) {

    /**
     * Each path below ends in exactly one emit, so a collector normally sees one value per
     * collection. The flow is typed Any, so collectors must cast to the SuccessResult or
     * ErrorResult they expect.
     */
    suspend operator fun invoke() = flow<Any> {
        // The same relative path is used for URL resolution, cache lookups and writes, analytics
        // and logging. Changing it here moves all of them together, including which cached entry
        // the fallbacks read.
        val apiEndpoint = "3scale_onboarding/onboarding/login/generateOtpV2"
        // Connectivity is checked before anything is built, so an offline call sends nothing and
        // leaves the sessionStore header fields untouched.
        if (!AppUtils.isNetworkConnected(dataSource.context)) {
            // Offline: answer from the cached response of this endpoint, if there is one.
            val cachedResponse = dataSource.json().decode(
                dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                CachedResponse.serializer())
            // This decode runs outside the try block below, so if the cached text cannot be
            // decoded as a CachedResponse, the exception reaches the collector instead of being
            // turned into an ErrorResult.
            val cachedData = cachedResponse.data
            // A null or whitespace-only data field leads to a wrapper with a null payload. Either
            // way the code is "900" and the message is the localized internet label.
            val errorRelayObject: WrappedResponse<GenerateOtpResponse> =
                if (cachedData != null && cachedData.isNotBlank()) {
                    val json = dataSource.json()
                    WrappedResponse(
                        json.decode(CommonHelpers.requireData(cachedResponse, json),
                            GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                        apiEndpoint, "900",
                        dataSource.getStrings().getLabel("Please Check your Internet"))
                } else {
                    WrappedResponse<GenerateOtpResponse>(null, apiEndpoint, "900",
                        dataSource.getStrings().getLabel("Please Check your Internet"))
                }
            // The result is an ErrorResult even when cached data was found, so callers that want
            // offline data must read the payload out of the error wrapper. The return ends the
            // flow so the network code is never reached.
            emit(ErrorResult(errorRelayObject))
            return@flow
        }
        // This only logs a marker pair. The request below runs whether or not the config check is
        // true.
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // The millisecond timestamp as text serves as the request id. It feeds the signature, the
        // checksum, the body and every log call, so all of them must see the same value. Two calls
        // started in the same millisecond would share an id.
        val RqIdOtp = System.currentTimeMillis().toString()
        try {
            // Everything from obtaining the client onward sits inside the try, so failures here
            // end up in one of the catch blocks, not in the collector.
            val httpClient = dataSource.getHttpClient()
            val mServerRequestBuilder = HttpRequestBuilder()
            mServerRequestBuilder.method = HttpMethod.Post
            val urlBuilder = mServerRequestBuilder.url
            // takeFrom copies the resolved URL, and the next line forces HTTPS over whatever
            // scheme resolveUrl returned.
            urlBuilder.takeFrom(endpointResolver.resolveUrl(apiEndpoint))
            urlBuilder.protocol = URLProtocol.HTTPS
            // The header value is produced at runtime by CryptoUtil.decryptTrimmed from the
            // constant argument and is sent as-is with each request.
            mServerRequestBuilder.headers.append("user_key",
                CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            // If toRequestModel returns any other type, the cast throws ClassCastException, which
            // falls to the generic Exception catch and is relayed with code "999".
            val request = sessionStore.toRequestModel() as GenerateOtpRequest
            // The body JSON is encoded here, before the header fields below are refreshed, so
            // nothing set on requestHeadersModel afterwards can reach this string.
            val responseModelJson =
                dataSource.json().encode(GenerateOtpRequest.serializer(),
                    request)
            // Each device value is trimmed and written into the shared header model. All of these
            // writes must stay ahead of the header serialization inside the encrypt call, or the
            // request would carry the previous call's values.
            sessionStore.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            sessionStore.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
            sessionStore.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            sessionStore.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            sessionStore.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            sessionStore.requestHeadersModel.platform = DeviceInfo.platform().trim()
            sessionStore.requestHeadersModel.osName = DeviceInfo.osName().trim()
            sessionStore.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
            sessionStore.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            sessionStore.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
            sessionStore.requestHeadersModel.buildNumber = DeviceInfo.buildNumber().trim()
            // encrypt receives the body JSON and the header JSON as separate arguments. Its result
            // is used only as input to the signature and checksum.
            val encryptedPayload =
                dataSource.encrypt(
                    responseModelJson,
                    dataSource.json().encode(RequestHeaders.serializer(),
                        sessionStore.requestHeadersModel.toRequestModel())
                )
            // signature takes (id, payload) while checksum takes (payload, id). The argument order
            // differs between the two and must be kept.
            val signature = ApiHelper.signature(RqIdOtp, encryptedPayload)
            val checksum = ApiHelper.checksum(encryptedPayload, RqIdOtp)
            // The JSON body holds only the signature, the checksum and the request id, so the
            // encrypted payload reaches the server only through what those two helpers derive from
            // it.
            mServerRequestBuilder.body = BaseRequest(signature, checksum, RqIdOtp)
            val bodyClass = BaseRequest::class
            // typeOf is resolved at compile time. If it throws anyway, the type falls back to null
            // and TypeInfo carries only the class.
            val bodyType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            // bodyType tells Ktor's content negotiation which serializer to use for the
            // BaseRequest body. Together with the JSON content type on the next line, it lets the
            // plugin serialize the body.
            mServerRequestBuilder.bodyType = TypeInfo(bodyClass, bodyType)
            mServerRequestBuilder.contentType(ContentType.Application.Json)
            // Building the request by hand and executing an HttpStatement keeps the full
            // HttpResponse available, so its status and call can both be read below.
            val httpResponse = HttpStatement(mServerRequestBuilder, httpClient).execute()
            val responseCall = httpResponse.call
            val responseClass = String::class
            val responseType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The body is read as plain text. A null body fails the non-null cast, and the
            // exception lands in the generic catch with code "999".
            val ResponseJson = responseCall.bodyNullable(TypeInfo(responseClass, responseType)) as String
            DebugText.of("response_")
            // The response is logged before the status is checked, so success and error replies
            // are both recorded under the same request id.
            dataSource.logResponse(ResponseJson, apiEndpoint, RqIdOtp, httpResponse, sessionStore)
            if (httpResponse.status.isSuccess()) {
                // Even a success status goes through the CachedResponse envelope decode. A body of
                // another shape throws and ends in the generic catch with code "999".
                val cachedResponse = dataSource.json().decode(ResponseJson, CachedResponse.serializer())
                val cardResponse: WrappedResponse<GenerateOtpResponse> =
                    when (ApiHelper.verifyResponse(cachedResponse, RqIdOtp).ordinal) {
                        // Only a verified envelope whose data is non-null, not the text "null" in
                        // any letter case, and not blank is cached and decoded as the live
                        // payload. Each of the other three cases falls back to the cache.
                        0 -> try {
                            val responseData = cachedResponse.data
                            if (responseData != null) {
                                // This matches data that arrived as the literal string null, for
                                // example "NULL" or "Null", which the envelope decode leaves as
                                // text.
                                if (responseData.lowercase(Locale.ENGLISH) == "null") {
                                    val message = cachedResponse.message ?: ""
                                    // When the envelope has no code, "508" is used so the wrapper
                                    // always carries a code.
                                    val code = cachedResponse.code ?: "508"
                                    try {
                                        // Fallback pattern used throughout: the payload comes from
                                        // the cached entry, while code and message come from the
                                        // live envelope. If the cached text itself fails to
                                        // decode, the outer catch returns a wrapper with only
                                        // endpoint and code.
                                        val fallbackResponse = dataSource.json().decode(
                                            dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                                            CachedResponse.serializer())
                                        try {
                                            // Only a null cached data field skips decoding. A
                                            // non-null but blank field is passed to the decoder,
                                            // and if that throws, the inner catch puts the
                                            // exception text in place of the server message.
                                            if (fallbackResponse.data == null) {
                                                WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                                    code = code, message = message)
                                            } else {
                                                WrappedResponse(
                                                    dataSource.json().decode(fallbackResponse.data!!,
                                                        GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                                    apiEndpoint, code, message)
                                            }
                                        } catch (e: Exception) {
                                            WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                                code = code, message = e.toString())
                                        }
                                    } catch (e: Exception) {
                                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = code)
                                    }
                                } else if (responseData.isBlank()) {
                                    val message = cachedResponse.message ?: ""
                                    val code = cachedResponse.code ?: "508"
                                    try {
                                        val fallbackResponse = dataSource.json().decode(
                                            dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                                            CachedResponse.serializer())
                                        try {
                                            if (fallbackResponse.data == null) {
                                                WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                                    code = code, message = message)
                                            } else {
                                                WrappedResponse(
                                                    dataSource.json().decode(fallbackResponse.data!!,
                                                        GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                                    apiEndpoint, code, message)
                                            }
                                        } catch (e: Exception) {
                                            WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                                code = code, message = e.toString())
                                        }
                                    } catch (e: Exception) {
                                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = code)
                                    }
                                } else {
                                    // Store the verified response so it can be served while offline.
                                    val cacheKey = ApiHelper.buildCacheKey(apiEndpoint, "")
                                    // The raw ResponseJson envelope, not just its data, is stored.
                                    // That way getCachedResponse later returns a full
                                    // CachedResponse, which the offline and fallback paths decode
                                    // again. The isLocal flag selects which of the two cache
                                    // writes is used.
                                    if (cacheKey.isLocal) {
                                        dataSource.getCache().putString(cacheKey.key, ResponseJson)
                                    } else {
                                        dataSource.getCache().putLocalString(cacheKey.key, ResponseJson)
                                    }
                                    // The cache write happens before this decode. If the payload
                                    // then fails to decode, the catch below reads back the entry
                                    // just stored, its decode fails again, and the caller gets the
                                    // live code with the exception text as message.
                                    WrappedResponse(
                                        dataSource.json().decode(responseData,
                                            GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                        apiEndpoint, cachedResponse.code, cachedResponse.message)
                                }
                            } else {
                                // The envelope had no data field at all. The same cache fallback
                                // applies, with the code defaulting to "508".
                                val message = cachedResponse.message ?: ""
                                val code = cachedResponse.code ?: "508"
                                try {
                                    val fallbackResponse = dataSource.json().decode(
                                        dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                                        CachedResponse.serializer())
                                    try {
                                        if (fallbackResponse.data == null) {
                                            WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                                code = code, message = message)
                                        } else {
                                            WrappedResponse(
                                                dataSource.json().decode(fallbackResponse.data!!,
                                                    GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                                apiEndpoint, code, message)
                                        }
                                    } catch (e: Exception) {
                                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                            code = code, message = e.toString())
                                    }
                                } catch (e: Exception) {
                                    WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = code)
                                }
                            }
                        } catch (e: Exception) {
                            // This catches any exception inside branch 0, including cache write
                            // failures and payload decode errors, and still produces a wrapper
                            // rather than letting the error reach the outer catches.
                            DebugText.of("catch_", "Verified")
                            val message = cachedResponse.message ?: ""
                            val code = cachedResponse.code ?: "508"
                            try {
                                val fallbackResponse = dataSource.json().decode(
                                    dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                                    CachedResponse.serializer())
                                try {
                                    if (fallbackResponse.data == null) {
                                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                            code = code, message = message)
                                    } else {
                                        WrappedResponse(
                                            dataSource.json().decode(fallbackResponse.data!!,
                                                GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                            apiEndpoint, code, message)
                                    }
                                } catch (e: Exception) {
                                    WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint,
                                        code = code, message = e.toString())
                                }
                            } catch (e: Exception) {
                                WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = code)
                            }
                        }
                        // The response failed verification. The endpoint is reported to analytics,
                        // and the wrapper carries code "993" with the localized internet label.
                        1 -> {
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track(apiEndpoint)
                            val errorCode = "993"
                            val errorMessage = if (errorCode != "993" && errorCode != "995") {
                                dataSource.json().decode("", ErrorMessageResponse.serializer()).message
                            } else {
                                dataSource.getStrings().getLabel("Please Check your Internet")
                            }
                            // Unlike branch 0, this cache decode has no local try, so an
                            // unreadable cached entry escapes to the generic catch and is relayed
                            // as "999".
                            val fallbackResponse = dataSource.json().decode(
                                dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                                CachedResponse.serializer())
                            val fallbackData = fallbackResponse.data
                            // A cached payload is attached only when data is non-null and not
                            // blank. Otherwise the payload is null.
                            if (fallbackData != null && fallbackData.isNotBlank()) {
                                WrappedResponse(
                                    dataSource.json().decode(fallbackResponse.data!!,
                                        GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                    apiEndpoint, "993", errorMessage)
                            } else {
                                WrappedResponse<GenerateOtpResponse>(null, apiEndpoint, "993", errorMessage)
                            }
                        }
                        // Same shape as branch 1 but with code "995" and no analytics call. It is
                        // still emitted inside a SuccessResult because the HTTP status was a
                        // success.
                        2 -> {
                            val errorCode = "995"
                            val errorMessage = if (errorCode != "993" && errorCode != "995") {
                                dataSource.json().decode("", ErrorMessageResponse.serializer()).message
                            } else {
                                dataSource.getStrings().getLabel("Please Check your Internet")
                            }
                            val fallbackResponse = dataSource.json().decode(
                                dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                                CachedResponse.serializer())
                            val fallbackData = fallbackResponse.data
                            if (fallbackData != null && fallbackData.isNotBlank()) {
                                WrappedResponse(
                                    dataSource.json().decode(fallbackResponse.data!!,
                                        GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                    apiEndpoint, "995", errorMessage)
                            } else {
                                WrappedResponse<GenerateOtpResponse>(null, apiEndpoint, "995", errorMessage)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                // Every verification outcome, including the "993" and "995" ones, is wrapped as
                // SuccessResult. Collectors must check the wrapper's code rather than rely on the
                // result type alone.
                emit(SuccessResult(cardResponse))
            } else {
                // The HTTP status number becomes the code, for example a 503 reply yields "503".
                val statusCode = httpResponse.status.value.toString()
                // 993 and 995 carry no readable error body, so a generic text is shown.
                val errorMessage = if (statusCode != "993" && statusCode != "995") {
                    // The error body must decode as ErrorMessageResponse. A body of any other
                    // shape throws and is relayed from the generic catch as "999" instead of the
                    // HTTP status.
                    dataSource.json().decode(ResponseJson, ErrorMessageResponse.serializer()).message
                } else {
                    dataSource.getStrings().getLabel("Please Check your Internet")
                }
                // This fallback decode is unguarded as well, so a failure here also ends up in the
                // generic catch.
                val fallbackResponse = dataSource.json().decode(
                    dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                    CachedResponse.serializer())
                val fallbackData = fallbackResponse.data
                val errorRelayObject: WrappedResponse<GenerateOtpResponse> =
                    if (fallbackData != null && fallbackData.isNotBlank()) {
                        WrappedResponse(
                            dataSource.json().decode(fallbackResponse.data!!,
                                GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                            apiEndpoint, statusCode, errorMessage)
                    } else {
                        WrappedResponse<GenerateOtpResponse>(null, apiEndpoint, statusCode, errorMessage)
                    }
                // A non-success status with cached data still emits ErrorResult, with the cached
                // payload attached and the status code as code.
                emit(ErrorResult(errorRelayObject))
            }
        } catch (e: HttpRequestTimeoutException) {
            // requestTime and logApiCall record the failure under the same request id before any
            // fallback work, so the log entry exists even if building the wrapper fails.
            val requestTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", RqIdOtp)
            ApiHelper.logApiCall(apiEndpoint, requestTime, CodeDescription("994", e.toString().trimIndent()), sessionStore)
            val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            // Same nested cache fallback as the response branches, but with the fixed code "994"
            // and the generic something-wrong label as message.
            val errorRelayObject: WrappedResponse<GenerateOtpResponse> = try {
                val fallbackResponse = dataSource.json().decode(
                    dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                    CachedResponse.serializer())
                try {
                    if (fallbackResponse.data == null) {
                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = message)
                    } else {
                        WrappedResponse(
                            dataSource.json().decode(fallbackResponse.data!!,
                                GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                            apiEndpoint, "994", message)
                    }
                } catch (e: Exception) {
                    WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = e.toString())
                }
            } catch (e: Exception) {
                WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994")
            }
            emit(ErrorResult(errorRelayObject))
        } catch (e: ConnectException) {
            val requestTime = CommonHelpers.requestTime(e, "catch_", "Connection", RqIdOtp)
            // The log entry records code "900", while the wrapper emitted below carries "994".
            ApiHelper.logApiCall(apiEndpoint, requestTime, CodeDescription("900", e.toString().trimIndent()), sessionStore)
            val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            // Same nested fallback as the timeout catch, so a refused connection and a timeout
            // reach the collector with the same code and message.
            val errorRelayObject: WrappedResponse<GenerateOtpResponse> = try {
                val fallbackResponse = dataSource.json().decode(
                    dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                    CachedResponse.serializer())
                try {
                    if (fallbackResponse.data == null) {
                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = message)
                    } else {
                        WrappedResponse(
                            dataSource.json().decode(fallbackResponse.data!!,
                                GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                            apiEndpoint, "994", message)
                    }
                } catch (e: Exception) {
                    WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = e.toString())
                }
            } catch (e: Exception) {
                WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994")
            }
            emit(ErrorResult(errorRelayObject))
        } catch (e: SocketTimeoutException) {
            val requestTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", RqIdOtp)
            ApiHelper.logApiCall(apiEndpoint, requestTime, CodeDescription("994", e.toString().trimIndent()), sessionStore)
            val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            // This repeats the fallback used for the other two network exceptions, again relayed
            // as "994" with the generic label.
            val errorRelayObject: WrappedResponse<GenerateOtpResponse> = try {
                val fallbackResponse = dataSource.json().decode(
                    dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                    CachedResponse.serializer())
                try {
                    if (fallbackResponse.data == null) {
                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = message)
                    } else {
                        WrappedResponse(
                            dataSource.json().decode(fallbackResponse.data!!,
                                GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                            apiEndpoint, "994", message)
                    }
                } catch (e: Exception) {
                    WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = e.toString())
                }
            } catch (e: Exception) {
                WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994")
            }
            emit(ErrorResult(errorRelayObject))
        } catch (e: Exception) {
            // The generic catch also receives everything thrown inside the try that the specific
            // catches miss: decode errors, failed casts, and the no-branch exception from the
            // verification switch.
            val exceptionMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            val errorRelayObject: WrappedResponse<GenerateOtpResponse>
            // The exception text is matched case-insensitively for "504 Gateway", combined with a
            // comparison of apiEndpoint against a fixed path. Only when both hold is the code
            // "994" instead of "999".
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true)
                && apiEndpoint == "3scale_payment/payment/epayment/wallet/payment") {
                val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                errorRelayObject = try {
                    val fallbackResponse = dataSource.json().decode(
                        dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                        CachedResponse.serializer())
                    try {
                        if (fallbackResponse.data == null) {
                            WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = message)
                        } else {
                            WrappedResponse(
                                dataSource.json().decode(fallbackResponse.data!!,
                                    GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                apiEndpoint, "994", message)
                        }
                    } catch (e: Exception) {
                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994", message = e.toString())
                    }
                } catch (e: Exception) {
                    WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "994")
                }
            } else {
                // In the usual case the relayed code is "999". The payload still comes from the
                // cached entry when one can be decoded.
                val message = dataSource.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                errorRelayObject = try {
                    val fallbackResponse = dataSource.json().decode(
                        dataSource.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                        CachedResponse.serializer())
                    try {
                        if (fallbackResponse.data == null) {
                            WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "999", message = message)
                        } else {
                            WrappedResponse(
                                dataSource.json().decode(fallbackResponse.data!!,
                                    GenerateOtpResponse.serializer()) as GenerateOtpResponse,
                                apiEndpoint, "999", message)
                        }
                    } catch (e: Exception) {
                        WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "999", message = e.toString())
                    }
                } catch (e: Exception) {
                    WrappedResponse<GenerateOtpResponse>(endpoint = apiEndpoint, code = "999")
                }
            }
            // Logged before emit, as in the other catches, so it runs even if the collector
            // cancels.
            val requestTime = CommonHelpers.requestTime(e, "catch_", "Exception", RqIdOtp)
            // The log code is always "999" here, even when the wrapper above was built with "994".
            ApiHelper.logApiCall(apiEndpoint, requestTime, CodeDescription("999", e.toString().trimIndent()), sessionStore)
            emit(ErrorResult(errorRelayObject))
        }
    }
}
