package app.login2

import answersubmit.QuestionSubmitRequest
import answer.QuestionSubmitResponse
import appstate.AppUtils
import common.CacheManager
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
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import log.Logger
import app.biometric3.ApiHelper
import network.CacheMode
import network.VerificationStatus
import question.QuestionSubmitModel
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import remote.ErrorMessageResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import result.ErrorResult
import result.SuccessResult
import util.checkStrings
import util.describeError
import util.parseLongFromError
import util.parseLongFromTimeout
import util.parseLongValue

class AnswerSubmitter(
        private val repository: ApiHelper,
        private val session: QuestionSubmitModel,
        private val dispatcher: Environment2
) {

    /**
     * A cold flow: each collection sends the request again. Each run emits one result, except when
     * the offline cache decode throws.
     */
    val answers: Flow<Any> = channelFlow {
        val apiTag = "3scale_onboarding/onboarding/validate/answers"
        // When offline, no request is sent and the result is built from the cache with code 900.
        // This decode sits outside the try below, so an unreadable cache entry ends the flow with
        // an exception.
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // Offline - return cached response
            val jsonParser = repository.json
            val jsonElementCachedResponse = repository.getCachedResponse(
                    apiTag, "", CacheMode.NORMAL
            )
            val cachedResponse = jsonParser.decodeFromString<WrappedResultResponse>(jsonElementCachedResponse)
            if (!cachedResponse.responseString.isNullOrBlank()) {
                send(ErrorResult(
                        WrappedResponse(
                            answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                    cachedResponse.responseString!!),
                            request = apiTag,
                            code = "900",
                            description = repository.tracker.getDescription("Please Check your Internet"))
                       )
                )
            } else {
                send(ErrorResult(
                        WrappedResponse<QuestionSubmitResponse>(
                                answerSubmitResponse = null,
                                request = apiTag,
                                code = "900",
                                description = repository.tracker.getDescription("Please Check your Internet"))
                       )
                )
            }
            // Ends the flow after its single offline emission, so the network path never runs.
            return@channelFlow
        }

        if (AppUtils.isTrueConfig()) {
            checkStrings("HUN_", "_Skip_")
        }
        // Captured once before the request: the same string is signed, sent as requestTime, passed
        // to verifyResponse and used by the catch blocks to work out elapsed time. Giving them
        // different values would break response verification.
        val requestCreatedTime = System.currentTimeMillis().toString()
        try {
            val httpClient = repository.getConfig()
            val response = httpClient.request {
                method = HttpMethod.Post
                url {
                    // resolveUrl supplies only the host, and the scheme is always HTTPS.
                    it.host = dispatcher.resolveUrl(apiTag)
                    it.protocol = URLProtocol.HTTPS
                }
                headers {
                    // The key is decrypted on every request, so it is never held as plain text in
                    // a field.
                    append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                val json = repository.json
                // session.answer must be a QuestionSubmitRequest. Any other type throws here and
                // is reported as 999.
                val request = json.encodeToString(session.answer as QuestionSubmitRequest)
                // Every session field is trimmed into headerInfo before requestHeaders is encoded
                // below. Moving these assignments after that encoding would send stale header
                // values.
                session.headerInfo.token = AppSession.token.trim()
                session.headerInfo.primaryMsisdn = AppSession.primaryMsisdn.trim()
                session.headerInfo.isGuest = AppSession.isGuest.trim()
                session.headerInfo.network = AppSession.network.trim()
                session.headerInfo.subscriberType = AppSession.subscriberType.trim()
                session.headerInfo.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                session.headerInfo.csvSegmentIds = AppSession.csvSegmentIds.trim()
                session.headerInfo.segmentIds = AppSession.segmentIds.trim()
                session.headerInfo.subToken = AppSession.subToken.trim()
                session.headerInfo.fcmId = AppSession.fcmId.trim()
                session.headerInfo.deviceId = AppSession.deviceId.trim()
                val headersEncryptionString = repository.json.encodeToString(session.headerInfo.requestHeaders)
                // The headers travel inside the encrypted body, and the signature is computed over
                // that encrypted text rather than over the plain request.
                val encryptedBody = repository.buildRequestBody(request, headersEncryptionString)
                val hmac = ApiHelper.computeSignature(requestCreatedTime, encryptedBody)
                val baseRequest =  BaseRequest(hmac = hmac,encryptRequest = encryptedBody,
                        requestTime = requestCreatedTime)
                setBody(baseRequest)
                contentType(ContentType.Application.Json)
            }
            // The body is read once as text so it can be logged and then reused by both the error
            // path and the success path.
            val body = response.body<String>()
            Logger.log("response_")
            repository.logApiResponse(body, apiTag,
                    requestCreatedTime, response, session)
            // For a non-2xx status the HTTP status number becomes the code. The body must decode
            // as ErrorMessageResponse unless the status is 993 or 995. If that decode fails, or
            // the cache entry below cannot be decoded, the generic handler reports code 999
            // instead.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                val message = if (code != "993" && code != "995") {
                    repository.json.decodeFromString<ErrorMessageResponse>(body).message
                } else {
                    repository.tracker.getDescription("Please Check your Internet")
                }
                val cachedResponse = repository.json.decodeFromString<WrappedResultResponse>(
                        repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
                // A blank cached string is treated like a missing one, so no decode is attempted
                // on it.
                val result = if (!cachedResponse.responseString.isNullOrBlank()) {
                    WrappedResponse(
                            answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                    cachedResponse.responseString!!),
                            request = apiTag, code = code, description = message)
                } else {
                    WrappedResponse<QuestionSubmitResponse>(
                            answerSubmitResponse = null, request = apiTag, code = code, description = message)
                }
                send(ErrorResult(result))
            } else {
                // The body is decoded before verification. Invalid JSON here skips verification
                // and is reported by the generic handler with code 999.
                val verifiedResponse = repository.json.decodeFromString<WrappedResultResponse>(body)
                // Only a response whose signature checks out is stored and returned
                val result: WrappedResponse<QuestionSubmitResponse> =
                        when (ApiHelper.verifyResponse(verifiedResponse, requestCreatedTime)) {
                    VerificationStatus.VERIFIED -> try {
                        val data = verifiedResponse.responseString
                        // Treats null, blank and the literal text "null" (in any case) as no data.
                        // The fixed locale keeps that comparison independent of the device
                        // language.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            val message = verifiedResponse.description ?: ""
                            // When the server omits a code, 508 is used, both here and in the
                            // catch below.
                            val code = verifiedResponse.code ?: "508"
                            val cached = try {
                                repository.json.decodeFromString<WrappedResultResponse>(
                                        repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
                            } catch (e: Exception) {
                                null
                            }
                            // A cache read that throws is treated as no cache, and the result then
                            // carries only the code.
                            if (cached == null) {
                                WrappedResponse(request = apiTag, code = code)
                            } else {
                                try {
                                    // Unlike the offline path, only null is checked here, so a
                                    // blank cached string reaches the decoder and ends in the
                                    // catch below.
                                    if (cached.responseString == null) {
                                        WrappedResponse(request = apiTag, code = code, description = message)
                                    } else {
                                        WrappedResponse(
                                                answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                                        cached.responseString!!),
                                                request = apiTag, code = code, description = message)
                                    }
                                } catch (e: Exception) {
                                    WrappedResponse(request = apiTag, code = code, description = e.toString())
                                }
                            }
                        } else {
                            // The whole response body is stored, not just the data field, because
                            // every cache reader decodes the stored entry as a
                            // WrappedResultResponse. The store is updated when the entry already
                            // exists and inserted otherwise.
                            val cacheEntry = ApiHelper.cacheEntryFor(apiTag, "")
                            if (cacheEntry.exists) {
                                repository.responseStore.update(cacheEntry.key, body)
                            } else {
                                repository.responseStore.insert(cacheEntry.key, body)
                            }
                            WrappedResponse(
                                    answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(data),
                                    request = apiTag,
                                    code = verifiedResponse.code,
                                    description = verifiedResponse.description)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        Logger.logTagged("catch_", "Verified")
                        val message = verifiedResponse.description ?: ""
                        val code = verifiedResponse.code ?: "508"
                        val cached = try {
                            repository.json.decodeFromString<WrappedResultResponse>(
                                    repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
                        } catch (e: Exception) {
                            null
                        }
                        if (cached == null) {
                            WrappedResponse(request = apiTag, code = code)
                        } else {
                            try {
                                if (cached.responseString == null) {
                                    WrappedResponse(request = apiTag, code = code, description = message)
                                } else {
                                    WrappedResponse(
                                            answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                                    cached.responseString!!),
                                            request = apiTag, code = code, description = message)
                                }
                            } catch (e: Exception) {
                                WrappedResponse(request = apiTag, code = code, description = e.toString())
                            }
                        }
                    }
                    // The CacheManager entry for this tag is invalidated before the cached
                    // response is read. The result carries code 993 and the "Please Check your
                    // Internet" text.
                    VerificationStatus.NOT_VERIFIED -> {
                        Logger.log("NotVerified_")
                        CacheManager.invalidate(apiTag)
                        val code = "993"
                        val message = if (code != "993" && code != "995") {
                            repository.json.decodeFromString<ErrorMessageResponse>("").message
                        } else {
                            repository.tracker.getDescription("Please Check your Internet")
                        }
                        val cachedResponse = repository.json.decodeFromString<WrappedResultResponse>(
                                repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
                        if (!cachedResponse.responseString.isNullOrBlank()) {
                            WrappedResponse(
                                    answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cachedResponse.responseString!!),
                                    request = apiTag, code = code, description = message)
                        } else {
                            WrappedResponse(answerSubmitResponse = null, request = apiTag, code = code, description = message)
                        }
                    }
                    VerificationStatus.INVALID -> {
                        val code = "995"
                        val message = if (code != "993" && code != "995") {
                            repository.json.decodeFromString<ErrorMessageResponse>("").message
                        } else {
                            repository.tracker.getDescription("Please Check your Internet")
                        }
                        val cachedResponse = repository.json.decodeFromString<WrappedResultResponse>(
                                repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
                        if (!cachedResponse.responseString.isNullOrBlank()) {
                            WrappedResponse(
                                    answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cachedResponse.responseString!!),
                                    request = apiTag, code = code, description = message)
                        } else {
                            WrappedResponse(answerSubmitResponse = null, request = apiTag, code = code, description = message)
                        }
                    }
                }
                // All three verification outcomes are sent as SuccessResult, including 993 and
                // 995. Collectors must check the code, not just the result type, to see whether
                // the answer was accepted.
                send(SuccessResult(result))
            }
        } catch (ex: HttpRequestTimeoutException) {
            // Elapsed time is derived from requestCreatedTime; the timeout is logged and returned
            // as 994.
            val timeSpentTime = requestCreatedTime.parseLongValue(
                    ex, "catch_", "HttpRequestTimeoutException")
            val descriptionData = ao.l.t1(ex.toString())
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("994", descriptionData), session)
            val message = repository.tracker.getDescription("COMMON_SCREEN_lbl_something_wrong")
            val cached = try {
                repository.json.decodeFromString<WrappedResultResponse>(
                        repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
            } catch (e: Exception) {
                null
            }
            // This cache fallback is shared by every catch block. An unreadable cache gives a bare
            // code. A null responseString gives the code plus the message. A stored value that
            // fails to decode, such as an empty string, puts the exception text in the
            // description.
            val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                WrappedResponse(request = apiTag, code = "994")
            } else {
                try {
                    if (cached.responseString == null) {
                        WrappedResponse(request = apiTag, code = "994", description = message)
                    } else {
                        WrappedResponse(
                                answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                        cached.responseString!!),
                                request = apiTag, code = "994", description = message)
                    }
                } catch (e: Exception) {
                    WrappedResponse(request = apiTag, code = "994", description = e.toString())
                }
            }
            send(ErrorResult(result))

        } catch (ex: ConnectException) {
            // A refused connection is logged as 900, but the result sent to the collector carries
            // 994, the same as a timeout.
            val timeSpentTime = requestCreatedTime.parseLongFromError(ex, "catch_", "Connection")
            val descriptionData = ao.l.t1(ex.toString())
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("900", descriptionData), session)
            val message = repository.tracker.getDescription("COMMON_SCREEN_lbl_something_wrong")
            val cached = try {
                repository.json.decodeFromString<WrappedResultResponse>(
                        repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
            } catch (e: Exception) {
                null
            }
            val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                WrappedResponse(request = apiTag, code = "994")
            } else {
                try {
                    if (cached.responseString == null) {
                        WrappedResponse(request = apiTag, code = "994", description = message)
                    } else {
                        WrappedResponse(
                                answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                        cached.responseString!!),
                                request = apiTag, code = "994", description = message)
                    }
                } catch (e: Exception) {
                    WrappedResponse(request = apiTag, code = "994", description = e.toString())
                }
            }
            send(ErrorResult(result))
        } catch (eex: SocketTimeoutException) {
            // A socket timeout is handled like a request timeout: it is logged as 994 and returned
            // as 994.
            val timeSpentTime = requestCreatedTime.parseLongFromTimeout(
                    eex, "catch_", "SocketTimeoutException")
            val descriptionData = ao.l.t1(eex.toString())
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("994", descriptionData), session)
            val message = repository.tracker.getDescription("COMMON_SCREEN_lbl_something_wrong")
            val cached = try {
                repository.json.decodeFromString<WrappedResultResponse>(
                        repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
            } catch (e: Exception) {
                null
            }
            val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                WrappedResponse(request = apiTag, code = "994")
            } else {
                try {
                    if (cached.responseString == null) {
                        WrappedResponse(request = apiTag, code = "994", description = message)
                    } else {
                        WrappedResponse(
                                answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                        cached.responseString!!),
                                request = apiTag, code = "994", description = message)
                    }
                } catch (e: Exception) {
                    WrappedResponse(request = apiTag, code = "994", description = e.toString())
                }
            }
            send(ErrorResult(result))
        } catch (ex: Exception) {
            val errorDesc = ex.describeError("catch_", "Exception")
            if (errorDesc != null && errorDesc.startsWith("504 Gateway", ignoreCase = true)
                    && apiTag == "3scale_payment/payment/epayment/wallet/payment") {
                val message = repository.tracker.getDescription("COMMON_SCREEN_lbl_something_wrong")
                val cached = try {
                    repository.json.decodeFromString<WrappedResultResponse>(
                            repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
                } catch (e: Exception) {
                    null
                }
                val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                    WrappedResponse(request = apiTag, code = "994")
                } else {
                    try {
                        if (cached.responseString == null) {
                            WrappedResponse(request = apiTag, code = "994", description = message)
                        } else {
                            WrappedResponse(
                                    answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cached.responseString!!),
                                    request = apiTag, code = "994", description = message)
                        }
                    } catch (e: Exception) {
                        WrappedResponse(request = apiTag, code = "994", description = e.toString())
                    }
                }
                send(ErrorResult(result))
            } else {
                val message = repository.tracker.getDescription("COMMON_SCREEN_lbl_something_wrong")
                val cached = try {
                    repository.json.decodeFromString<WrappedResultResponse>(
                            repository.getCachedResponse(apiTag, "", CacheMode.NORMAL))
                } catch (e: Exception) {
                    null
                }
                val result: WrappedResponse<QuestionSubmitResponse> = if (cached == null) {
                    // Errors not matched above are returned as 999.
                    WrappedResponse(request = apiTag, code = "999")
                } else {
                    try {
                        if (cached.responseString == null) {
                            WrappedResponse(request = apiTag, code = "999", description = message)
                        } else {
                            WrappedResponse(
                                    answerSubmitResponse = repository.json.decodeFromString<QuestionSubmitResponse>(
                                            cached.responseString!!),
                                    request = apiTag, code = "999", description = message)
                        }
                    } catch (e: Exception) {
                        WrappedResponse(request = apiTag, code = "999", description = e.toString())
                    }
                }
                send(ErrorResult(result))
            }
            val timeSpentTime = requestCreatedTime.toLong()
            val descriptionData = ao.l.t1(ex.toString())
            // Logging happens after the result is sent, so a failure while logging cannot stop the
            // collector from receiving that result.
            ApiHelper.logApiCall(apiTag, timeSpentTime,
                    CodeDescription("999", descriptionData), session)
        }
    }
}
