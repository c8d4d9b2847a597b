/*
 * Fetches the gamification score board for the current session and reports the outcome to a flow
 * collector as a SuccessResult or ErrorResult wrapping a WrappedResponse<ScoreBoardResponse>. With
 * no network it answers from the cached copy for the endpoint with code 900. Otherwise it posts a
 * signed request built from the session, checks the reply's hash, and caches a verified payload.
 * It falls back to the cached copy when the server fails, the check fails or the call throws. Two
 * local helpers, storedResponse and cachedFallback, build those fallback responses from the cache
 * read for the endpoint path.
 */
package app.dailyreward

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.empty.AmountListRequest
import app.helpers.CommonHelpers
import app.helpers.CommonHelpers.exceptionMessage as describeError
import app.helpers.CommonHelpers.requireData as getNonNullString
import app.helpers.CommonHelpers.requestTime as parseLongFromError
import app.helpers.CommonHelpers.requestTime as parseLongFromTimeout
import app.helpers.CommonHelpers.requestTime as parseLongValue
import app.debug.DebugText.of as logDebug
import app.debug.DebugText.of as logInfo
import app.login.scoreboard.ScoreBoardResponse
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResultResponse as ResponseEnvelope
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.result.ErrorResult
import app.result.SuccessResult
import app.session5.EmptyModel
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.http.takeFrom
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

/**
 * Holds what one fetch needs. The repository supplies JSON, the HTTP client, cache, strings and
 * logging. The session supplies the request model and a mutable header model. urlBuilder turns the
 * endpoint path into a full URL.
 */
class ScoreBoardFetchJob(private val repository: ApiHelper, private val session: EmptyModel, private val urlBuilder: Environment2) {

    /**
     * Outcomes go out through emit, not by return or throw. Exceptions raised outside the try
     * block, such as a failed cache decode in the offline branch, still reach the caller.
     */
    suspend operator fun invoke(emit: FlowCollector<Any>) {
        val method = ScreenMode.NORMAL
        // Set only by the generic catch, so that failure is reported after the try block and
        // logged there with code 999.
        var exception: Exception? = null
        // Endpoint path, used to resolve the URL, as the cache lookup key, and as the endpoint
        // name in every WrappedResponse and log call.
        val extension = "3scale_gamification/gamification/get/scoreBoard"
        val json = repository.getJson()

        // Builds a response from the stored copy of this endpoint, if there is one
        fun storedResponse(code: String, message: String?): WrappedResponse<ScoreBoardResponse> {
            // This decode is unguarded. Its call sites sit inside the try block, so a missing or
            // corrupt cache entry throws into the generic catch and the caller gets a 999 result
            // instead.
            val stored = json.decode(repository.getCachedResponse(extension, "", method), ResponseEnvelope.serializer())
            // A null or blank stored payload still gives a response, with null data but the given
            // code and message.
            return if (!stored.responseString.isNullOrBlank()) {
                WrappedResponse(
                    json.decode(stored.responseString!!, ScoreBoardResponse.serializer()) as ScoreBoardResponse,
                    extension,
                    code,
                    message)
            } else {
                WrappedResponse<ScoreBoardResponse>(null, extension, code, message)
            }
        }

        // Like storedResponse, but never throws: read or parse failures end up in the result
        fun cachedFallback(code: String, message: String?): WrappedResponse<ScoreBoardResponse> {
            val stored = try {
                json.decode(repository.getCachedResponse(extension, "", method), ResponseEnvelope.serializer())
            } catch (e: Exception) {
                // If the cache cannot be read or decoded, only the code survives; the message is
                // dropped.
                return WrappedResponse<ScoreBoardResponse>(null, extension, code, null)
            }
            return try {
                // Only null is tested here. An empty stored string goes on to parsing, and if
                // parsing fails the exception text replaces the message.
                if (stored.responseString == null) {
                    WrappedResponse<ScoreBoardResponse>(null, extension, code, message)
                } else {
                    WrappedResponse(
                        json.decode(stored.responseString!!, ScoreBoardResponse.serializer()) as ScoreBoardResponse,
                        extension,
                        code,
                        message)
                }
            } catch (e: Exception) {
                WrappedResponse<ScoreBoardResponse>(null, extension, code, e.toString())
            }
        }

        // Offline path: answers from cache with code 900 and the localized no-internet label, and
        // returns before any request is built.
        if (!AppUtils.isNetworkConnected(repository.context)){
            val cached = json.decode(repository.getCachedResponse(extension, "", method), ResponseEnvelope.serializer())
            val res = if (!cached.responseString.isNullOrBlank()) {
                WrappedResponse(
                    json.decode(getNonNullString(cached, json), ScoreBoardResponse.serializer()) as ScoreBoardResponse,
                    extension,
                    "900",
                    repository.getStrings().getLabel("Please Check your Internet"))
            } else {
                WrappedResponse<ScoreBoardResponse>(
                    null,
                    extension,
                    "900",
                    repository.getStrings().getLabel("Please Check your Internet"))
            }

            emit.emit(
                ErrorResult(
                    res))
            return // Exit early, don't call API
        }
        // When this config check is true, the network is skipped. The job emits a success with
        // code 992, whose data is decoded from an empty JSON object.
        if (AppUtils.isTrueConfig()){
            val response2 = "{}"
            val validatedResponse = WrappedResponse(
                repository.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }.decode(response2, ScoreBoardResponse.serializer()) as ScoreBoardResponse,
                extension,
                "992", null)
            emit.emit(
                SuccessResult(
                    validatedResponse))
            return
        }

