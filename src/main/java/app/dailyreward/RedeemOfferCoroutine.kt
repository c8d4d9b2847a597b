/*
 * Redeems loyalty points for an offer by posting a signed request, then sends the outcome into a
 * ProducerScope as a SuccessResult or ErrorResult that wraps RedeemedOffersResponse. Control takes
 * one of three routes: offline it answers from the cached body, under a config flag it answers
 * with an empty decoded response, and otherwise it builds, signs, sends, logs and verifies a
 * request. A verified answer with data is stored under the endpoint's cache key. The two private
 * helpers later decode that stored body to attach the last known offers to failure results, each
 * with a code string such as "900", "993", "994" or "999" and a message.
 */
package app.dailyreward

import io.ktor.client.plugins.HttpRequestTimeoutException
import hm.c_2
import kotlin.reflect.typeOf
import kotlinx.coroutines.channels.ProducerScope
import loyaltypoints.RedeemPointsRequest
import loyaltypoints.RedeemedOffersResponse
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.model.ErrorMessageResponse as ErrorResponse
import app.settings.BaseRequest
import app.analytics4.AnalyticsTracker
import repository.RefreshMode
import rewards2.RedeemOfferModel
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.error.ErrorResult
import app.error.SuccessResult
import appstate.AppUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

/**
 * Holds no mutable state of its own: repo supplies the client, JSON, cache, localizer and logging,
 * session supplies the payload and its header model, and offerRequest turns the endpoint into a
 * URL.
 */
