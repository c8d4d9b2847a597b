package app.dailyreward

import header.DeviceHeader
import header.SignedRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.channels.ProducerScope
import log.LogText
import log.RequestLogger
import loyaltypoints.RedeemPointsRequest
import loyaltypoints.RedeemedOffersResponse
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.biometric3.ApiHelper
import repository.RefreshType
import session.HeadersBuilder
import state.ErrorResult
import state.SuccessResult
import util.AppUtils
import util.VerificationTracker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

class RedeemOfferCoroutine(
    private val repo: ApiHelper,
    private val session: HeadersBuilder,
    private val offerRequest: Environment2
) {
    private val endpoint = "3scale_loyalty_points/loyaltyPoints/points/redeemOffer"

    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // Offline, no request is made. The result is always an ErrorResult with code "900", even
        // when cached offers are attached.
        if (!AppUtils.isNetworkConnected(repo.getContext())) {
            // offline: answer with the last cached offers, if any
            val cached = repo.getJson().decode(
                repo.getCachedResponse(endpoint, "", RefreshType.NORMAL),
                WrappedResponse.serializer()
            )
            val data = cached.data
            val result = if (data != null && !data.isBlank()) {
                val dataJson = repo.getJson()
                WrappedResultResponse(
                    dataJson.decode(
                        RequestLogger.requireData(cached, dataJson),
                        RedeemedOffersResponse.serializer()
                    ) as RedeemedOffersResponse,
                    endpoint,
                    "900",
                    repo.getStringResolver().resolve("Please Check your Internet")
                )
            } else {
                WrappedResultResponse<RedeemedOffersResponse>(
                    null,
                    endpoint,
                    "900",
                    repo.getStringResolver().resolve("Please Check your Internet")
                )
            }
            scope.send(ErrorResult(result))
            return
        }

        // When this config holds, no request is sent. An empty JSON object is decoded and returned
        // as a success with code "992".
        if (AppUtils.isTrueConfig()) {
            val fake = RequestLogger.mockJson("HUN_", "_HUN_", repo)
                .decode("{}", RedeemedOffersResponse.serializer()) as RedeemedOffersResponse
            scope.send(SuccessResult(WrappedResultResponse(fake, endpoint, "992")))
            return
        }

        // The millisecond timestamp is the request id for signing and verification, and line 224
        // parses it back with toLong as the start time, so it must stay a plain number.
        val requestId = System.currentTimeMillis().toString()
        try {
            val client = repo.getClient()
            val builder = HttpRequestBuilder()
            builder.method = jd.b_2.O()
            builder.url { offerRequest.applyTo(builder) }
            val requestJson = repo.getJson().encode(
                RedeemPointsRequest.serializer(),
                session.getRequestBody() as RedeemPointsRequest
            )
            // The device headers must be filled before line 100, because the payload encodes them
            // at that point.
            session.getDeviceHeaders().setLanguage(DeviceInfo.getLanguage().trim())
            session.getDeviceHeaders().setLatitude(DeviceInfo.getLatitude().trim())
            session.getDeviceHeaders().setDeviceId(DeviceInfo.getDeviceId().trim())
            session.getDeviceHeaders().setDeviceModel(DeviceInfo.getDeviceModel().trim())
            session.getDeviceHeaders().setPlatform(DeviceInfo.getPlatform().trim())
            session.getDeviceHeaders().setTimezone(DeviceInfo.getTimezone().trim())
            session.getDeviceHeaders().setOsVersion(DeviceInfo.getOsVersion().trim())
            session.getDeviceHeaders().setDeviceType(DeviceInfo.getDeviceType().trim())
            session.getDeviceHeaders().setAppVersion(DeviceInfo.getAppVersion().trim())
            session.getDeviceHeaders().setLongitude(DeviceInfo.getLongitude().trim())
            session.getDeviceHeaders().setChannel(DeviceInfo.getChannel().trim())
            val payload = repo.buildPayload(
                requestJson,
                repo.getJson().encode(DeviceHeader.serializer(), session.getDeviceHeaders().toDeviceHeader())
            )
            // The signature covers this payload and requestId; the same requestId goes into
            // SignedRequest and into ApiHelper.verify, so it must not change between these steps.
            val signature = ApiHelper.sign(requestId, payload)
            builder.setBody(SignedRequest(signature, payload, requestId))
            builder.contentType(lm.b_2.a())
            val response = HttpStatement(builder, client).execute()
            val body: String = response.body()
            LogText.message("response_")
            repo.logResponse(body, endpoint, requestId, response, session)

            // For non-2xx statuses, the code is the numeric status as text, e.g. 404 gives "404".
            // A body that does not decode as WrappedResponseError throws into the generic catch.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                val message = if (code != "993" && code != "995") {
                    repo.getJson().decode(body, WrappedResponseError.serializer()).message
                } else {
                    repo.getStringResolver().resolve("Please Check your Internet")
                }
                // lastCachedResult can throw on an undecodable cache; here and in the branches
                // below, that lands in the generic catch and yields "999".
                scope.send(ErrorResult(lastCachedResult(code, message)))
                return
            }

            val wrapped = repo.getJson().decode(body, WrappedResponse.serializer())
            val result: WrappedResultResponse<RedeemedOffersResponse> =
                when (ApiHelper.verify(wrapped, requestId).ordinal) {
                    // A data field that is null, the text "null" in any letter case, or blank
                    // falls back to the cache, with the server code or "508".
                    0 -> try {
                        val data = wrapped.data
                        if (data == null) {
                            cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (data.lowercase(Locale.ENGLISH) == "null") {
                            cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (data.isBlank()) {
                            cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // keep the fresh answer for offline use
                            val cacheKey = ApiHelper.cacheKey(endpoint, "")
                            // The body is stored before it is decoded, so a decode failure below
                            // still leaves it in the cache. Only verified, non-empty answers are
                            // ever stored.
                            if (cacheKey.isSecure()) {
                                repo.getCache().putSecure(cacheKey.getKey(), body)
                            } else {
                                repo.getCache().put(cacheKey.getKey(), body)
                            }
                            WrappedResultResponse(
                                repo.getJson().decode(
                                    data,
                                    RedeemedOffersResponse.serializer()
                                ) as RedeemedOffersResponse,
                                endpoint,
                                wrapped.code,
                                wrapped.message
                            )
                        }
                    } catch (e: Exception) {
                        e.toString()
                        LogText.tagged("catch_", "Verified")
                        cachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                    }

                    1 -> {
                        LogText.message("NotVerified_")
                        VerificationTracker.onUnverified(endpoint)
                        // Because the code is fixed, the condition always takes the
                        // localized-message branch.
                        val code = "993"
                        val message = if (code != "993" && code != "995") {
                            repo.getJson().decode("", WrappedResponseError.serializer()).message
                        } else {
                            repo.getStringResolver().resolve("Please Check your Internet")
                        }
                        lastCachedResult(code, message)
                    }

                    2 -> {
                        val code = "995"
                        val message = if (code != "993" && code != "995") {
                            repo.getJson().decode("", WrappedResponseError.serializer()).message
                        } else {
                            repo.getStringResolver().resolve("Please Check your Internet")
                        }
                        lastCachedResult(code, message)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            // Unverified answers ("993", "995") are still sent as SuccessResult, carrying cached
            // offers if any.
            scope.send(SuccessResult(result))
        } catch (e: HttpRequestTimeoutException) {
            val startTime = RequestLogger.requestTimeoutStart(e, "catch_", "HttpRequestTimeoutException", requestId)
            ApiHelper.logFailure(endpoint, startTime, CodeDescription("994", ao.l.t1(e.toString())), session)
            scope.send(
                ErrorResult(
                    cachedResult("994", repo.getStringResolver().resolve("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: ConnectException) {
            // The failure is logged with "900", but the caller receives "994", the same code as
            // the timeout cases.
            val startTime = RequestLogger.connectionFailureStart(e, "catch_", "Connection", requestId)
            ApiHelper.logFailure(endpoint, startTime, CodeDescription("900", ao.l.t1(e.toString())), session)
            scope.send(
                ErrorResult(
                    cachedResult("994", repo.getStringResolver().resolve("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: SocketTimeoutException) {
            val startTime = RequestLogger.socketTimeoutStart(e, "catch_", "SocketTimeoutException", requestId)
            ApiHelper.logFailure(endpoint, startTime, CodeDescription("994", ao.l.t1(e.toString())), session)
            scope.send(
                ErrorResult(
                    cachedResult("994", repo.getStringResolver().resolve("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: Exception) {
            // This catch takes every remaining failure, including decode errors and the
            // NoWhenBranchMatchedException thrown above.
            val message = RequestLogger.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                scope.send(
                    ErrorResult(
                        cachedResult("994", repo.getStringResolver().resolve("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } else {
                scope.send(
                    ErrorResult(
                        cachedResult("999", repo.getStringResolver().resolve("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            }
            // This failure is logged only after the error is sent, using the parsed requestId as
            // the start time.
            ApiHelper.logFailure(endpoint, requestId.toLong(), CodeDescription("999", ao.l.t1(e.toString())), session)
        }
    }

    // Wraps the cached offers (if any) with the given code and message.
    private fun lastCachedResult(code: String, message: String?): WrappedResultResponse<RedeemedOffersResponse> {
        val cached = repo.getJson().decode(
            repo.getCachedResponse(endpoint, "", RefreshType.NORMAL),
            WrappedResponse.serializer()
        )
        val data = cached.data
        // Blank cached data counts as no data here. Unlike cachedResult, a failed decode throws to
        // the caller.
        return if (data != null && !data.isBlank()) {
            WrappedResultResponse(
                repo.getJson().decode(cached.data!!, RedeemedOffersResponse.serializer()) as RedeemedOffersResponse,
                endpoint,
                code,
                message
            )
        } else {
            WrappedResultResponse(null, endpoint, code, message)
        }
    }

    // Same as above, but a broken cache never fails the call.
    private fun cachedResult(code: String, message: String?): WrappedResultResponse<RedeemedOffersResponse> {
        val cached = try {
            repo.getJson().decode(
                repo.getCachedResponse(endpoint, "", RefreshType.NORMAL),
                WrappedResponse.serializer()
            )
        } catch (e: Exception) {
            // If the cache itself cannot be decoded, the result carries only endpoint and code,
            // and the message is dropped.
            return WrappedResultResponse(endpoint = endpoint, code = code)
        }
        return try {
            // Only null is checked here, so blank cached data reaches the decoder and ends in the
            // catch below.
            if (cached.data == null) {
                WrappedResultResponse(endpoint = endpoint, code = code, message = message)
            } else {
                WrappedResultResponse(
                    repo.getJson().decode(cached.data!!, RedeemedOffersResponse.serializer()) as RedeemedOffersResponse,
                    endpoint,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // A failed decode of the cached data replaces the message with the exception text.
            WrappedResultResponse(endpoint = endpoint, code = code, message = e.toString())
        }
    }
}
