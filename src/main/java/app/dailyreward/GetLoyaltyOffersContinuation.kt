/*
 * Fetches the loyalty offers and turns every outcome into one ErrorResult or SuccessResult, which
 * is passed to l on the given producer scope. When the device is offline, or
 * AppUtils.isTrueConfig() holds, it answers without contacting the server. Otherwise it signs a
 * BaseRequest built from the preferences model and device details, sends it, and checks first the
 * response status and then the wrapper through ApiHelper.verify. A good answer's raw body is
 * written to the cache, and each failure path reads that cache back so the caller still gets the
 * last offers next to an error code and message. One millisecond timestamp ties together the
 * signature, the verification of the reply and the error logs.
 */
package app.dailyreward

import io.ktor.client.plugins.HttpRequestTimeoutException
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.empty.AmountListRequest
import app.settings.BaseRequest
import go.l
import kotlinx.coroutines.channels.ProducerScope
import app.session5.EmptyModel
import loyaltypoints.GetLoyaltyOffersResponse
import app.crypto.CryptoUtil
import oq.ErrorResult
import oq.SuccessResult
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.WrappedResultResponse
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.json.decode
import app.json.encode

/**
 * Implements a suspend function type over ProducerScope<Any?>, so an instance can be called
 * directly with a scope. apiHelper supplies JSON, HTTP, cache, localisation and logging.
 * preferences supplies the request body and a mutable header model. endpoints turns the relative
 * path into a full URL.
 */