class RedeemOfferCoroutine(
    private val repo: ApiHelper,
    private val session: RedeemOfferModel,
    private val offerRequest: Environment2
) {
    /**
     * The same path is used to resolve the URL, as the cache key for reads and writes, in logs and
     * analytics, and inside every WrappedResponse.
     */
    private val endpoint = "3scale_loyalty_points/loyaltyPoints/points/redeemOffer"

    /**
     * Each route ends by sending a result and returning. The offline route sends an ErrorResult
     * even when cached offers are found. Code 992 and verified answers go out as SuccessResult,
     * including verification failures 993 and 995.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        if (!AppUtils.isNetworkConnected(repo.context)) {
            // offline: answer with the last cached offers, if any
            val result = try {
            // Any throw here, whether from decoding the cache or from requireData, lands in the
            // catch below and gives a result without offers.
            val cached = repo.json.decode(
                repo.cachedResponse(endpoint, "", RefreshMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            val data = cached.data
            if (data != null && !data.isBlank()) {
                val dataJson = repo.json
                WrappedResponse(
                    dataJson.decode(
                        CommonHelpers.requireData(cached, dataJson),
                        RedeemedOffersResponse.serializer()
                    ) as RedeemedOffersResponse,
                    endpoint,
                    "900",
                    repo.localizer.text("Please Check your Internet")
                )
            } else {
                WrappedResponse<RedeemedOffersResponse>(
                    null,
                    endpoint,
                    "900",
                    repo.localizer.text("Please Check your Internet")
                )
            }
            } catch (e: Exception) {
                WrappedResponse<RedeemedOffersResponse>(
                    null,
                    endpoint,
                    "900",
                    repo.localizer.text("Please Check your Internet")
                )
            }
            scope.send(ErrorResult(result))
            return
        }

        // When this flag holds, no request is made: the response is decoded from an empty JSON
        // object and sent with code "992".
        if (AppUtils.isTrueConfig()) {
            val fake = repo.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }
                .decode("{}", RedeemedOffersResponse.serializer()) as RedeemedOffersResponse
            scope.send(SuccessResult(WrappedResponse(fake, endpoint, "992")))
            return
        }

        // The millisecond timestamp is kept as text for signing and verifying. It is all digits,
        // so the final catch can parse it back with toLong.
        val requestId = System.currentTimeMillis().toString()
        try {
            val client = repo.client
            val builder = c_2()
            builder.c(jd.b_2.O())
            val url = builder.a
            url.d(offerRequest.resolveUrl(endpoint))
            url.f(lm.a0_2.C)
            builder.c.D("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            val requestJson = repo.json.encode(
                RedeemPointsRequest.serializer(),
                session.toPayload() as RedeemPointsRequest
            )
            // The device headers must be filled before the payload below, because it encodes
            // them at that point.
            session.requestHeadersModel.language = DeviceInfo.language().trim()
            session.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
            session.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            session.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            session.requestHeadersModel.osName = DeviceInfo.osName().trim()
            session.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            session.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
            session.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            session.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
            session.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
            val payload = repo.buildRequestBody(
                requestJson,
                repo.json.encode(RequestHeaders.serializer(), session.requestHeadersModel.toRequestModel())
            )
            // The signature covers this payload and requestId; the same requestId goes into
            // BaseRequest and into ApiHelper.verify, so it must not change between these steps.
            val signature = ApiHelper.sign(requestId, payload)
            builder.a(BaseRequest(signature, payload, requestId))
            // If reflection on the type fails, the KType falls back to null and the TypeInfo still
            // carries the class.
            val bodyType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            builder.b(io.ktor.util.reflect.TypeInfo(BaseRequest::class, bodyType))
            ip.l.v(builder, lm.b_2.a())
            val response = im.i_2(builder, client).b()
            val stringType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The body is read as a plain string before the status check, so logApiResponse
            // records failed answers as well.
            val body = response.b().a(io.ktor.util.reflect.TypeInfo(String::class, stringType)) as String
            DebugText.of("response_")
            repo.logApiResponse(body, endpoint, requestId, response, session)

            // For non-2xx statuses, the code is the numeric status as text, e.g. 404 gives "404".
            // A body that does not decode as ErrorResponse gives no message.
            if (!kh.t1_2.B(response.g())) {
                val code = response.g().a().toString()
                // Only a body whose JSON decodes as ErrorResponse gives a server message. The
                // localized text is used only when the code is "993" or "995".
                val message = if (code != "993" && code != "995") {
                    runCatching { repo.json.decode(body, ErrorResponse.serializer()).message }.getOrNull()
                } else {
                    repo.localizer.text("Please Check your Internet")
                }
                // lastCachedResult can throw on a broken cache. Here that throw falls to the final
                // catch, which answers with code "999".
                scope.send(ErrorResult(lastCachedResult(code, message)))
                return
            }

            val wrapped = repo.json.decode(body, WrappedResultResponse.serializer())
            val result: WrappedResponse<RedeemedOffersResponse> =
                when (ApiHelper.verify(wrapped, requestId).ordinal) {
                    0 -> try {
                        val data = wrapped.data
                        if (data == null) {
                            // A missing server code falls back to "508", and a missing message
                            // falls back to an empty string.
                            cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (data.lowercase(Locale.ENGLISH) == "null") {
                            cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (data.isBlank()) {
                            cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // keep the fresh answer for offline use
                            val cacheKey = ApiHelper.cacheTarget(endpoint, "")
                            // The body is stored only after its data decodes, so a decode failure
                            // leaves the cache as it was. Only verified, non-empty answers are
                            // ever stored.
                            val offers = repo.json.decode(
                                data,
                                RedeemedOffersResponse.serializer()
                            ) as RedeemedOffersResponse
                            // The whole body is stored, not just its data, because both cache
                            // helpers decode the stored text as WrappedResultResponse first.
                            if (cacheKey.isSecure) {
                                repo.cacheStore.saveSecure(cacheKey.key, body)
                            } else {
                                repo.cacheStore.save(cacheKey.key, body)
                            }
                            WrappedResponse(
                                offers,
                                endpoint,
                                wrapped.code,
                                wrapped.message
                            )
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                    }

                    // Verification result 1 is reported to analytics. Its code is fixed at "993",
                    // so the message is always the localized "Please Check your Internet" text.
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(endpoint)
                        val code = "993"
                        val message = if (code != "993" && code != "995") {
                            repo.json.decode("", ErrorResponse.serializer()).message
                        } else {
                            repo.localizer.text("Please Check your Internet")
                        }
                        lastCachedResult(code, message)
                    }

                    // Verification result 2 takes code "995" with the same localized message and
                    // no analytics call.
                    2 -> {
                        val code = "995"
                        val message = if (code != "993" && code != "995") {
                            repo.json.decode("", ErrorResponse.serializer()).message
                        } else {
                            repo.localizer.text("Please Check your Internet")
                        }
                        lastCachedResult(code, message)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            scope.send(SuccessResult(result))
        } catch (e: HttpRequestTimeoutException) {
            // The start time returned here is logged under code "994", while the sent result also
            // uses "994" with the generic localized message.
            val startTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestId)
            ApiHelper.logFailure(endpoint, startTime, CodeDescription("994", ao.l.t1(e.toString())), session)
            scope.send(
                ErrorResult(
                    cachedResult("994", repo.localizer.text("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: ConnectException) {
            val startTime = CommonHelpers.requestTime(e, "catch_", "Connection", requestId)
            // A refused connection is logged as "900", but the sent result uses "994", the same as
            // for timeouts.
            ApiHelper.logFailure(endpoint, startTime, CodeDescription("900", ao.l.t1(e.toString())), session)
            scope.send(
                ErrorResult(
                    cachedResult("994", repo.localizer.text("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: SocketTimeoutException) {
            val startTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestId)
            ApiHelper.logFailure(endpoint, startTime, CodeDescription("994", ao.l.t1(e.toString())), session)
            scope.send(
                ErrorResult(
                    cachedResult("994", repo.localizer.text("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: Exception) {
            // exceptionMessage may return null. The case-insensitive check for "504 Gateway" only
            // selects between codes "994" and "999", and both answers carry cached offers.
            val message = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                scope.send(
                    ErrorResult(
                        cachedResult("994", repo.localizer.text("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } else {
                scope.send(
                    ErrorResult(
                        cachedResult("999", repo.localizer.text("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            }
            // Logged after the result is sent, with the parsed requestId as the start time and
            // code "999" whichever branch sent.
            ApiHelper.logFailure(endpoint, requestId.toLong(), CodeDescription("999", ao.l.t1(e.toString())), session)
        }
    }

    // Wraps the cached offers (if any) with the given code and message.
    private fun lastCachedResult(code: String, message: String?): WrappedResponse<RedeemedOffersResponse> {
        // Unlike cachedResult, a failure to decode the cache or its data propagates to the caller.
        val cached = repo.json.decode(
            repo.cachedResponse(endpoint, "", RefreshMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val data = cached.data
        // Blank data counts as empty here, so for example data "  " gives a result without offers
        // rather than a decode attempt.
        return if (data != null && !data.isBlank()) {
            WrappedResponse(
                repo.json.decode(cached.data!!, RedeemedOffersResponse.serializer()) as RedeemedOffersResponse,
                endpoint,
                code,
                message
            )
        } else {
            WrappedResponse<RedeemedOffersResponse>(null, endpoint, code, message)
        }
    }

    // Same as above, but a broken cache never fails the call.
    private fun cachedResult(code: String, message: String?): WrappedResponse<RedeemedOffersResponse> {
        val cached = try {
            repo.json.decode(
                repo.cachedResponse(endpoint, "", RefreshMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // If the cache itself cannot be decoded, the result carries endpoint, code and message.
            return WrappedResponse(endpoint = endpoint, code = code, message = message)
        }
        return try {
            // Only null data is skipped. Blank data goes on to decoding, and if that throws, the
            // catch below handles it.
            if (cached.data == null) {
                WrappedResponse(endpoint = endpoint, code = code, message = message)
            } else {
                WrappedResponse(
                    repo.json.decode(cached.data!!, RedeemedOffersResponse.serializer()) as RedeemedOffersResponse,
                    endpoint,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // The code is kept but the exception text replaces the caller's message, so the caller
            // sees why the cached offers are missing.
            WrappedResponse(endpoint = endpoint, code = code, message = e.toString())
        }
    }
}
