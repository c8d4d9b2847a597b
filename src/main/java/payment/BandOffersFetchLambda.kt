/*
 * Fetches band offers from a remote endpoint and passes the outcome to a coroutine producer scope
 * through emitter.l, as a SuccessResult or ErrorResult wrapping a
 * WrappedResultResponse<RechargeOffersResponse>. With no network it answers straight from the
 * cached response under code 900. Otherwise it builds a SecureRequest from a payload made by
 * encryptPayload plus a hash, sends it, logs the raw reply and checks it. A verified reply with
 * usable data is written to the cache store and returned. Other outcomes, thrown exceptions
 * included, fall back to any cached offers, tagged with a status code.
 */
package payment

import go.l
import app.biometric3.ApiHelper
import api.FetchMode
import app.crypto.CryptoUtil
import helpers.checkStrings
import helpers.describeError
import helpers.logConnectError
import helpers.logRequestTimeout
import helpers.logSocketTimeout
import helpers.requireData
import app.logger.TypedBase
import app.session5.EmptyModel
import recharge.RechargeOffersResponse
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import request.BandOffersRequest
import result.ErrorResult
import result.SuccessResult
import secure.DeviceInfoRequest
import secure.SecureRequest
import util.AppUtils
import util.UnverifiedApiTracker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.json.decode
import app.json.encode

/**
 * Holds no state of its own. ApiHelper supplies the context, JSON codec, HTTP client, cache,
 * localization and logging; EmptyModel supplies the request body and the device details that the
 * call overwrites; Environment2 turns the endpoint key into a URL.
 */
