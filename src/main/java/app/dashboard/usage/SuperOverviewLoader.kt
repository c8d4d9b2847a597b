/*
 * Fetches the super overview payload for the dashboard and hands each outcome to l, wrapped in a
 * SuccessResult or ErrorResult. With no network it replays the cached envelope under code 900.
 * When AppUtils.isTrueConfig() holds it emits an empty payload under code 992. Otherwise it builds
 * a signed request from the view model's users and session settings, sends it, verifies the reply
 * and caches the verified body. Error and unverified paths go through cachedResponse or
 * cachedFallback, which read the cache with the same endpoint arguments, so they can carry the
 * last stored payload.
 */
package app.dashboard.usage

import go.l
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import io.ktor.client.plugins.HttpRequestTimeoutException
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult
import app.settings.BaseRequest
import app.superview.SuperViewResponse
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.typeOf

/**
 * apiHelper supplies JSON, cache, HTTP client, logging and signing; viewModel supplies the request
 * body and has its settings overwritten on every online call.
 */
class SuperOverviewLoader(
    private val apiHelper: ApiHelper,
    private val viewModel: SuperViewModel,
    private val environment: Environment2
) {

    /**
     * An extension on ProducerScope, so it must run inside a producer coroutine; each branch
     * passes one result to l before the function ends, and only CancellationException is rethrown.
     */
    suspend fun kotlinx.coroutines.channels.ProducerScope<Any?>.load() {

        val endpoint = "3scale_super_overview/superoverview/get"

        // The connectivity check comes first, so the offline path never builds a client or a
        // signature.
        val networkCheck = AppUtils.isNetworkConnected(apiHelper.context)

        if (!networkCheck) {
            val cachedEnvelope = apiHelper.json.decode<WrappedResultResponse>(
                apiHelper.getCachedResponse(endpoint, "", ScreenMode.NORMAL)
            )
            val envelopeString = cachedEnvelope.responseString
            // A null or blank cached body still yields code 900, only with null data, and the
            // result is an ErrorResult even when stale data is attached.
            val wrappedResponseRefactored = if (!envelopeString.isNullOrBlank()) {
                val cached = apiHelper.json.decode<SuperViewResponse>(envelopeString)
                WrappedResponse(cached, endpoint, "900", apiHelper.tracker.localized("Please Check your Internet"))
            } else {
                WrappedResponse(data = null, endpoint, "900", apiHelper.tracker.localized("Please Check your Internet"))
            }
            l(ErrorResult(wrappedResponseRefactored))
            return
        } else {
            if (AppUtils.isTrueConfig()) {
                // "{}" decodes to a SuperViewResponse built from its defaults, reported as a
                // success with code 992 and no request sent.
                val hunResponse = apiHelper.json.decode<SuperViewResponse>("{}")

                l(
                    SuccessResult(
                        WrappedResponse(hunResponse, endpoint, "992")
                    )
                )
                return
            }

            // This single millisecond string is used for the signature, the response verification
            // and every log call, so signing and verifying see the same value.
            val ts = System.currentTimeMillis().toString()

            try {
                val config2 = jd.b_2.O()
                val httpClient2 = apiHelper.httpClient()

                val reqBuilder = hm.c_2()
                reqBuilder.c(config2)
                val urlBuilder = reqBuilder.a
                urlBuilder.d(environment.resolveUrl(endpoint))
                urlBuilder.f(lm.a0_2.C)

                // The user_key header value is decrypted at call time.
                val key = CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                reqBuilder.c.D("user_key", key)

                // The users object is encoded before the settings are refreshed, so only the
                // headers below depend on AppSession.
                val originalEntity = viewModel.users
                val jsonPayload = apiHelper.json.encode(originalEntity)
                // These writes land on the shared view model, so the session values persist there
                // after the call.
                viewModel.settings.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                viewModel.settings.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                viewModel.settings.isGuest = AppSession.getIsGuest().trim()
                viewModel.settings.language = AppSession.getSavedLanguage().trim()
                viewModel.settings.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                viewModel.settings.token = AppSession.getToken().trim()
                viewModel.settings.subToken = AppSession.getSubToken().trim()
                viewModel.settings.subscriberType = AppSession.getSubscriberType().trim()
                viewModel.settings.network = AppSession.getNetwork().trim()
                viewModel.settings.fcmId = AppSession.getFcmId().trim()
                viewModel.settings.clientInfo = AppSession.getClientInfo().trim()

                val settingsJson = apiHelper.json.encode(viewModel.settings.requestHeaders)
                val bodyStr = apiHelper.buildRequestBody(jsonPayload, settingsJson)
                // The signature covers the timestamp plus the exact body string that goes into
                // BaseRequest, so the body must not change after this point.
                val signature = ApiHelper.computeSignature(ts, bodyStr)
                val baseRequest = BaseRequest(signature, bodyStr, ts)
                reqBuilder.a(baseRequest)

                // The body type is optional; it stays null when it can't be resolved
                val bodyType = try {
                    typeOf<BaseRequest>()
                } catch (e: Throwable) {
                    null
                }
                reqBuilder.b(io.ktor.util.reflect.TypeInfo(BaseRequest::class, bodyType))
                val contentType = lm.b_2.a()
                reqBuilder.builder.contentType(contentType)
                val caller = im.i_2(reqBuilder, httpClient2)
                val rawResponse: im.c_2 = caller.b()

                val call = rawResponse.b()
                val responseType = try {
                    typeOf<String>()
                } catch (e: Throwable) {
                    null
                }
                // The body is read as raw text so it can be logged and cached unchanged before any
                // decoding.
                val responseStr = call.a(io.ktor.util.reflect.TypeInfo(String::class, responseType)) as String
                // Logging happens before the status check, so non-2xx replies are logged too.
                apiHelper.logApiResponse(responseStr, endpoint, ts, rawResponse, viewModel)
                val status = rawResponse.g()

                // isSuccess is true for status values 200 through 299.
                if (status.status.isSuccess()) {
                    val envelope = apiHelper.json.decode<WrappedResultResponse>(responseStr)

                    // 0 = verified; 1 and 2 fall back to the cached payload with codes 993 and 995
                    val finalResponse: WrappedResponse<SuperViewResponse?> =
                        when (ApiHelper.verifyResponse(envelope, ts).ordinal) {
                            0 -> try {
                                val responseString = envelope.responseString
                                // The "null" check is case-insensitive, so a body of "NULL" is
                                // treated as empty and sent to the cache fallback with the
                                // envelope's code, or 508 when it has none.
                                if (responseString == null ||
                                    responseString.lowercase(Locale.ENGLISH) == "null" ||
                                    responseString.isBlank()
                                ) {
                                    val message = envelope.responseMessage ?: ""
                                    val code = envelope.responseCode ?: "508"
                                    cachedFallback(endpoint, code, message)
                                } else {
                                    // The whole envelope text is cached, not the inner string,
                                    // which matches how reads decode a WrappedResultResponse
                                    // first; isSecure chooses putSecure over put.
                                    val cacheEntry = ApiHelper.cacheEntry(endpoint, "")
                                    if (cacheEntry.isSecure) {
                                        apiHelper.responseCache.putSecure(cacheEntry.key, responseStr)
                                    } else {
                                        apiHelper.responseCache.put(cacheEntry.key, responseStr)
                                    }
                                    // If this decode fails, the cache already holds the new body,
                                    // so the fallback at the catch reads it back; a second failure
                                    // there gives null data and the exception text as the message.
                                    WrappedResponse(
                                        apiHelper.json.decode<SuperViewResponse>(responseString),
                                        endpoint,
                                        envelope.responseCode,
                                        envelope.responseMessage
                                    )
                                }
                            } catch (e: Exception) {
                                val message = envelope.responseMessage ?: ""
                                val code = envelope.responseCode ?: "508"
                                cachedFallback(endpoint, code, message)
                            }
                            1 -> {
                                AnalyticsTracker.track(endpoint)
                                // cachedResponse does not catch, so an unreadable cache here
                                // escapes to the generic catch and becomes 999.
                                cachedResponse(endpoint, "993", apiHelper.tracker.localized("Please Check your Internet"))
                            }
                            2 -> cachedResponse(endpoint, "995", apiHelper.tracker.localized("Please Check your Internet"))
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // This is a SuccessResult even when the data came from the cache fallback;
                    // only the code tells the cases apart.
                    l(SuccessResult(finalResponse))

                } else {
                    val scheme = status.a().toString()

                    // For 993 or 995 the localized internet message is used; otherwise the message
                    // is parsed from a WrappedResponseError body, and an unparsable body gives
                    // null.
                    val msg = if (scheme != "993" && scheme != "995") {
                        runCatching { apiHelper.json.decode<WrappedResponseError>(responseStr).message }.getOrNull()
                    } else {
                        apiHelper.tracker.localized("Please Check your Internet")
                    }
                    l(ErrorResult(cachedResponse(endpoint, scheme, msg)))
                }

            } catch (ex: HttpRequestTimeoutException) {
                // The start timestamp in milliseconds is passed here, not a measured duration.
                val elapsed = ts.toLong()
                val ste = ex.toString().trim()
                ApiHelper.logApiCall(endpoint, elapsed, CodeDescription("994", ste), viewModel)

                l(
                    ErrorResult(
                        cachedFallback(endpoint, "994", apiHelper.tracker.localized("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } catch (ex: ConnectException) {
                val elapsed = ts.toLong()
                val ste = ex.toString().trim()
                // A refused connection is logged with 900 but reported to l with 994, the same as
                // the timeouts.
                ApiHelper.logApiCall(endpoint, elapsed, CodeDescription("900", ste), viewModel)
                l(
                    ErrorResult(
                        cachedFallback(endpoint, "994", apiHelper.tracker.localized("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } catch (ex: SocketTimeoutException) {
                val elapsed = ts.toLong()
                val ste = ex.toString().trim()
                ApiHelper.logApiCall(endpoint, elapsed, CodeDescription("994", ste), viewModel)

                l(
                    ErrorResult(
                        cachedFallback(endpoint, "994", apiHelper.tracker.localized("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } catch (ex: CancellationException) {
                // This catch must stay above the Exception catch, because CancellationException is
                // an Exception and would otherwise be swallowed and reported as 999.
                throw ex
            } catch (ex: Exception) {
                val rawErrorMsg = ex.message
                if (rawErrorMsg != null && rawErrorMsg.contains("504 Gateway", ignoreCase = true) &&
                    endpoint == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    l(
                        ErrorResult(
                            cachedFallback(endpoint, "994", apiHelper.tracker.localized("COMMON_SCREEN_lbl_something_wrong"))
                        )
                    )
                } else {
                    // Every other failure lands here, including cache decode errors from
                    // cachedResponse and unmatched verification results.
                    l(
                        ErrorResult(
                            cachedFallback(endpoint, "999", apiHelper.tracker.localized("COMMON_SCREEN_lbl_something_wrong"))
                        )
                    )
                }
                // Unlike the other catches, this one logs after emitting the result.
                val parsedLongVal = ts.toLong()
                val trimmed = ex.toString().trim()
                ApiHelper.logApiCall(endpoint, parsedLongVal, CodeDescription("999", trimmed), viewModel)
            }
        }
    }

    // Wraps the cached payload of the endpoint; data is null when nothing usable is cached
    private fun cachedResponse(endpoint: String, code: String, message: String?): WrappedResponse<SuperViewResponse?> {
        val storedEnvelope = apiHelper.json.decode<WrappedResultResponse>(
            apiHelper.getCachedResponse(endpoint, "", ScreenMode.NORMAL)
        )
        val storedString = storedEnvelope.responseString
        // A null or blank stored string gives null data; decode errors are not caught and pass to
        // the caller.
        return if (!storedString.isNullOrBlank()) {
            WrappedResponse(
                apiHelper.json.decode<SuperViewResponse>(storedEnvelope.responseString!!),
                endpoint,
                code,
                message
            )
        } else {
            WrappedResponse(data = null, endpoint, code, message)
        }
    }

    // Like cachedResponse, but failures while reading the cache end in a response without data
    private fun cachedFallback(endpoint: String, code: String, message: String?): WrappedResponse<SuperViewResponse?> {
        // If the cache can't be read, the response carries the message without data.
        val storedEnvelope = try {
            apiHelper.json.decode<WrappedResultResponse>(
                apiHelper.getCachedResponse(endpoint, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // The early return leaves the whole function from inside the try expression, keeping
            // the caller's code and message.
            return WrappedResponse(data = null, endpoint, code, message)
        }
        return try {
            // Only null is checked here, so a blank stored string goes to the decoder, and a
            // decode error is handled by the catch below.
            if (storedEnvelope.responseString == null) {
                WrappedResponse(data = null, endpoint, code, message)
            } else {
                WrappedResponse(
                    apiHelper.json.decode<SuperViewResponse>(storedEnvelope.responseString!!),
                    endpoint,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // The code is kept, but the message becomes the exception text instead of the message
            // that was passed in.
            WrappedResponse(data = null, endpoint, code, e.toString())
        }
    }
}
