/*
 * Submits onboarding question answers to a single endpoint and exposes the outcome as a cold Flow
 * that emits one wrapped result for each collection. When the device is offline, it skips the
 * network and emits an error built from the last cached response. When online, it encrypts and
 * signs the request and POSTs it. A signed 2xx reply is verified, and a good payload is written to
 * the cache. Every non-2xx status and every caught failure falls back to that same cache, so
 * callers may get stale data alongside an error code such as 900, 993, 994, 995 or 999.
 */
package app.login2

import answersubmit.QuestionSubmitRequest
import answersubmit.QuestionSubmitResponse
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import app.crypto.CryptoUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.biometric3.ApiHelper
import repository.RequestMode
import app.remote2.VerificationState
import question.QuestionSubmitModel
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.error.ErrorResult
import app.error.SuccessResult

/**
 * Wraps one answer submission. The repository supplies context, JSON codec, HTTP client, cache,
 * label tracker and logging. The session supplies the request model and a header model that each
 * collection overwrites with current AppSession values. The dispatcher turns the endpoint tag into
 * a full URL.
 */
class AnswerSubmitter(
        private val repository: ApiHelper,
        private val session: QuestionSubmitModel,
        private val dispatcher: Environment2
) {

    /**
     * A channelFlow is cold, so each collector triggers a fresh connectivity check and, if online,
     * a new POST. Each run sends exactly one ErrorResult or SuccessResult and then completes; an
     * exception outside the try, such as in the offline branch, ends the flow with that exception
     * instead.
     */
    val answers: Flow<Any> = channelFlow {
        // This tag is the URL path passed to resolveUrl, the cache key part, the endpoint field of
        // every result, and the analytics and log label.
        val apiTag = "3scale_onboarding/onboarding/validate/answers"
        // Checked before any request is built, so offline collection never touches the HTTP client
        // or mutates the session headers.
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // Offline - return cached response
            val jsonParser = repository.json
            // The cached entry is the full signed envelope body stored on a verified success,
            // which is why it is decoded as WrappedResultResponse first and its responseString
            // decoded again as the payload.
            val jsonElementCachedResponse = repository.getCachedResponse(
                    apiTag, "", RequestMode.NORMAL
            )
            // This decode sits outside the try below, so a parse failure here propagates to the
            // collector rather than producing a 999 result.
            val cachedResponse = jsonParser.decodeFromString(WrappedResultResponse.serializer(), jsonElementCachedResponse)
            // A non-blank cached payload is attached as data even though the result is an
            // ErrorResult, letting the UI show the last known answer together with the offline
            // message.
            if (!cachedResponse.responseString.isNullOrBlank()) {
                send(ErrorResult(
                        WrappedResponse(
                            data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                    cachedResponse.responseString!!),
                            endpoint = apiTag,
                            code = "900",
                            message = repository.tracker.getLabel("Please Check your Internet"))
                       )
                )
            } else {
                // No usable cache: the same 900 offline error is sent, but with null data.
                send(ErrorResult(
                        WrappedResponse<QuestionSubmitResponse>(
                                data = null,
                                endpoint = apiTag,
                                code = "900",
                                message = repository.tracker.getLabel("Please Check your Internet"))
                       )
                )
            }
            // Stops the producer so no network attempt follows the offline emission.
            return@channelFlow
        }

        // Only writes a debug log pair; it does not change the request flow.
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // Taken once and reused for the signature, the BaseRequest timestamp, response
        // verification and elapsed-time logging; these must all see the same string for
        // verifyResponse to match the request.
        val requestCreatedTime = System.currentTimeMillis().toString()
        try {
            val httpClient = repository.getHttpClient()
            val response = httpClient.request {
                method = HttpMethod.Post
                url {
                    // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host
                    // name only. The scheme is always HTTPS.
                    it.takeFrom(dispatcher.resolveUrl(apiTag))
                    it.protocol = URLProtocol.HTTPS
                }
                headers {
                    // The user_key header value is decrypted on every request and never stored in
                    // a field.
                    append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                val json = repository.json
                // The answer body is encoded from session.build() before the header model is
                // refreshed below, so the header values do not depend on this encoding.
                val request = json.encodeToString(session.build())
                session.requestHeadersModel.token = AppSession.token.trim()
                session.requestHeadersModel.primaryMsisdn = AppSession.primaryMsisdn.trim()
                session.requestHeadersModel.isGuest = AppSession.isGuest.trim()
                session.requestHeadersModel.network = AppSession.network.trim()
                session.requestHeadersModel.subscriberType = AppSession.subscriberType.trim()
                session.requestHeadersModel.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                session.requestHeadersModel.csvSegmentIds = AppSession.csvSegmentIds.trim()
                session.requestHeadersModel.segmentIds = AppSession.segmentIds.trim()
                session.requestHeadersModel.subToken = AppSession.subToken.trim()
                session.requestHeadersModel.fcmId = AppSession.fcmId.trim()
                session.requestHeadersModel.deviceId = AppSession.deviceId.trim()
                val headersEncryptionString = repository.json.encodeToString(session.requestHeadersModel.toRequestModel())
                // The plain request JSON and header JSON are combined into a single encrypted
                // body; the HMAC below is computed over this exact string.
                val encryptedBody = repository.buildRequestBody(request, headersEncryptionString)
                // The signature binds the timestamp to the encrypted body; BaseRequest carries the
                // same two values along with the signature.
                val hmac = ApiHelper.computeSignature(requestCreatedTime, encryptedBody)
                val baseRequest =  BaseRequest(hmac, encryptedBody,
                        requestCreatedTime)
                setBody(baseRequest)
                contentType(ContentType.Application.Json)
            }
            // The body is read as text before the status is checked so that it can be logged on
            // every path and parsed as either an error message or a signed envelope.
            val body = response.body<String>()
            DebugText.of("response_")
            repository.logApiResponse(body, apiTag,
                    requestCreatedTime, response, session)
            // isSuccess covers 200–299. Any other status, for example 404, gives code "404", and
            // its message is taken from the body as ErrorMessageResponse.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                // Codes 993 and 995 use the localized connectivity label instead of parsing the
                // body. For a 500 status the body must decode as ErrorMessageResponse; if it does
                // not, the exception reaches the generic catch and the result becomes 999.
                val message = if (code != "993" && code != "995") {
                    repository.json.decodeFromString<ErrorMessageResponse>(body).message
                } else {
                    repository.tracker.getLabel("Please Check your Internet")
                }
                // This cache read is not individually guarded; a decode failure here is also
                // handled by the generic catch with code 999.
                val cachedResponse = repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                        repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
                val result = if (!cachedResponse.responseString.isNullOrBlank()) {
                    WrappedResponse(
                            data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                    cachedResponse.responseString!!),
                            endpoint = apiTag, code = code, message = message)
                } else {
                    WrappedResponse<QuestionSubmitResponse>(
                            data = null, endpoint = apiTag, code = code, message = message)
                }
                send(ErrorResult(result))
            } else {
                // On 2xx the body is expected to be the signed envelope; verifyResponse checks it
                // against the request timestamp before anything is trusted or cached.
                val verifiedResponse = repository.json.decodeFromString(WrappedResultResponse.serializer(), body)
                // Only a response whose signature checks out is stored and returned
                val result: WrappedResponse<QuestionSubmitResponse> =
                        when (ApiHelper.verifyResponse(verifiedResponse, requestCreatedTime)) {
                    VerificationState.Verified -> try {
                        val data = verifiedResponse.responseString
                        // A literal "null" in any letter case, a blank string, or a missing
                        // responseString counts as no payload. For example, "NULL" leads to the
                        // cache fallback with the server code, or 508 if that is absent.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            val message = verifiedResponse.responseDesc ?: ""
                            val code = verifiedResponse.code ?: "508"
                            // Cache lookup is guarded here, so a missing or unreadable entry
                            // yields null instead of throwing out of the Verified branch.
                            val cached = try {
                                repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                                        repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
                            } catch (e: Exception) {
                                null
                            }
                            if (cached == null) {
                                // Without a cached entry the result carries only endpoint and
                                // code; the server's description is dropped on this path.
                                WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = code)
                            } else {
                                try {
                                    if (cached.responseString == null) {
                                        WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = code, message = message)
                                    } else {
                                        WrappedResponse(
                                                data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                                        cached.responseString!!),
                                                endpoint = apiTag, code = code, message = message)
                                    }
                                } catch (e: Exception) {
                                    // A cached payload that fails to decode is reported with the
                                    // exception text as the message rather than failing the flow.
                                    WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = code, message = e.toString())
                                }
                            }
                        } else {
                            // The whole envelope body, not just the payload, is stored, which
                            // matches how every reader decodes the cache as WrappedResultResponse.
                            // update or insert is chosen by whether an entry already exists for
                            // this key.
                            val cacheEntry = ApiHelper.cacheEntryFor(apiTag, "")
                            if (cacheEntry.exists) {
                                repository.getCache().update(cacheEntry.key, body)
                            } else {
                                repository.getCache().insert(cacheEntry.key, body)
                            }
                            // If the payload fails to decode here, the cache has already been
                            // written with this body; control then moves to the catch below, which
                            // builds the result from that cache.
                            WrappedResponse(
                                    data = repository.json.decodeFromString<QuestionSubmitResponse>(data),
                                    endpoint = apiTag,
                                    code = verifiedResponse.code,
                                    message = verifiedResponse.responseDesc)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        // Same fallback as the empty-payload case: server description and code
                        // (default 508) plus the cached payload when it can be decoded.
                        val message = verifiedResponse.responseDesc ?: ""
                        val code = verifiedResponse.code ?: "508"
                        val cached = try {
                            repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                                    repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
                        } catch (e: Exception) {
                            null
                        }
                        if (cached == null) {
                            WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = code)
                        } else {
                            try {
                                if (cached.responseString == null) {
                                    WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = code, message = message)
                                } else {
                                    WrappedResponse(
                                            data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                                    cached.responseString!!),
                                            endpoint = apiTag, code = code, message = message)
                                }
                            } catch (e: Exception) {
                                WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = code, message = e.toString())
                            }
                        }
                    }
                    VerificationState.NotVerified -> {
                        DebugText.of("NotVerified_")
                        // An unverified signature is reported to analytics under the endpoint tag
                        // and is never written to the cache.
                        AnalyticsTracker.track(apiTag)
                        // Because the code is fixed at 993, the condition below is false and the
                        // message is always the localized connectivity label.
                        val code = "993"
                        val message = if (code != "993" && code != "995") {
                            repository.json.decodeFromString<ErrorMessageResponse>("").message
                        } else {
                            repository.tracker.getLabel("Please Check your Internet")
                        }
                        // This cache read is not guarded, so an unreadable entry throws to the
                        // generic catch, which sends an ErrorResult with 999 instead of this
                        // SuccessResult.
                        val cachedResponse = repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                                repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
                        if (!cachedResponse.responseString.isNullOrBlank()) {
                            WrappedResponse(
                                    data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cachedResponse.responseString!!),
                                    endpoint = apiTag, code = code, message = message)
                        } else {
                            WrappedResponse<QuestionSubmitResponse>(data = null, endpoint = apiTag, code = code, message = message)
                        }
                    }
                    VerificationState.ResponseIsEmpty -> {
                        // The fixed code 995 likewise selects the connectivity label; the cache
                        // fallback mirrors the NotVerified branch.
                        val code = "995"
                        val message = if (code != "993" && code != "995") {
                            repository.json.decodeFromString<ErrorMessageResponse>("").message
                        } else {
                            repository.tracker.getLabel("Please Check your Internet")
                        }
                        val cachedResponse = repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                                repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
                        if (!cachedResponse.responseString.isNullOrBlank()) {
                            WrappedResponse(
                                    data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cachedResponse.responseString!!),
                                    endpoint = apiTag, code = code, message = message)
                        } else {
                            WrappedResponse<QuestionSubmitResponse>(data = null, endpoint = apiTag, code = code, message = message)
                        }
                    }
                }
                send(SuccessResult(result))
            }
        } catch (ex: HttpRequestTimeoutException) {
            // Elapsed time is derived from the exception and the creation timestamp, then logged
            // with code 994 before the result is built.
            val timeSpentTime = CommonHelpers.requestTime(ex, "catch_", "HttpRequestTimeoutException", requestCreatedTime)
            val descriptionData = ao.l.t1(ex.toString())
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("994", descriptionData), session)
            val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            val cached = try {
                repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                        repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
            } catch (e: Exception) {
                null
            }
            // Every timeout and connection failure branch builds its result the same way: a
            // guarded cache read, then data from cache when present and decodable, with the
            // generic error label as the message.
            val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994")
            } else {
                try {
                    if (cached.responseString == null) {
                        WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = message)
                    } else {
                        WrappedResponse(
                                data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                        cached.responseString!!),
                                endpoint = apiTag, code = "994", message = message)
                    }
                } catch (e: Exception) {
                    WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = e.toString())
                }
            }
            send(ErrorResult(result))

        } catch (ex: ConnectException) {
            val timeSpentTime = CommonHelpers.requestTime(ex, "catch_", "Connection", requestCreatedTime)
            val descriptionData = ao.l.t1(ex.toString())
            // The connection failure is logged with 900, while the result sent below carries 994,
            // the same code the timeout branches use.
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("900", descriptionData), session)
            val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            val cached = try {
                repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                        repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
            } catch (e: Exception) {
                null
            }
            val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994")
            } else {
                try {
                    if (cached.responseString == null) {
                        WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = message)
                    } else {
                        WrappedResponse(
                                data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                        cached.responseString!!),
                                endpoint = apiTag, code = "994", message = message)
                    }
                } catch (e: Exception) {
                    WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = e.toString())
                }
            }
            send(ErrorResult(result))
        } catch (eex: SocketTimeoutException) {
            // This catches socket-level timeouts, which are separate from the Ktor request timeout
            // handled above; the outcome is the same 994 result.
            val timeSpentTime = CommonHelpers.requestTime(eex, "catch_", "SocketTimeoutException", requestCreatedTime)
            val descriptionData = ao.l.t1(eex.toString())
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("994", descriptionData), session)
            val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            val cached = try {
                repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                        repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
            } catch (e: Exception) {
                null
            }
            val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994")
            } else {
                try {
                    if (cached.responseString == null) {
                        WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = message)
                    } else {
                        WrappedResponse(
                                data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                        cached.responseString!!),
                                endpoint = apiTag, code = "994", message = message)
                    }
                } catch (e: Exception) {
                    WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = e.toString())
                }
            }
            send(ErrorResult(result))
        } catch (ex: Exception) {
            // Any other exception, including body or cache decode failures inside the try, ends up
            // here.
            val errorDesc = CommonHelpers.exceptionMessage(ex, "catch_", "Exception")
            // The 504 special case fires only when the tag equals the payment endpoint string; for
            // this class's onboarding tag the else branch runs, giving code 999.
            if (errorDesc != null && errorDesc.startsWith("504 Gateway", ignoreCase = true)
                    && apiTag == "3scale_payment/payment/epayment/wallet/payment") {
                val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
                val cached = try {
                    repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                            repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
                } catch (e: Exception) {
                    null
                }
                val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                    WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994")
                } else {
                    try {
                        if (cached.responseString == null) {
                            WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = message)
                        } else {
                            WrappedResponse(
                                    data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cached.responseString!!),
                                    endpoint = apiTag, code = "994", message = message)
                        }
                    } catch (e: Exception) {
                        WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "994", message = e.toString())
                    }
                }
                send(ErrorResult(result))
            } else {
                val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
                val cached = try {
                    repository.json.decodeFromString(WrappedResultResponse.serializer(), 
                            repository.getCachedResponse(apiTag, "", RequestMode.NORMAL))
                } catch (e: Exception) {
                    null
                }
                // Identical cache fallback to the other branches, but with code 999.
                val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                    WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "999")
                } else {
                    try {
                        if (cached.responseString == null) {
                            WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "999", message = message)
                        } else {
                            WrappedResponse(
                                    data = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cached.responseString!!),
                                    endpoint = apiTag, code = "999", message = message)
                        }
                    } catch (e: Exception) {
                        WrappedResponse<QuestionSubmitResponse>(endpoint = apiTag, code = "999", message = e.toString())
                    }
                }
                send(ErrorResult(result))
            }
            val timeSpentTime = requestCreatedTime.toLong()
            val descriptionData = ao.l.t1(ex.toString())
            // Logging happens after the result has been sent, so the collector receives the 999
            // result before this call runs.
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("999", descriptionData), session)
        }
    }
}