class BandOffersFetchLambda(
    private val offersRepository: ApiHelper,
    private val offersViewModel: EmptyModel,
    private val apiEndpoints: Environment2
) {
    /**
     * Produces one result per call and returns early only on the offline path. The caller owns the
     * producer scope. This method never closes it, so the caller decides when the channel ends.
     */
    suspend fun invokeSuspend(emitter: kotlinx.coroutines.channels.ProducerScope<Any?>) {
        // Offline: answer from the cached response
        if (!AppUtils.isNetworkConnected(offersRepository.context)) {
            // The cache holds the whole response envelope. It is decoded first as a
            // WrappedResponse, and its data string is decoded a second time into
            // RechargeOffersResponse. Reading uses the endpoint key, an empty string and
            // FetchMode.NORMAL, the same key and "" that the cache write further down uses. An
            // exception here is not caught, because this runs before the try block.
            val cached = offersRepository.json.decode(
                offersRepository.getCachedResponse(
                    "3scale_offersservice/offers_service/recommended/bandOffers", "", FetchMode.NORMAL
                ),
                WrappedResponse.serializer()
            )
            val cachedData = cached.data
            // Cached offers are used only when data is non-null and ao.k_2.V0 returns false for
            // it. In every other case the result carries no offers but still has the code and
            // message.
            val offlineResult = if (cachedData != null && !ao.k_2.V0(cachedData)) {
                val json = offersRepository.json
                // The data passed on here comes from requireData(cached, json), not from
                // cachedData. The code is fixed at "900" with the localized "Please Check your
                // Internet" text, so callers can tell an offline answer apart from the other
                // failure codes.
                WrappedResultResponse(
                    json.decode(requireData(cached, json), RechargeOffersResponse.serializer()),
                    "3scale_offersservice/offers_service/recommended/bandOffers",
                    "900",
                    offersRepository.localization.getString("Please Check your Internet")
                )
            } else {
                // Still built when there are no usable cached offers, so the caller always gets
                // the endpoint key, code 900 and the message.
                WrappedResultResponse<RechargeOffersResponse>(
                    null,
                    "3scale_offersservice/offers_service/recommended/bandOffers",
                    "900",
                    offersRepository.localization.getString("Please Check your Internet")
                )
            }
            // Wrapped as ErrorResult even when cached offers are present. Callers must read the
            // data inside an error to show stale offers.
            emitter.l(ErrorResult(offlineResult))
            // Returns so that nothing is sent while offline.
            return
        }
        // checkStrings runs only when AppUtils.isTrueConfig() returns true. The request path goes
        // on the same way in either case.
        if (AppUtils.isTrueConfig()) {
            checkStrings("HUN_", "_Skip_")
        }
        // Taken once, outside the try, so the same value reaches the hash, the SecureRequest,
        // logApiResponse, verifyResponse and every catch block. It is the decimal text of a Long,
        // so the toLong at the end always parses it back.
        val currentTimeStamp = System.currentTimeMillis().toString()
        // The specific catches must stay ahead of the final catch of Exception. That catch would
        // otherwise take timeouts and connection failures too, and give them code 999 instead of
        // 994.
        try {
            val client = offersRepository.httpClient
            val requestBuilder = hm.c_2()
            requestBuilder.c(jd.b_2.O())
            val urlBuilder = requestBuilder.a
            // The endpoint key, not a full URL, is resolved through apiEndpoints, so the host
            // depends on the configured environment.
            urlBuilder.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/recommended/bandOffers"))
            urlBuilder.f(lm.a0_2.C)
            // Adds a user_key entry through requestBuilder.c.D. Its value is produced by
            // CryptoUtil.decrypt on every call rather than held as plain text.
            requestBuilder.c.D(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )
            // The cast requires offersViewModel.requestBody to be a BandOffersRequest. Any other
            // type throws ClassCastException, which the final catch turns into a 999 result.
            val requestJson = offersRepository.json.encode(
                BandOffersRequest.serializer(),
                offersViewModel.requestBody as BandOffersRequest
            )
            // The eleven device fields are overwritten on the shared view model on each call. They
            // must be set before deviceInfo is encoded for encryptPayload, or stale values would
            // be sent. The same view model is also passed to the response and error logging.
            offersViewModel.deviceDetails.latitude = ao.k_2.p1(DeviceInfo.latitude).toString()
            offersViewModel.deviceDetails.longitude = ao.k_2.p1(DeviceInfo.longitude).toString()
            offersViewModel.deviceDetails.deviceModel = ao.k_2.p1(DeviceInfo.deviceModel).toString()
            offersViewModel.deviceDetails.deviceName = ao.k_2.p1(DeviceInfo.deviceName).toString()
            offersViewModel.deviceDetails.osName = ao.k_2.p1(DeviceInfo.osName).toString()
            offersViewModel.deviceDetails.osVersion = ao.k_2.p1(DeviceInfo.osVersion).toString()
            offersViewModel.deviceDetails.networkType = ao.k_2.p1(DeviceInfo.networkType).toString()
            offersViewModel.deviceDetails.ipAddress = ao.k_2.p1(DeviceInfo.ipAddress).toString()
            offersViewModel.deviceDetails.appVersion = ao.k_2.p1(DeviceInfo.appVersion).toString()
            offersViewModel.deviceDetails.manufacturer = ao.k_2.p1(DeviceInfo.manufacturer).toString()
            offersViewModel.deviceDetails.deviceId = ao.k_2.p1(DeviceInfo.deviceId).toString()
            // encryptPayload receives two JSON strings: the encoded request body and the encoded
            // device info. Its output is what gets hashed and sent.
            val payload = offersRepository.encryptPayload(
                requestJson,
                offersRepository.json.encode(DeviceInfoRequest.serializer(), offersViewModel.deviceDetails.deviceInfo)
            )
            // The hash covers the timestamp and the payload. The same timestamp goes into the
            // SecureRequest, so both must come from currentTimeStamp.
            val hash = ApiHelper.generateHash(currentTimeStamp, payload)
            requestBuilder.a(SecureRequest(hash, payload, currentTimeStamp))
            // typeOf can throw on some runtimes. The fallback to null still gives a TypeInfo with
            // the SecureRequest class, so body serialization can go on.
            val requestType = try {
                typeOf<SecureRequest>()
            } catch (t: Throwable) {
                null
            }
            requestBuilder.b(io.ktor.util.reflect.TypeInfo(SecureRequest::class, requestType))
            ip.l.v(requestBuilder, lm.b_2.a())
            // httpResponse serves both for reading the body and for the status check below. call
            // is the object whose a(...) reads the body.
            val httpResponse = im.i_2(requestBuilder, client).b()
            val call = httpResponse.b()
            // Same guarded typeOf pattern as for the request, here for reading the body as String.
            val responseType = try {
                typeOf<String>()
            } catch (t: Throwable) {
                null
            }
            // The body is kept as raw text. It can then be logged, decoded in more than one shape,
            // and stored in the cache unchanged.
            val response = call.a(io.ktor.util.reflect.TypeInfo(String::class, responseType)) as String
            TypedBase.logDebug("response_")
            // Logging happens before any check, so failing and unverified replies are recorded
            // too, along with the timestamp and the view model.
            offersRepository.logApiResponse(
                response,
                "3scale_offersservice/offers_service/recommended/bandOffers",
                currentTimeStamp,
                httpResponse,
                offersViewModel
            )
            // When kh.t1_2.B rejects httpResponse.g(), the reply becomes an ErrorResult that
            // carries the server status text instead of going through verification.
            if (!kh.t1_2.B(httpResponse.g())) {
                // The status text is taken from httpResponse.g().a().toString() and is used both
                // to choose the message and as the result code.
                val statusCode = httpResponse.g().a().toString()
                // For any status other than 993 and 995, the message is read from the body as a
                // WrappedResponseError. A body in another shape throws here, and the final catch
                // turns it into a 999 result. For 993 or 995, the localized internet message is
                // used.
                val errorMessage = if (statusCode != "993" && statusCode != "995") {
                    offersRepository.json.decode(response, WrappedResponseError.serializer()).message
                } else {
                    offersRepository.localization.getString("Please Check your Internet")
                }
                // Same cache read as on the offline path. The result here carries the server's
                // status code instead of 900.
                val cached = offersRepository.json.decode(
                    offersRepository.getCachedResponse(
                        "3scale_offersservice/offers_service/recommended/bandOffers", "", FetchMode.NORMAL
                    ),
                    WrappedResponse.serializer()
                )
                val cachedData = cached.data
                // Same usability rule as offline: non-null data for which ao.k_2.V0 returns false.
                val failure = if (cachedData != null && !ao.k_2.V0(cachedData)) {
                    WrappedResultResponse(
                        offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                        "3scale_offersservice/offers_service/recommended/bandOffers",
                        statusCode,
                        errorMessage
                    )
                } else {
                    WrappedResultResponse<RechargeOffersResponse>(
                        null,
                        "3scale_offersservice/offers_service/recommended/bandOffers",
                        statusCode,
                        errorMessage
                    )
                }
                // Emitted as ErrorResult whether or not cached offers were found.
                emitter.l(ErrorResult(failure))
            } else {
                // Verification takes the decoded envelope and the same timestamp that was hashed.
                // A body that is not a valid WrappedResponse throws, and the final catch turns it
                // into a 999 result.
                val verified = offersRepository.json.decode(response, WrappedResponse.serializer())
                // 0: verified, 1: not verified, 2: rejected
                val result: WrappedResultResponse<RechargeOffersResponse> =
                    when (ApiHelper.verifyResponse(verified, currentTimeStamp).ordinal) {
                        // The branch is chosen by the ordinal of verifyResponse's result, so
                        // reordering that enum's constants would silently change which branch
                        // runs. Everything inside this branch is guarded: any exception goes to
                        // the catch below and yields a cached fallback built from the server's
                        // code and message.
                        0 -> try {
                            // Only data that is non-null, is not the text "null" and for which
                            // ao.k_2.V0 returns false is cached and returned. The other three
                            // cases use the same cache fallback.
                            val data = verified.data
                            if (data != null) {
                                if (data.lowercase(Locale.ENGLISH) == "null") {
                                    val message = verified.message ?: ""
                                    // When the server omits a code, "508" is used; when it omits a
                                    // message, "" is used.
                                    val code = verified.code ?: "508"
                                    try {
                                        // There are two levels of guard. If reading or decoding
                                        // the cache envelope fails, the outer catch gives a null
                                        // message. If decoding the cached data fails, the inner
                                        // catch puts the exception text in the message. Example:
                                        // if the cache holds an envelope whose data is not offer
                                        // JSON and the server sent no code, the result is null
                                        // data, code "508" and the exception text as its message.
                                        val cached = offersRepository.json.decode(
                                            offersRepository.getCachedResponse(
                                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                                "",
                                                FetchMode.NORMAL
                                            ),
                                            WrappedResponse.serializer()
                                        )
                                        try {
                                            // Only null is tested here, not ao.k_2.V0. Any
                                            // non-null cached data goes on to decoding, and a
                                            // decode failure lands in the inner catch.
                                            if (cached.data == null) {
                                                WrappedResultResponse<RechargeOffersResponse>(
                                                    null,
                                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                                    code,
                                                    message
                                                )
                                            } else {
                                                WrappedResultResponse(
                                                    offersRepository.json.decode(
                                                        cached.data!!,
                                                        RechargeOffersResponse.serializer()
                                                    ),
                                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                                    code,
                                                    message
                                                )
                                            }
                                        } catch (readError: Exception) {
                                            WrappedResultResponse<RechargeOffersResponse>(
                                                null,
                                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                                code,
                                                readError.toString()
                                            )
                                        }
                                    } catch (cacheError: Exception) {
                                        WrappedResultResponse<RechargeOffersResponse>(
                                            null,
                                            "3scale_offersservice/offers_service/recommended/bandOffers",
                                            code,
                                            null
                                        )
                                    }
                                } else if (ao.k_2.V0(data)) {
                                    // Taken when ao.k_2.V0 returns true for the received data.
                                    // This builds the same fallback as the "null" text case, with
                                    // the same defaults of "" and "508".
                                    val message = verified.message ?: ""
                                    val code = verified.code ?: "508"
                                    try {
                                        val cached = offersRepository.json.decode(
                                            offersRepository.getCachedResponse(
                                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                                "",
                                                FetchMode.NORMAL
                                            ),
                                            WrappedResponse.serializer()
                                        )
                                        try {
                                            if (cached.data == null) {
                                                WrappedResultResponse<RechargeOffersResponse>(
                                                    null,
                                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                                    code,
                                                    message
                                                )
                                            } else {
                                                WrappedResultResponse(
                                                    offersRepository.json.decode(
                                                        cached.data!!,
                                                        RechargeOffersResponse.serializer()
                                                    ),
                                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                                    code,
                                                    message
                                                )
                                            }
                                        } catch (readError: Exception) {
                                            WrappedResultResponse<RechargeOffersResponse>(
                                                null,
                                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                                code,
                                                readError.toString()
                                            )
                                        }
                                    } catch (cacheError: Exception) {
                                        WrappedResultResponse<RechargeOffersResponse>(
                                            null,
                                            "3scale_offersservice/offers_service/recommended/bandOffers",
                                            code,
                                            null
                                        )
                                    }
                                } else {
                                    // Store the fresh response for later offline use
                                    val cacheEntry = ApiHelper.cacheEntryFor(
                                        "3scale_offersservice/offers_service/recommended/bandOffers",
                                        ""
                                    )
                                    // cacheEntryFor uses the same key and "" as the cache reads,
                                    // so the stored reply is what later fallbacks find. exists
                                    // picks update over insert, so each key keeps a single entry.
                                    // The stored value is the whole raw reply, which is why
                                    // readers decode the envelope first.
                                    if (cacheEntry.exists) {
                                        offersRepository.cacheStore.update(cacheEntry.key, response)
                                    } else {
                                        offersRepository.cacheStore.insert(cacheEntry.key, response)
                                    }
                                    // The cache is written before data is decoded. If this decode
                                    // throws, the catch below reads back the reply that was just
                                    // stored. The server's code and message pass through unchanged
                                    // and may be null, because the "508" and "" defaults are not
                                    // applied here.
                                    WrappedResultResponse(
                                        offersRepository.json.decode(data, RechargeOffersResponse.serializer()),
                                        "3scale_offersservice/offers_service/recommended/bandOffers",
                                        verified.code,
                                        verified.message
                                    )
                                }
                            } else {
                                // Taken when the envelope has no data at all. The server's code
                                // and message are kept, with the usual defaults, over any cached
                                // offers.
                                val message = verified.message ?: ""
                                val code = verified.code ?: "508"
                                try {
                                    val cached = offersRepository.json.decode(
                                        offersRepository.getCachedResponse(
                                            "3scale_offersservice/offers_service/recommended/bandOffers",
                                            "",
                                            FetchMode.NORMAL
                                        ),
                                        WrappedResponse.serializer()
                                    )
                                    try {
                                        if (cached.data == null) {
                                            WrappedResultResponse<RechargeOffersResponse>(
                                                null,
                                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                                code,
                                                message
                                            )
                                        } else {
                                            WrappedResultResponse(
                                                offersRepository.json.decode(
                                                    cached.data!!,
                                                    RechargeOffersResponse.serializer()
                                                ),
                                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                                code,
                                                message
                                            )
                                        }
                                    } catch (readError: Exception) {
                                        WrappedResultResponse<RechargeOffersResponse>(
                                            null,
                                            "3scale_offersservice/offers_service/recommended/bandOffers",
                                            code,
                                            readError.toString()
                                        )
                                    }
                                } catch (cacheError: Exception) {
                                    WrappedResultResponse<RechargeOffersResponse>(
                                        null,
                                        "3scale_offersservice/offers_service/recommended/bandOffers",
                                        code,
                                        null
                                    )
                                }
                            }
                        } catch (verifiedError: Exception) {
                            verifiedError.toString()
                            // Logs only fixed labels; the exception itself is not passed to
                            // TypedBase.logInfo. The fallback below reads verified again, which is
                            // safe here because verified was decoded before this branch was
                            // entered.
                            TypedBase.logInfo("catch_", "Verified")
                            val message = verified.message ?: ""
                            val code = verified.code ?: "508"
                            try {
                                val cached = offersRepository.json.decode(
                                    offersRepository.getCachedResponse(
                                        "3scale_offersservice/offers_service/recommended/bandOffers",
                                        "",
                                        FetchMode.NORMAL
                                    ),
                                    WrappedResponse.serializer()
                                )
                                try {
                                    if (cached.data == null) {
                                        WrappedResultResponse<RechargeOffersResponse>(
                                            null,
                                            "3scale_offersservice/offers_service/recommended/bandOffers",
                                            code,
                                            message
                                        )
                                    } else {
                                        WrappedResultResponse(
                                            offersRepository.json.decode(
                                                cached.data!!,
                                                RechargeOffersResponse.serializer()
                                            ),
                                            "3scale_offersservice/offers_service/recommended/bandOffers",
                                            code,
                                            message
                                        )
                                    }
                                } catch (readError: Exception) {
                                    WrappedResultResponse<RechargeOffersResponse>(
                                        null,
                                        "3scale_offersservice/offers_service/recommended/bandOffers",
                                        code,
                                        readError.toString()
                                    )
                                }
                            } catch (cacheError: Exception) {
                                WrappedResultResponse<RechargeOffersResponse>(
                                    null,
                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                    code,
                                    null
                                )
                            }
                        }
                        1 -> {
                            // An unverified reply is recorded by logDebug and by
                            // UnverifiedApiTracker under the endpoint key before the fallback is
                            // built.
                            TypedBase.logDebug("NotVerified_")
                            UnverifiedApiTracker.track("3scale_offersservice/offers_service/recommended/bandOffers")
                            val message = if ("993" != "993" && "993" != "995") {
                                offersRepository.json.decode("", WrappedResponseError.serializer()).message
                            } else {
                                offersRepository.localization.getString("Please Check your Internet")
                            }
                            // Unlike the guarded fallbacks in branch 0, this cache read and decode
                            // have no local catch. A failure here goes to the final catch and
                            // yields a 999 ErrorResult.
                            val cached = offersRepository.json.decode(
                                offersRepository.getCachedResponse(
                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                    "",
                                    FetchMode.NORMAL
                                ),
                                WrappedResponse.serializer()
                            )
                            val cachedData = cached.data
                            // Uses the offline rule, where ao.k_2.V0 is checked as well. The code
                            // is fixed at "993" whatever the server sent.
                            if (cachedData != null && !ao.k_2.V0(cachedData)) {
                                WrappedResultResponse(
                                    offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                    "993",
                                    message
                                )
                            } else {
                                WrappedResultResponse<RechargeOffersResponse>(
                                    null,
                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                    "993",
                                    message
                                )
                            }
                        }
                        2 -> {
                            // The rejected branch does not call the tracker. It takes the same
                            // message and cache route as branch 1, with the code fixed at "995".
                            val message = if ("995" != "993" && "995" != "995") {
                                offersRepository.json.decode("", WrappedResponseError.serializer()).message
                            } else {
                                offersRepository.localization.getString("Please Check your Internet")
                            }
                            val cached = offersRepository.json.decode(
                                offersRepository.getCachedResponse(
                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                    "",
                                    FetchMode.NORMAL
                                ),
                                WrappedResponse.serializer()
                            )
                            val cachedData = cached.data
                            // Same usability rule as the offline path. A decode failure of cached
                            // data is not caught here either.
                            if (cachedData != null && !ao.k_2.V0(cachedData)) {
                                WrappedResultResponse(
                                    offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                    "995",
                                    message
                                )
                            } else {
                                WrappedResultResponse<RechargeOffersResponse>(
                                    null,
                                    "3scale_offersservice/offers_service/recommended/bandOffers",
                                    "995",
                                    message
                                )
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                // All three verification outcomes are emitted as SuccessResult, including 993, 995
                // and fallbacks with null data. Callers must check the code and data to tell real
                // offers from a fallback.
                emitter.l(SuccessResult(result))
            }
        } catch (requestTimeoutException: io.ktor.client.plugins.HttpRequestTimeoutException) {
            // logRequestTimeout returns the start time that is passed to logApiError, which
            // records code 994 with the exception text passed through ao.l.t1.
            val startTime = logRequestTimeout(
                requestTimeoutException, "catch_", "HttpRequestTimeoutException", currentTimeStamp
            )
            ApiHelper.logApiError(
                "3scale_offersservice/offers_service/recommended/bandOffers",
                startTime,
                CodeDescription("994", ao.l.t1(requestTimeoutException.toString())),
                offersViewModel
            )
            // The timeout catches share this localized message key, and the generic catch uses it
            // too.
            val message = offersRepository.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            // This is the guarded fallback pattern with code 994. A failed read of the envelope
            // gives a null message; a failed decode of cached data gives the exception text.
            val result = try {
                val cached = offersRepository.json.decode(
                    offersRepository.getCachedResponse(
                        "3scale_offersservice/offers_service/recommended/bandOffers", "", FetchMode.NORMAL
                    ),
                    WrappedResponse.serializer()
                )
                try {
                    if (cached.data == null) {
                        WrappedResultResponse<RechargeOffersResponse>(
                            null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", message
                        )
                    } else {
                        WrappedResultResponse(
                            offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                            "3scale_offersservice/offers_service/recommended/bandOffers",
                            "994",
                            message
                        )
                    }
                } catch (readError: Exception) {
                    WrappedResultResponse<RechargeOffersResponse>(
                        null,
                        "3scale_offersservice/offers_service/recommended/bandOffers",
                        "994",
                        readError.toString()
                    )
                }
            } catch (cacheError: Exception) {
                WrappedResultResponse<RechargeOffersResponse>(
                    null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", null
                )
            }
            // Emitted as ErrorResult even when cached offers were recovered.
            emitter.l(ErrorResult(result))
        } catch (connectException: ConnectException) {
            // As with the timeout, the logging helper returns the start time that is passed on to
            // logApiError.
            val startTime = logConnectError(connectException, "catch_", "Connection", currentTimeStamp)
            ApiHelper.logApiError(
                "3scale_offersservice/offers_service/recommended/bandOffers",
                startTime,
                CodeDescription("900", ao.l.t1(connectException.toString())),
                offersViewModel
            )
            val message = offersRepository.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            // The result built here carries code 994, the same as the timeout catches.
            val result = try {
                val cached = offersRepository.json.decode(
                    offersRepository.getCachedResponse(
                        "3scale_offersservice/offers_service/recommended/bandOffers", "", FetchMode.NORMAL
                    ),
                    WrappedResponse.serializer()
                )
                try {
                    if (cached.data == null) {
                        WrappedResultResponse<RechargeOffersResponse>(
                            null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", message
                        )
                    } else {
                        WrappedResultResponse(
                            offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                            "3scale_offersservice/offers_service/recommended/bandOffers",
                            "994",
                            message
                        )
                    }
                } catch (readError: Exception) {
                    WrappedResultResponse<RechargeOffersResponse>(
                        null,
                        "3scale_offersservice/offers_service/recommended/bandOffers",
                        "994",
                        readError.toString()
                    )
                }
            } catch (cacheError: Exception) {
                WrappedResultResponse<RechargeOffersResponse>(
                    null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", null
                )
            }
            emitter.l(ErrorResult(result))
        } catch (socketTimeoutException: SocketTimeoutException) {
            // Handled the same way as the request timeout: code 994 in both the log and the
            // result.
            val startTime = logSocketTimeout(
                socketTimeoutException, "catch_", "SocketTimeoutException", currentTimeStamp
            )
            ApiHelper.logApiError(
                "3scale_offersservice/offers_service/recommended/bandOffers",
                startTime,
                CodeDescription("994", ao.l.t1(socketTimeoutException.toString())),
                offersViewModel
            )
            val message = offersRepository.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            // The same fallback shape as the other timeout, so callers see no difference between
            // the two kinds of timeout.
            val result = try {
                val cached = offersRepository.json.decode(
                    offersRepository.getCachedResponse(
                        "3scale_offersservice/offers_service/recommended/bandOffers", "", FetchMode.NORMAL
                    ),
                    WrappedResponse.serializer()
                )
                try {
                    if (cached.data == null) {
                        WrappedResultResponse<RechargeOffersResponse>(
                            null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", message
                        )
                    } else {
                        WrappedResultResponse(
                            offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                            "3scale_offersservice/offers_service/recommended/bandOffers",
                            "994",
                            message
                        )
                    }
                } catch (readError: Exception) {
                    WrappedResultResponse<RechargeOffersResponse>(
                        null,
                        "3scale_offersservice/offers_service/recommended/bandOffers",
                        "994",
                        readError.toString()
                    )
                }
            } catch (cacheError: Exception) {
                WrappedResultResponse<RechargeOffersResponse>(
                    null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", null
                )
            }
            emitter.l(ErrorResult(result))
        } catch (exception: Exception) {
            // describeError may return null. The check that follows guards against that before
            // ao.k_2.L0 is called.
            val errorText = describeError(exception, "catch_", "Exception")
            if (errorText != null && ao.k_2.L0(errorText, "504 Gateway", true) &&
                "3scale_offersservice/offers_service/recommended/bandOffers" ==
                "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = offersRepository.localization.getString("COMMON_SCREEN_lbl_something_wrong")
                val result = try {
                    val cached = offersRepository.json.decode(
                        offersRepository.getCachedResponse(
                            "3scale_offersservice/offers_service/recommended/bandOffers", "", FetchMode.NORMAL
                        ),
                        WrappedResponse.serializer()
                    )
                    try {
                        if (cached.data == null) {
                            WrappedResultResponse<RechargeOffersResponse>(
                                null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", message
                            )
                        } else {
                            WrappedResultResponse(
                                offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                "994",
                                message
                            )
                        }
                    } catch (readError: Exception) {
                        WrappedResultResponse<RechargeOffersResponse>(
                            null,
                            "3scale_offersservice/offers_service/recommended/bandOffers",
                            "994",
                            readError.toString()
                        )
                    }
                } catch (cacheError: Exception) {
                    WrappedResultResponse<RechargeOffersResponse>(
                        null, "3scale_offersservice/offers_service/recommended/bandOffers", "994", null
                    )
                }
                emitter.l(ErrorResult(result))
            } else {
                // Any exception not caught earlier ends here with code 999. Examples are the
                // requestBody cast, a decoding failure of the body or of the envelope, or a
                // failure inside branches 1 and 2.
                val message = offersRepository.localization.getString("COMMON_SCREEN_lbl_something_wrong")
                // The guarded pattern again, now with code 999 in all three outcomes: cached
                // offers, no cached offers, or a failed cache read.
                val result = try {
                    val cached = offersRepository.json.decode(
                        offersRepository.getCachedResponse(
                            "3scale_offersservice/offers_service/recommended/bandOffers", "", FetchMode.NORMAL
                        ),
                        WrappedResponse.serializer()
                    )
                    try {
                        if (cached.data == null) {
                            WrappedResultResponse<RechargeOffersResponse>(
                                null, "3scale_offersservice/offers_service/recommended/bandOffers", "999", message
                            )
                        } else {
                            WrappedResultResponse(
                                offersRepository.json.decode(cached.data!!, RechargeOffersResponse.serializer()),
                                "3scale_offersservice/offers_service/recommended/bandOffers",
                                "999",
                                message
                            )
                        }
                    } catch (readError: Exception) {
                        WrappedResultResponse<RechargeOffersResponse>(
                            null,
                            "3scale_offersservice/offers_service/recommended/bandOffers",
                            "999",
                            readError.toString()
                        )
                    }
                } catch (cacheError: Exception) {
                    WrappedResultResponse<RechargeOffersResponse>(
                        null, "3scale_offersservice/offers_service/recommended/bandOffers", "999", null
                    )
                }
                // The result is emitted before the error is logged. This catch is the only one
                // that logs after emitting.
                emitter.l(ErrorResult(result))
            }
            // The start time is recovered from the shared timestamp rather than returned by a
            // logging helper as in the other catches. The parse cannot fail, because the text came
            // from Long.toString.
            val startTime = currentTimeStamp.toLong()
            // Logs code 999 for every exception that reaches this catch. The exception text is
            // passed through ao.l.t1, as in the other catches.
            ApiHelper.logApiError(
                "3scale_offersservice/offers_service/recommended/bandOffers",
                startTime,
                CodeDescription("999", ao.l.t1(exception.toString())),
                offersViewModel
            )
        }
    }
}