        // Taken once before the request. The same string is signed, sent in the body, passed to
        // verifyResponse to check the reply, and used as the start time in logs, so it must stay
        // the same across those steps.
        val timeStamp = System.currentTimeMillis().toString()
        try {
            val httpClient = repository.getHttpClient()
            val response = httpClient.post {
                url {
                    takeFrom(urlBuilder.resolveUrl(extension))
                    // Forces HTTPS whatever scheme the resolved URL carried.
                    protocol = URLProtocol.HTTPS
                }
                headers{
                    // The header value comes from CryptoUtil.decryptTrimmed at request time rather
                    // than being sent as stored.
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                // The cast requires the session's request model to be an AmountListRequest. Any
                // other type throws ClassCastException, which the generic catch turns into a 999
                // result.
                val request = session.toRequestModel() as AmountListRequest
                val requestStr = json.encode(AmountListRequest.serializer(), request)
                // Header fields are refreshed from DeviceInfo on every call and written into the
                // session's shared header model before it is serialized below. The session keeps
                // these values after the call.
                session.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                session.requestHeadersModel.language = DeviceInfo.language().trim()
                session.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                session.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                session.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                session.requestHeadersModel.platform = DeviceInfo.platform().trim()
                session.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                session.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
                session.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                session.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                session.requestHeadersModel.channel = DeviceInfo.channel().trim()
                val header = json.encode(RequestHeaders.serializer(), session.requestHeadersModel.toRequestModel())
                // The repository merges request and header JSON into one body, which is signed
                // together with the timestamp. BaseRequest then carries signature, body and
                // timestamp in that order.
                val body = repository.buildRequestBody(requestStr, header)
                val signature = ApiHelper.computeSignature(timeStamp, body)
                setBody(
                    BaseRequest(
                        signature,
                        body,
                        timeStamp)
                )
                contentType(ContentType.Application.Json)
            }
            // The body is read as text so it can be logged first and then decoded either as an
            // error or as the envelope.
            val responseStr = response.body<String>()
            val tag = "response_"
            logDebug(tag)
            repository.logApiResponse(
                responseStr, extension, timeStamp, response, session)
            // For a non-2xx status, the status number becomes the result code. For example, a 500
            // reply gives code "500" with the message from WrappedResponseError. If that body does
            // not decode, the exception reaches the generic catch and the result becomes 999.
            if (!response.status.isSuccess()) {
                val code: String = response.status.value.toString()

                val message = if (code != "993" && code != "995") {
                    json.decode(responseStr, WrappedResponseError.serializer()).message
                } else {
                    repository.getStrings().getLabel("Please Check your Internet")
                }
                emit.emit(
                    ErrorResult(
                        storedResponse(code, message)
                    )
                )
            } else {
                // The envelope's responseString holds the score board JSON as a nested string,
                // which is decoded separately below.
                val assignResponse = json.decode(responseStr, ResponseEnvelope.serializer())

                // The response hash check decides which result is built
                val validatedResponse: WrappedResponse<ScoreBoardResponse> =
                    when (ApiHelper.verifyResponse(assignResponse, timeStamp).ordinal) {
                        // Ordinal 0 is the verified case. A null, blank or literal "null" payload
                        // falls back to cache with the server's code, or 508 when the code is
                        // absent, and its message, or empty text.
                        0 -> try {
                            val responseString = assignResponse.responseString
                            if (responseString == null
                                || responseString.lowercase(Locale.ENGLISH) == "null"
                                || responseString.isBlank()
                            ) {
                                cachedFallback(assignResponse.code ?: "508", assignResponse.message ?: "")
                            } else {
                                // The whole response text, not just the payload, is stored:
                                // updated if the entry exists and inserted otherwise. This happens
                                // before parsing, so a payload that then fails to parse is still
                                // written to the cache.
                                val cacheEntry = ApiHelper.cacheKeyFor(extension, "")
                                if (cacheEntry.exists) {
                                    repository.cache.update(cacheEntry.key, responseStr)
                                } else {
                                    repository.cache.insert(cacheEntry.key, responseStr)
                                }
                                val resOK = json.decode(responseString, ScoreBoardResponse.serializer()) as ScoreBoardResponse
                                WrappedResponse(
                                    resOK,
                                    extension,
                                    assignResponse.code,
                                    assignResponse.message
                                )
                            }
                        } catch (e: Exception) {
                            e.toString()
                            logInfo("catch_", "Verified")
                            // Any failure in the verified branch, including a parse failure after
                            // the cache write, ends here with the server's code or 508.
                            cachedFallback(assignResponse.code ?: "508", assignResponse.message ?: "")
                        }
                        // Ordinal 1 reports the endpoint to analytics and answers from cache with
                        // code 993. Ordinal 2 does the same without analytics, using 995.
                        1 -> {
                            logDebug("NotVerified_")
                            AnalyticsTracker.track(extension)
                            storedResponse("993", repository.getStrings().getLabel("Please Check your Internet"))
                        }
                        2 -> storedResponse("995", repository.getStrings().getLabel("Please Check your Internet"))
                        else -> throw NoWhenBranchMatchedException()
                    }

                // Every outcome of the hash check, cache fallbacks included, is emitted as
                // SuccessResult. Callers must read the code and data to tell real data from a
                // fallback.
                emit.emit(
                    SuccessResult(
                        validatedResponse
                    )
                )
            }
        } catch (e: HttpRequestTimeoutException) {
            // Timeouts log code 994 with a start time derived from timeStamp, then emit a cache
            // fallback with code 994 and the generic something-wrong label.
            val diff = parseLongValue(e, "catch_", "HttpRequestTimeoutException", timeStamp)
            val description = ao.l.t1(e.toString())

            ApiHelper.logApiCall(
                endPoint = extension,
                startTime = diff,
                codeDescription = CodeDescription(
                    code = "994",
                    description = description ),
                session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            emit.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: ConnectException) {
            // Connection failures are logged as 900 but emitted as 994, like the timeout cases.
            val diff = parseLongFromError(e, "catch_", "Connection", timeStamp)
            val description = ao.l.t1(e.toString())

            ApiHelper.logApiCall(
                endPoint = extension,
                startTime = diff,
                codeDescription = CodeDescription(
                    code = "900",
                    description = description ),
                session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            emit.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: SocketTimeoutException) {
            val diff = parseLongFromTimeout(e, "catch_", "SocketTimeoutException", timeStamp)
            val description = ao.l.t1(e.toString())

            ApiHelper.logApiCall(
                endPoint = extension,
                startTime = diff,
                codeDescription = CodeDescription(
                    code = "994",
                    description = description ),
                session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            emit.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: Exception) {
            // Any other exception is kept and handled after the try block, so it is emitted once
            // and logged with code 999.
            exception = e
        }
        // Generic failures emit a cache fallback first and are logged afterwards.
        if (exception != null) {
            val error = describeError(exception, "catch_", "Exception")
            if (error != null && error.contains("504 Gateway", true)
                && extension == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                val errorResult = ErrorResult(cachedFallback("994", message))
                emit.emit(errorResult)

            } else {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                // Ordinary errors end here with code 999 and the something-wrong label over
                // whatever the cache holds.
                val errorResult = ErrorResult(cachedFallback("999", message))
                emit.emit(errorResult)
            }
            // timeStamp is epoch milliseconds as text, so toLong gives back the request start time
            // directly.
            val timeTaken = timeStamp.toLong()
            val description = ao.l.t1(exception.toString())
            ApiHelper.logApiCall(
                endPoint = extension,
                startTime = timeTaken,
                codeDescription = CodeDescription(
                    code = "999",
                    description = description),
                session)
        }
    }
}