class GetLoyaltyOffersContinuation(
    private val apiHelper: ApiHelper,
    private val preferences: EmptyModel,
    private val endpoints: Environment2,
) : suspend (ProducerScope<Any?>) -> Unit {
    /**
     * Relative endpoint. It is resolved through endpoints.resolveUrl only for the request, and is
     * reused unchanged as the endpoint of every WrappedResponse, the cache lookup, the error-log
     * tag and the analytics event.
     */
    private val path = "3scale_loyalty_points/loyaltyPoints/points/getOffers"

    /**
     * Each path that returns normally first passes a single result to l. Failures are never
     * rethrown from inside the try block; they become an ErrorResult or a SuccessResult carrying a
     * non-success code.
     */
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // Checked before anything else, so no request is built while offline. The answer carries
        // code "900", with cached offers when the cached data is non-blank.
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            // Offline: report the connection problem together with the last cached offers, if any
            val cachedResponse = apiHelper.json().decode(
                apiHelper.readCache(path, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            // The cache holds the whole wrapper body, so reading it takes two decodes: first as
            // WrappedResultResponse, then its data string as GetLoyaltyOffersResponse. Null or
            // blank cached data gives a response with data = null.
            val errorResponse = if (!cachedResponse.data.isNullOrBlank()) {
                val offers = apiHelper.json().decode(
                    cachedResponse.data!!,
                    GetLoyaltyOffersResponse.serializer()
                ) as GetLoyaltyOffersResponse
                WrappedResponse(
                    data = offers,
                    endpoint = path,
                    code = "900",
                    message = apiHelper.localizer.translate("Please Check your Internet")
                )
            } else {
                WrappedResponse<GetLoyaltyOffersResponse>(
                    data = null,
                    endpoint = path,
                    code = "900",
                    message = apiHelper.localizer.translate("Please Check your Internet")
                )
            }
            (scope as ProducerScope<Any?>).l(ErrorResult(errorResponse))
            return
        }

        if (AppUtils.isTrueConfig()) {
            // Here no request, signature or cache access happens. The string "{}" is decoded into
            // offers and returned as a success with code "992".
            val offers = apiHelper.json().decode("{}", GetLoyaltyOffersResponse.serializer()) as GetLoyaltyOffersResponse
            (scope as ProducerScope<Any?>).l(SuccessResult(WrappedResponse(data = offers, endpoint = path, code = "992")))
            return
        }

        // Captured once and shared. It goes into the signature and the BaseRequest, into
        // ApiHelper.verify for the reply, and back through toLong() into every error log, so all
        // of them refer to the same moment.
        val time = System.currentTimeMillis().toString()
        try {
            val client = apiHelper.httpClient()
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            val url = builder.a
            url.d(endpoints.resolveUrl(path))
            url.f(lm.a0_2.C)
            // The user_key value appears in the source only in encrypted form and is decrypted by
            // CryptoUtil.decrypt on every call before being passed to builder.c.D.
            builder.c.D(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )
            // The request body is encoded here from preferences. The header model is serialized
            // separately when the payload is built below.
            val requestJson = apiHelper.json().encode(AmountListRequest.serializer(), preferences.toRequestModel())
            // These writes mutate preferences.requestHeadersModel, state held by the injected
            // object. Every call overwrites these eleven fields with freshly read, trimmed device
            // values before the model is serialized.
            preferences.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            preferences.requestHeadersModel.language = DeviceInfo.language().trim()
            preferences.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            preferences.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            preferences.requestHeadersModel.platform = DeviceInfo.platform().trim()
            preferences.requestHeadersModel.timezone = DeviceInfo.timezone().trim()
            preferences.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            preferences.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
            preferences.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            preferences.requestHeadersModel.osName = DeviceInfo.osName().trim()
            preferences.requestHeadersModel.buildNumber = DeviceInfo.buildNumber().trim()
            // buildPayload joins the body JSON and the header JSON into one string. The signature
            // is computed from the timestamp and this exact payload, and BaseRequest carries all
            // three together.
            val payload = apiHelper.buildPayload(
                requestJson,
                apiHelper.json().encode(RequestHeaders.serializer(), preferences.requestHeadersModel.toRequestModel())
            )
            val signature = ApiHelper.sign(time, payload)
            builder.a(BaseRequest(signature, payload, time))
            // If typeOf throws, the fallback is null, and the TypeInfo then carries only the
            // BaseRequest class. The response type below uses the same fallback for String.
            val requestType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            builder.b(io.ktor.util.reflect.TypeInfo(BaseRequest::class, requestType))
            ip.l.v(builder, lm.b_2.a())
            val response = im.i_2(builder, client).b()
            val responseType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            val body = response.b().a(io.ktor.util.reflect.TypeInfo(String::class, responseType)) as String
            // The body is logged with the timestamp before any status check, so failed responses
            // are logged as well.
            apiHelper.logResponse(body, path, time, response, preferences)

            // When the check on response.g() returns false, the status text becomes the response
            // code. If it were "500", the body would be decoded as ErrorResponse and its message
            // used; for "993" or "995" the translated connectivity text is used instead. These
            // decodes have no local catch, so a failure here ends in the generic Exception handler
            // with code "999".
            if (!kh.t1_2.B(response.g())) {
                val status = response.g().a().toString()
                val message = if (status != "993" && status != "995") {
                    apiHelper.json().decode(body, ErrorResponse.serializer()).message
                } else {
                    apiHelper.localizer.translate("Please Check your Internet")
                }
                val cachedResponse = apiHelper.json().decode(
                    apiHelper.readCache(path, "", ScreenMode.NORMAL),
                    WrappedResultResponse.serializer()
                )
                val errorResponse = if (!cachedResponse.data.isNullOrBlank()) {
                    val offers = apiHelper.json().decode(
                        cachedResponse.data!!,
                        GetLoyaltyOffersResponse.serializer()
                    ) as GetLoyaltyOffersResponse
                    WrappedResponse(data = offers, endpoint = path, code = status, message = message)
                } else {
                    WrappedResponse<GetLoyaltyOffersResponse>(data = null, endpoint = path, code = status, message = message)
                }
                (scope as ProducerScope<Any?>).l(ErrorResult(errorResponse))
                return
            }

            // Verification takes the decoded wrapper and the same timestamp used for signing. The
            // ordinal of its result picks one of three branches, and all three end in
            // SuccessResult, even with code "993" or "995" or a cached fallback.
            val wrapped = apiHelper.json().decode(body, WrappedResultResponse.serializer())
            val result = when (ApiHelper.verify(wrapped, time).ordinal) {
                0 -> try {
                    val data = wrapped.data
                    // Data counts as absent when it is null, blank, or the text "null" in any
                    // letter case; Locale.ENGLISH keeps the lowercasing independent of the device
                    // locale. For example, "NULL" becomes "null" and triggers the cache fallback,
                    // using the wrapper's code or "508" when that is missing, and its message or
                    // "".
                    if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                        // Nothing usable in the answer: fall back to the cached offers
                        val message = wrapped.message ?: ""
                        val code = wrapped.code ?: "508"
                        // Two nested catches. A failure reading or decoding the cached wrapper
                        // yields a response with only endpoint and code. A failure decoding the
                        // cached data string yields one whose message is that exception's text.
                        try {
                            val cachedResponse = apiHelper.json().decode(
                                apiHelper.readCache(path, "", ScreenMode.NORMAL),
                                WrappedResultResponse.serializer()
                            )
                            try {
                                if (cachedResponse.data == null) {
                                    WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code, message = message)
                                } else {
                                    val offers = apiHelper.json().decode(
                                        cachedResponse.data!!,
                                        GetLoyaltyOffersResponse.serializer()
                                    ) as GetLoyaltyOffersResponse
                                    WrappedResponse(data = offers, endpoint = path, code = code, message = message)
                                }
                            } catch (parseError: Exception) {
                                WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code, message = parseError.toString())
                            }
                        } catch (cacheError: Exception) {
                            WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code)
                        }
                    } else {
                        // The whole body is stored, not just data, which is why every cache read
                        // decodes a WrappedResultResponse first. The key object decides between
                        // secure and plain storage.
                        val cacheKey = ApiHelper.cacheKey(path, "")
                        if (cacheKey.isSecure) {
                            apiHelper.cache().putSecure(cacheKey.key, body)
                        } else {
                            apiHelper.cache().put(cacheKey.key, body)
                        }
                        // The body is cached before data is decoded. If this decode throws, the
                        // body stays stored and the catch below builds its fallback from
                        // readCache.
                        val offers = apiHelper.json().decode(data, GetLoyaltyOffersResponse.serializer()) as GetLoyaltyOffersResponse
                        WrappedResponse(data = offers, endpoint = path, code = wrapped.code, message = wrapped.message)
                    }
                } catch (e: Exception) {
                    // Any exception in branch 0, including one from the cache write or the decode
                    // above, lands here. It repeats the same cache fallback with the wrapper's
                    // message and code, or "" and "508" when they are missing.
                    val message = wrapped.message ?: ""
                    val code = wrapped.code ?: "508"
                    try {
                        val cachedResponse = apiHelper.json().decode(
                            apiHelper.readCache(path, "", ScreenMode.NORMAL),
                            WrappedResultResponse.serializer()
                        )
                        try {
                            if (cachedResponse.data == null) {
                                WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code, message = message)
                            } else {
                                val offers = apiHelper.json().decode(
                                    cachedResponse.data!!,
                                    GetLoyaltyOffersResponse.serializer()
                                ) as GetLoyaltyOffersResponse
                                WrappedResponse(data = offers, endpoint = path, code = code, message = message)
                            }
                        } catch (parseError: Exception) {
                            WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code, message = parseError.toString())
                        }
                    } catch (cacheError: Exception) {
                        WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code)
                    }
                }
                // Ordinal 1 records an analytics event for path. It returns the cached offers, if
                // any, under code "993" with the translated connectivity text. A decode failure
                // here has no local catch and goes to the generic handler.
                1 -> {
                    AnalyticsTracker.track(path)
                    val message = apiHelper.localizer.translate("Please Check your Internet")
                    val cachedResponse = apiHelper.json().decode(
                        apiHelper.readCache(path, "", ScreenMode.NORMAL),
                        WrappedResultResponse.serializer()
                    )
                    if (!cachedResponse.data.isNullOrBlank()) {
                        val offers = apiHelper.json().decode(
                            cachedResponse.data!!,
                            GetLoyaltyOffersResponse.serializer()
                        ) as GetLoyaltyOffersResponse
                        WrappedResponse(data = offers, endpoint = path, code = "993", message = message)
                    } else {
                        WrappedResponse<GetLoyaltyOffersResponse>(data = null, endpoint = path, code = "993", message = message)
                    }
                }
                // Ordinal 2 matches ordinal 1 but uses code "995" and records no analytics event.
                // Any other ordinal throws NoWhenBranchMatchedException, which the generic handler
                // turns into code "999".
                2 -> {
                    val message = apiHelper.localizer.translate("Please Check your Internet")
                    val cachedResponse = apiHelper.json().decode(
                        apiHelper.readCache(path, "", ScreenMode.NORMAL),
                        WrappedResultResponse.serializer()
                    )
                    if (!cachedResponse.data.isNullOrBlank()) {
                        val offers = apiHelper.json().decode(
                            cachedResponse.data!!,
                            GetLoyaltyOffersResponse.serializer()
                        ) as GetLoyaltyOffersResponse
                        WrappedResponse(data = offers, endpoint = path, code = "995", message = message)
                    } else {
                        WrappedResponse<GetLoyaltyOffersResponse>(data = null, endpoint = path, code = "995", message = message)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            (scope as ProducerScope<Any?>).l(SuccessResult(result))
            return
        } catch (cancel: HttpRequestTimeoutException) {
            // The Ktor request timeout is logged and answered with code "994" and the translated
            // generic failure text. The three specific handlers sit before the catch of Exception,
            // so they are matched first, and each builds its response from the cache with the same
            // nested fallback as branch 0.
            ApiHelper.logError(path, time.toLong(), CodeDescription("994", ao.l.t1(cancel.toString())), preferences)
            val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            val errorResponse = try {
                val cachedResponse = apiHelper.json().decode(
                    apiHelper.readCache(path, "", ScreenMode.NORMAL),
                    WrappedResultResponse.serializer()
                )
                try {
                    if (cachedResponse.data == null) {
                        WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994", message = message)
                    } else {
                        val offers = apiHelper.json().decode(
                            cachedResponse.data!!,
                            GetLoyaltyOffersResponse.serializer()
                        ) as GetLoyaltyOffersResponse
                        WrappedResponse(data = offers, endpoint = path, code = "994", message = message)
                    }
                } catch (parseError: Exception) {
                    WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994", message = parseError.toString())
                }
            } catch (cacheError: Exception) {
                WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994")
            }
            (scope as ProducerScope<Any?>).l(ErrorResult(errorResponse))
            return
        } catch (e: ConnectException) {
            // Connection failures are logged with CodeDescription "900". Their response carries
            // code "994", plus cached offers when present.
            ApiHelper.logError(path, time.toLong(), CodeDescription("900", ao.l.t1(e.toString())), preferences)
            val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            val errorResponse = try {
                val cachedResponse = apiHelper.json().decode(
                    apiHelper.readCache(path, "", ScreenMode.NORMAL),
                    WrappedResultResponse.serializer()
                )
                try {
                    if (cachedResponse.data == null) {
                        WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994", message = message)
                    } else {
                        val offers = apiHelper.json().decode(
                            cachedResponse.data!!,
                            GetLoyaltyOffersResponse.serializer()
                        ) as GetLoyaltyOffersResponse
                        WrappedResponse(data = offers, endpoint = path, code = "994", message = message)
                    }
                } catch (parseError: Exception) {
                    WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994", message = parseError.toString())
                }
            } catch (cacheError: Exception) {
                WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994")
            }
            (scope as ProducerScope<Any?>).l(ErrorResult(errorResponse))
            return
        } catch (e: SocketTimeoutException) {
            // Socket timeouts from java.net are handled like the Ktor timeout, with "994" in both
            // the log and the response.
            ApiHelper.logError(path, time.toLong(), CodeDescription("994", ao.l.t1(e.toString())), preferences)
            val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            val errorResponse = try {
                val cachedResponse = apiHelper.json().decode(
                    apiHelper.readCache(path, "", ScreenMode.NORMAL),
                    WrappedResultResponse.serializer()
                )
                try {
                    if (cachedResponse.data == null) {
                        WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994", message = message)
                    } else {
                        val offers = apiHelper.json().decode(
                            cachedResponse.data!!,
                            GetLoyaltyOffersResponse.serializer()
                        ) as GetLoyaltyOffersResponse
                        WrappedResponse(data = offers, endpoint = path, code = "994", message = message)
                    }
                } catch (parseError: Exception) {
                    WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994", message = parseError.toString())
                }
            } catch (cacheError: Exception) {
                WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = "994")
            }
            (scope as ProducerScope<Any?>).l(ErrorResult(errorResponse))
            return
        } catch (t: Exception) {
            val errorMessage = t.message
            // A gateway timeout is reported like a timeout only for the wallet payment call
            val code = if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true) &&
                path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                "994"
            } else {
                "999"
            }
            // The code chosen above, "994" or "999", is used for every response built in this
            // handler. Unlike the other handlers, the error log is written only after the result
            // is passed to l, and it always records "999".
            val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            val errorResponse = try {
                val cachedResponse = apiHelper.json().decode(
                    apiHelper.readCache(path, "", ScreenMode.NORMAL),
                    WrappedResultResponse.serializer()
                )
                try {
                    if (cachedResponse.data == null) {
                        WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code, message = message)
                    } else {
                        val offers = apiHelper.json().decode(
                            cachedResponse.data!!,
                            GetLoyaltyOffersResponse.serializer()
                        ) as GetLoyaltyOffersResponse
                        WrappedResponse(data = offers, endpoint = path, code = code, message = message)
                    }
                } catch (parseError: Exception) {
                    WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code, message = parseError.toString())
                }
            } catch (cacheError: Exception) {
                WrappedResponse<GetLoyaltyOffersResponse>(endpoint = path, code = code)
            }
            (scope as ProducerScope<Any?>).l(ErrorResult(errorResponse))
            ApiHelper.logError(path, time.toLong(), CodeDescription("999", ao.l.t1(t.toString())), preferences)
            return
        }
    }
}
