/*
 * Fetches subscribe-offers data and passes the outcome to scope.l as an ApiSuccess or ApiError
 * wrapping a CompactInfo labelled with SUBSCRIBE_OFFERS. There are three paths: offline, which
 * answers from the cache with status "900"; the AppUtils.isTrueConfig path, which answers with a
 * canned response and status "992"; and the live call. The live call encodes the request,
 * refreshes the shared device headers, then encrypts, signs and wraps them in a RequestEnvelope.
 * It sends the envelope through the repository's HTTP client and branches on the HTTP status and
 * then on ApiHelper.verifyResponse. A successful response with non-blank data is written back
 * under the SUBSCRIBE_OFFERS cache key. The failure paths read that same entry, so callers can
 * still get the last good offers along with a status code and message.
 */
package app.login2

import go.l
import io.ktor.client.plugins.HttpRequestTimeoutException
import kotlinx.coroutines.channels.ProducerScope
import header.HeaderInfo
import header.RequestEnvelope
import helpers.HttpErrorParser
import app.config.l
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.auth2.t1_2
import kotlin.reflect.typeOf
import logging.TraceLog
import app.remote2.AppSession
import model.CachedResponse
import model.CompactInfo
import app.remote2.Environment2
import model.ErrorDetail
import model.ErrorMessageResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import offers2.SubscribePackageOffersModel
import request.SubscribeOffersRequest
import result.ApiError
import result.ApiSuccess
import utils.AppLogger
import appstate.AppUtils
import work.space.superapp.data.remote.dto.ixsavex.response.SubscribePackagesOffersResponse

/**
 * Keeps no state of its own besides its three constructor dependencies, so calls interact only
 * through the shared cache and the device-header object in preferences, which every live call
 * overwrites. The repository supplies the context, JSON parser, cache, encryption, HTTP client and
 * localized strings. Preferences supplies the request body and the device headers. requestConfig
 * is applied to the request builder.
 */
class SubscribeOffersAction(private val repository: ApiHelper, private val preferences: SubscribePackageOffersModel, private val requestConfig: Environment2) {
    companion object {
        /**
         * Every cache read, cache write, log call and result label here uses this one value, so
         * the cache written on success is the cache read by every fallback; all of them must keep
         * using the same value.
         */
        private const val SUBSCRIBE_OFFERS = "3scale_offersservice/offers_service/subscribeOffers"
    }
    /**
     * Each path ends by passing one CompactInfo to scope.l, either an ApiError or an ApiSuccess.
     * In the offline branch, a failure to decode the cache is not caught here and propagates to
     * the caller; in the live branch, failures are caught by the handlers that follow the request.
     */
    suspend fun execute(scope: ProducerScope<Any?>) {
        // The connectivity check comes first, so an offline call never builds, encrypts or sends a
        // request.
        if (!AppUtils.isNetworkConnected(repository.appContext())) {
            // No network: answer with the cached response
            val cached = repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                CachedResponse.serializer())
            // requireData extracts the cached payload, which is decoded into the offers. Both arms
            // use status "900" and the localized internet message and differ only in whether
            // offersData is filled.
            val offlineInfo = if (!cached.data.isNullOrBlank()) {
                val parser = repository.jsonParser()
                CompactInfo(
                    offersData = parser.decode(HttpErrorParser.requireData(cached, parser),
                        SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                    offersLabel = SUBSCRIBE_OFFERS,
                    status = "900",
                    message = repository.localization().getString("Please Check your Internet")
                )
            } else {
                // A null or blank cached data field gives null offers, so the caller still gets
                // the status and message with nothing to show.
                CompactInfo<SubscribePackagesOffersResponse>(
                    offersData = null,
                    offersLabel = SUBSCRIBE_OFFERS,
                    status = "900",
                    message = repository.localization().getString("Please Check your Internet")
                )
            }
            // Offline is reported as ApiError even when cached offers are attached; callers have
            // to read offersData from the error to show them.
            scope.l(ApiError(offlineInfo))
        } else {
            // With this flag set, no request is sent and nothing is cached or logged; the result
            // comes only from the demo parser.
            if (AppUtils.isTrueConfig()) {
                // The body decoded is the literal empty JSON object, so the demo response holds
                // whatever defaults SubscribePackagesOffersResponse declares.
                val demoResponse = HttpErrorParser.demoParser("HUN_", "_HUN_", repository)
                    .decode("{}", SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse
                // The demo result is an ApiSuccess with status "992" and no message.
                scope.l(ApiSuccess(CompactInfo(offersData = demoResponse, offersLabel = SUBSCRIBE_OFFERS, status = "992")))
            } else {
                // The clock is read once, before the try, so the same string feeds the signature,
                // the envelope, response logging and verifyResponse. The catch handlers can also
                // use it: the generic handler parses it back to Long for its error log.
                val startTime = System.currentTimeMillis().toString()
                // The catch clauses run in order and the first match wins. The two timeout types
                // and ConnectException must therefore stay ahead of Exception; otherwise they
                // would fall into the generic handler and report "999".
                try {
                    val client = repository.httpClient()
                    val builder = hm.c_2()
                    builder.c(jd.b_2.O())
                    builder.e { requestConfig.applyTo(builder) }
                    // The request JSON is built here but only encrypted after the device headers
                    // below are refreshed. Both values go into the same encrypt call.
                    val jsonRequest = repository.jsonParser().encode(SubscribeOffersRequest.serializer(),
                        preferences.subscribeRequest()
                    )

                    // The device headers are refreshed from AppSession before toHeaderInfo reads
                    // them, and each value is trimmed so surrounding whitespace never reaches the
                    // encrypted header JSON. The object comes from preferences, so these values
                    // stay set after the call returns.
                    preferences.deviceHeaders().setLanguage(AppSession.language().trim())
                    preferences.deviceHeaders().setChannel(AppSession.channel().trim())
                    preferences.deviceHeaders().setOsVersion(AppSession.osVersion().trim())
                    preferences.deviceHeaders().setAppVersion(AppSession.appVersion().trim())
                    preferences.deviceHeaders().setSessionId(AppSession.sessionId().trim())
                    preferences.deviceHeaders().setUserId(AppSession.userId().trim())
                    preferences.deviceHeaders().setIpAddress(AppSession.ipAddress().trim())
                    preferences.deviceHeaders().setPlatform(AppSession.platform().trim())
                    preferences.deviceHeaders().setDeviceId(AppSession.deviceId().trim())
                    preferences.deviceHeaders().setNetworkType(AppSession.networkType().trim())
                    preferences.deviceHeaders().setDeviceModel(AppSession.deviceModel().trim())

                    // The request JSON and the header JSON are passed to encrypt together. Its
                    // result is both what gets signed and the payload carried in the envelope.
                    val encrypted = repository.encrypt(jsonRequest, repository.jsonParser().encode(HeaderInfo.serializer(),
                        preferences.deviceHeaders().toHeaderInfo()
                    ))
                    // The signature covers startTime and the encrypted text. The envelope then
                    // carries those same two values, so neither may change between signing and
                    // building it.
                    val signature = ApiHelper.sign(startTime, encrypted)

                    // The arguments are positional and must follow the RequestEnvelope
                    // constructor's order: signature, encrypted payload, start time.
                    val headers = RequestEnvelope(
                        signature,
                        encrypted,
                        startTime
                    )
                    builder.a(headers)
                    // If typeOf throws any Throwable, kotlinType becomes null and TypeInfo is
                    // built from the RequestEnvelope class alone, so a reflection failure does not
                    // abort the request.
                    val bodyType = try {
                        typeOf<RequestEnvelope>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.b(io.ktor.util.reflect.TypeInfo(RequestEnvelope::class, bodyType))
                    ip.l.v(builder, lm.b_2.a())

                    val response = im.i_2(builder, client).b()
                    val call = response.b()
                    // The body is read as a raw String with the same typeOf fallback. The raw text
                    // is needed twice: it is parsed below and also cached verbatim on success.
                    val stringType = try {
                        typeOf<String>()
                    } catch (e: Throwable) {
                        null
                    }
                    val body = call.a(io.ktor.util.reflect.TypeInfo(String::class, stringType)) as String
                    // Logging happens before the status check, so error responses are logged with
                    // the same startTime as successes.
                    TraceLog.open("response_")
                    repository.logResponse(body, SUBSCRIBE_OFFERS, startTime, response, preferences)

                    // Whenever t1_2.B rejects response.g(), the response is treated as an error
                    // whose status is the code string taken from response.g().
                    if (!t1_2.B(response.g())) {
                        val code = response.g().a().toString()
                        // For a code such as "500", the message is read from the body as an
                        // ErrorMessageResponse. If that decode throws, the generic handler reports
                        // "999" instead. For "993" or "995", the body is not parsed and the
                        // localized internet text is used.
                        val message = if (code != "993" && code != "995") {
                            repository.jsonParser().decode(body, ErrorMessageResponse.serializer()).message
                        } else {
                            repository.localization().getString("Please Check your Internet")
                        }
                        // On an HTTP error, the cached offers are attached when present. Here,
                        // unlike the verification fallbacks, a cache decode error is not caught
                        // locally and also ends in the generic "999" handler.
                        val cached = repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                            CachedResponse.serializer())
                        // The null-or-blank check guarantees that the cached.data!! decoded in
                        // this arm is non-null.
                        val errorInfo = if (!cached.data.isNullOrBlank()) {
                            val parser = repository.jsonParser()
                            CompactInfo(
                                offersData = parser.decode(cached.data!!,
                                    SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                offersLabel = SUBSCRIBE_OFFERS,
                                status = code,
                                message = message
                            )
                        } else {
                            CompactInfo<SubscribePackagesOffersResponse>(
                                offersData = null,
                                offersLabel = SUBSCRIBE_OFFERS,
                                status = code,
                                message = message
                            )
                        }
                        // The reported status is the HTTP code string itself, not one of the fixed
                        // codes used elsewhere.
                        scope.l(ApiError(errorInfo))
                    } else {
                        // The live body is decoded as a CachedResponse carrying data, code and
                        // message, the same shape the cache holds. This is why storing the whole
                        // body lets later fallbacks decode it.
                        val offersData = repository.jsonParser().decode(body, CachedResponse.serializer())
                        // Branches follow the ordinal of the verification result
                        val info: CompactInfo<SubscribePackagesOffersResponse> = when (ApiHelper.verifyResponse(offersData, startTime).ordinal) {
                            // Data counts as present only if it is non-null, not blank, and not
                            // the text "null" in any case; "NULL" and "Null" are rejected too.
                            // Locale.ENGLISH keeps that lowercasing independent of the device
                            // locale.
                            0 -> try {
                                val data = offersData.data
                                if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                                    // cacheKey decides between secure and plain storage. Either
                                    // way, the full raw body is stored rather than only the data
                                    // field, because readers decode a CachedResponse.
                                    val cacheKey = ApiHelper.cacheKey(SUBSCRIBE_OFFERS, "")
                                    if (cacheKey.isSecure()) {
                                        repository.cacheStore().saveSecure(cacheKey.key(), body)
                                    } else {
                                        repository.cacheStore().save(cacheKey.key(), body)
                                    }
                                    // On a verified success, the status and message are taken
                                    // straight from the server's envelope.
                                    CompactInfo(
                                        offersData = repository.jsonParser().decode(data,
                                            SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                        offersLabel = SUBSCRIBE_OFFERS,
                                        status = offersData.code,
                                        message = offersData.message
                                    )
                                } else {
                                    // A missing server message becomes an empty string and a
                                    // missing code becomes "508"; these are the values reported
                                    // with whatever the cache holds.
                                    val errorMessage = offersData.message ?: ""
                                    val errorCode = offersData.code ?: "508"
                                    // Falls back to the last cached response
                                    run {
                                        // If the cache cannot be read or decoded, the result
                                        // carries only the status. If decoding the cached data
                                        // fails, the exception text becomes the message.
                                        val fresh = try {
                                            repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                                CachedResponse.serializer())
                                        } catch (e: Exception) {
                                            // return@run leaves only the run block, so this
                                            // CompactInfo becomes the value of run and execute
                                            // continues normally.
                                            return@run CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = errorCode)
                                        }
                                        try {
                                            // Only null is tested here, so a blank cached data
                                            // string still goes to decode. If that throws, the
                                            // inner catch turns the exception text into the
                                            // message.
                                            if (fresh.data == null) {
                                                CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = errorCode, message = errorMessage)
                                            } else {
                                                CompactInfo(
                                                    offersData = repository.jsonParser().decode(fresh.data!!,
                                                        SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                                    offersLabel = SUBSCRIBE_OFFERS,
                                                    status = errorCode,
                                                    message = errorMessage
                                                )
                                            }
                                        } catch (e: Exception) {
                                            CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = errorCode, message = e.toString())
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.toString()
                                // This path is reached when caching or decoding the verified data
                                // throws. It repeats the same cache fallback, with "508" as the
                                // default code and the server message.
                                TraceLog.openLabeled("catch_", "Verified")
                                val errorMessage = offersData.message ?: ""
                                val errorCode = offersData.code ?: "508"
                                run {
                                    val fresh = try {
                                        repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                            CachedResponse.serializer())
                                    } catch (e: Exception) {
                                        return@run CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = errorCode)
                                    }
                                    try {
                                        if (fresh.data == null) {
                                            CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = errorCode, message = errorMessage)
                                        } else {
                                            CompactInfo(
                                                offersData = repository.jsonParser().decode(fresh.data!!,
                                                    SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                                offersLabel = SUBSCRIBE_OFFERS,
                                                status = errorCode,
                                                message = errorMessage
                                            )
                                        }
                                    } catch (e: Exception) {
                                        CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = errorCode, message = e.toString())
                                    }
                                }
                            }
                            // An unverified response is logged as such and reported with status
                            // "993", carrying the cached offers when the cache holds non-blank
                            // data.
                            1 -> {
                                TraceLog.open("NotVerified_")
                                AppLogger.logUnverified(SUBSCRIBE_OFFERS)
                                val notVerifiedMessage = if ("993" != "993" && "993" != "995") {
                                    repository.jsonParser().decode("", ErrorMessageResponse.serializer()).message
                                } else {
                                    repository.localization().getString("Please Check your Internet")
                                }
                                // This cache read has no local try, so a decode failure escapes to
                                // the generic handler and becomes a "999" ApiError instead of this
                                // branch's result.
                                val fresh = repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                    CachedResponse.serializer())
                                if (!fresh.data.isNullOrBlank()) {
                                    val parser = repository.jsonParser()
                                    CompactInfo(
                                        offersData = parser.decode(fresh.data!!,
                                            SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                        offersLabel = SUBSCRIBE_OFFERS,
                                        status = "993",
                                        message = notVerifiedMessage
                                    )
                                } else {
                                    CompactInfo<SubscribePackagesOffersResponse>(
                                        offersData = null,
                                        offersLabel = SUBSCRIBE_OFFERS,
                                        status = "993",
                                        message = notVerifiedMessage
                                    )
                                }
                            }
                            // Ordinal 2 mirrors ordinal 1 with status "995" and no unverified
                            // logging. Its cache read is likewise unguarded.
                            2 -> {
                                val rejectedMessage = if ("995" != "993" && "995" != "995") {
                                    repository.jsonParser().decode("", ErrorMessageResponse.serializer()).message
                                } else {
                                    repository.localization().getString("Please Check your Internet")
                                }
                                val fresh = repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                    CachedResponse.serializer())
                                if (!fresh.data.isNullOrBlank()) {
                                    val parser = repository.jsonParser()
                                    CompactInfo(
                                        offersData = parser.decode(fresh.data!!,
                                            SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                        offersLabel = SUBSCRIBE_OFFERS,
                                        status = "995",
                                        message = rejectedMessage
                                    )
                                } else {
                                    CompactInfo<SubscribePackagesOffersResponse>(
                                        offersData = null,
                                        offersLabel = SUBSCRIBE_OFFERS,
                                        status = "995",
                                        message = rejectedMessage
                                    )
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // All three verification outcomes are reported as ApiSuccess, including
                        // "993" and "995", so callers must inspect status rather than rely on the
                        // wrapper type.
                        scope.l(ApiSuccess(info))
                    }
                } catch (e: HttpRequestTimeoutException) {
                    // A request timeout is logged with code "994" before the result is built. It
                    // is reported as an ApiError with status "994", the localized something-wrong
                    // message, and the cached offers when the cache decodes.
                    val time = HttpErrorParser.requestTimeoutStart(e, "catch_", "HttpRequestTimeoutException", startTime)
                    ApiHelper.logError(SUBSCRIBE_OFFERS, time, ErrorDetail("994", ao.l.t1(e.toString())),
                        preferences
                    )
                    val errorMessage = repository.localization().getString("COMMON_SCREEN_lbl_something_wrong")
                    val errorInfo = run {
                        val fresh = try {
                            repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                CachedResponse.serializer())
                        } catch (e: Exception) {
                            return@run CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994")
                        }
                        try {
                            if (fresh.data == null) {
                                CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = errorMessage)
                            } else {
                                CompactInfo(
                                    offersData = repository.jsonParser().decode(fresh.data!!,
                                        SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                    offersLabel = SUBSCRIBE_OFFERS,
                                    status = "994",
                                    message = errorMessage
                                )
                            }
                        } catch (e: Exception) {
                            CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = e.toString())
                        }
                    }
                    scope.l(ApiError(errorInfo))
                } catch (e: ConnectException) {
                    // A connection failure is logged with code "900" but reported with status
                    // "994", the same as the timeout paths.
                    val time = HttpErrorParser.connectionErrorStart(e, "catch_", "Connection", startTime)
                    ApiHelper.logError(SUBSCRIBE_OFFERS, time, ErrorDetail("900", ao.l.t1(e.toString())),
                        preferences
                    )
                    val errorMessage = repository.localization().getString("COMMON_SCREEN_lbl_something_wrong")
                    val errorInfo = run {
                        val fresh = try {
                            repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                CachedResponse.serializer())
                        } catch (e: Exception) {
                            return@run CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994")
                        }
                        try {
                            if (fresh.data == null) {
                                CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = errorMessage)
                            } else {
                                CompactInfo(
                                    offersData = repository.jsonParser().decode(fresh.data!!,
                                        SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                    offersLabel = SUBSCRIBE_OFFERS,
                                    status = "994",
                                    message = errorMessage
                                )
                            }
                        } catch (e: Exception) {
                            CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = e.toString())
                        }
                    }
                    scope.l(ApiError(errorInfo))
                } catch (e: SocketTimeoutException) {
                    // A socket timeout follows the request-timeout path exactly: "994" in both the
                    // log and the result.
                    val time = HttpErrorParser.socketTimeoutStart(e, "catch_", "SocketTimeoutException", startTime)
                    ApiHelper.logError(SUBSCRIBE_OFFERS, time, ErrorDetail("994", ao.l.t1(e.toString())),
                        preferences
                    )
                    val errorMessage = repository.localization().getString("COMMON_SCREEN_lbl_something_wrong")
                    val errorInfo = run {
                        val fresh = try {
                            repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                CachedResponse.serializer())
                        } catch (e: Exception) {
                            return@run CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994")
                        }
                        try {
                            if (fresh.data == null) {
                                CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = errorMessage)
                            } else {
                                CompactInfo(
                                    offersData = repository.jsonParser().decode(fresh.data!!,
                                        SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                    offersLabel = SUBSCRIBE_OFFERS,
                                    status = "994",
                                    message = errorMessage
                                )
                            }
                        } catch (e: Exception) {
                            CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = e.toString())
                        }
                    }
                    scope.l(ApiError(errorInfo))
                } catch (e: Exception) {
                    // Every other exception lands here, including decode errors from the body or
                    // cache and the exception thrown for an unmatched ordinal.
                    val errorText = HttpErrorParser.errorMessage(e, "catch_", "Exception")
                    if (errorText != null && errorText.contains("504 Gateway", true)
                        && SUBSCRIBE_OFFERS == "3scale_payment/payment/epayment/wallet/payment") {
                        val errorMessage = repository.localization().getString("COMMON_SCREEN_lbl_something_wrong")
                        val errorInfo = run {
                            val fresh = try {
                                repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                    CachedResponse.serializer())
                            } catch (e: Exception) {
                                return@run CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994")
                            }
                            try {
                                if (fresh.data == null) {
                                    CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = errorMessage)
                                } else {
                                    CompactInfo(
                                        offersData = repository.jsonParser().decode(fresh.data!!,
                                            SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                        offersLabel = SUBSCRIBE_OFFERS,
                                        status = "994",
                                        message = errorMessage
                                    )
                                }
                            } catch (e: Exception) {
                                CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "994", message = e.toString())
                            }
                        }
                        scope.l(ApiError(errorInfo))
                    } else {
                        // Here the fallback reports status "999", with the localized
                        // something-wrong message, the cached offers when readable, or the
                        // exception text if decoding them fails.
                        val errorMessage = repository.localization().getString("COMMON_SCREEN_lbl_something_wrong")
                        val errorInfo = run {
                            val fresh = try {
                                repository.jsonParser().decode(repository.readCache(SUBSCRIBE_OFFERS, "", ScreenMode.NORMAL),
                                    CachedResponse.serializer())
                            } catch (e: Exception) {
                                return@run CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "999")
                            }
                            try {
                                if (fresh.data == null) {
                                    CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "999", message = errorMessage)
                                } else {
                                    CompactInfo(
                                        offersData = repository.jsonParser().decode(fresh.data!!,
                                            SubscribePackagesOffersResponse.serializer()) as SubscribePackagesOffersResponse,
                                        offersLabel = SUBSCRIBE_OFFERS,
                                        status = "999",
                                        message = errorMessage
                                    )
                                }
                            } catch (e: Exception) {
                                CompactInfo<SubscribePackagesOffersResponse>(offersLabel = SUBSCRIBE_OFFERS, status = "999", message = e.toString())
                            }
                        }
                        scope.l(ApiError(errorInfo))
                    }
                    // Unlike the other handlers, this one logs after the result is passed to
                    // scope.l. The log uses startTime parsed back to Long and code "999", so the
                    // log entry uses "999" even when the result carries "994".
                    val time = startTime.toLong()
                    ApiHelper.logError(SUBSCRIBE_OFFERS, time, ErrorDetail("999", ao.l.t1(e.toString())),
                        preferences
                    )
                }
            }
        }
    }
}
