/*
 * Runs one add-favourite call and reports its outcome as an event on the caller's producer
 * channel. When offline, or when a config flag is set, it answers without a network call.
 * Otherwise it signs a JSON body built from the session's request and header fields, posts it over
 * HTTPS, verifies the reply against the same timestamp, caches a good envelope and decodes the
 * favourite list from it. Failure paths pair any cached envelope for this path with a status code
 * such as 900, 993, 994, 995 or 999, and with a message from the local strings or the server.
 */
package app.favourites

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import favourite.EditNickNameRequest
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException as RequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement as HttpCallExecutor
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol as UrlProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import app.crypto.CryptoUtil
import app.helpers.CommonHelpers
import app.login2.decode
import app.login2.encode
import work.space.superapp.config.constants.BaseResult.Error as ErrorEvent
import work.space.superapp.config.constants.BaseResult.Success as ResponseEvent
import app.debug.DebugText
import app.model.orders.ManageFavouriteListResponse
import zalteRex.EditNickNameModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Keeps no state of its own between calls beyond the injected helpers, but each online call
 * overwrites the header fields of the shared session model.
 */
class AddFavouriteLambda(
    private val repository: ApiHelper,
    private val session: EditNickNameModel,
    private val endpointResolver: Environment2,
    // removeFavoruiteNumber sends the same request on the removal's path.
    private val path: String = "3scale_onboarding/onboarding/addFavorite",
) {
    /**
     * Call from a producer coroutine. ErrorEvent is sent for offline, non-2xx and thrown failures.
     * ResponseEvent is sent for the flag path and for every verified outcome, including codes 993
     * and 995, so consumers must check the code as well as the event type.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val url = path
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // Offline: answer with the last cached bill details, if any
            val fromData = repository.json.decode(
                repository.getCachedResponse(url, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer(),
            )
            val data = fromData.data
            // Unlike the online path, the text "null" is not filtered here; null or blank cached
            // data gives a response with no body that still carries code 900.
            val response = if (data != null && !data.isBlank()) {
                val json = repository.json
                WrappedResponse(
                    json.decode(CommonHelpers.requireData(fromData, json), ManageFavouriteListResponse.serializer()) as ManageFavouriteListResponse,
                    url,
                    "900",
                    repository.getStrings().getLabel("Please Check your Internet"),
                )
            } else {
                WrappedResponse<ManageFavouriteListResponse>(
                    null,
                    url,
                    "900",
                    repository.getStrings().getLabel("Please Check your Internet"),
                )
            }
            scope.send(ErrorEvent(response))
            return
        }
        // With this config flag no request is made: the answer is "{}" decoded as the list response, code 992.
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_HUN_")
            scope.send(ResponseEvent(WrappedResponse(repository.json.decode("{}", ManageFavouriteListResponse.serializer()) as ManageFavouriteListResponse, url, "992")))
            return
        }
        val timeStamp = System.currentTimeMillis().toString()
        try {
            val client = repository.getHttpClient()
            val requestHelper2 = HttpRequestBuilder()
            requestHelper2.method = HttpMethod.Post
            // The resolved address is forced to HTTPS after takeFrom, whatever scheme resolveUrl
            // returned.
            requestHelper2.url.takeFrom(endpointResolver.resolveUrl(url))
            requestHelper2.url.protocol = UrlProtocol.HTTPS
            requestHelper2.headers.append(
                "user_key",
                CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"),
            )
            // The request JSON and the header JSON are encoded separately and joined only by
            // buildRequestBody.
            val formData = repository.json.encode(
                EditNickNameRequest.serializer(),
                session.toRequest() as EditNickNameRequest,
            )
            // Each header field is copied, trimmed, from AppSession into the shared model before
            // it is serialized; without this the signed body would carry whatever values the model
            // held before. The injected EditNickNameModel is mutated, so anything else holding it
            // sees these values.
            session.requestHeadersModel.primaryMsisdn = AppSession.primaryMsisdn.trim().toString()
            session.requestHeadersModel.secondaryMsisdn = AppSession.secondaryMsisdn.trim().toString()
            session.requestHeadersModel.isGuest = AppSession.isGuest.trim().toString()
            session.requestHeadersModel.language = AppSession.savedLanguage.trim().toString()
            session.requestHeadersModel.subscriberType = AppSession.subscriberType.trim().toString()
            session.requestHeadersModel.token = AppSession.token.trim().toString()
            session.requestHeadersModel.subToken = AppSession.subToken.trim().toString()
            session.requestHeadersModel.network = AppSession.network.trim().toString()
            session.requestHeadersModel.csvSegmentIds = AppSession.csvSegmentIds.trim().toString()
            session.requestHeadersModel.segmentIds = AppSession.segmentIds.trim().toString()
            session.requestHeadersModel.fcmId = AppSession.fcmId.trim().toString()
            val headerRequest = repository.json.encode(RequestHeaders.serializer(), session.requestHeadersModel.toRequestModel())
            val payload = repository.buildRequestBody(formData, headerRequest)
            // The signature covers the same timeStamp and payload that go into BaseRequest, and
            // verifyResponse later checks against that timeStamp too, so all three must use this
            // one value.
            val signature = ApiHelper.computeSignature(timeStamp, payload)
            requestHelper2.setBody(BaseRequest(signature, payload, timeStamp))
            requestHelper2.contentType(ContentType.Application.Json)
            val tokenResponse = HttpCallExecutor(requestHelper2, client).execute()

            // The body is read once as text, then logged and either decoded as the envelope or
            // passed as the error body to errorMessage.
            val convertedPrams = tokenResponse.body<String>()
            DebugText.of("response_")
            repository.logApiResponse(convertedPrams, url, timeStamp, tokenResponse, session)
            if (!tokenResponse.status.isSuccess()) {
                // The HTTP status number becomes the code, e.g. a 404 reply gives code "404" with
                // the body's error field as message; if the body does not decode as
                // WrappedResponseError, the throw reaches the outer catch and is reported as 999.
                val error = tokenResponse.status.value.toString()
                scope.send(ErrorEvent(cachedResponse(url, error, errorMessage(error, convertedPrams))))
            } else {
                val fromData = repository.json.decode(convertedPrams, WrappedResultResponse.serializer())
                // Ordinal 0 accepts the reply, 1 gives code 993 after an analytics event, and 2
                // gives code 995; the else branch is needed only because an ordinal is an Int.
                val result = when (ApiHelper.verifyResponse(fromData, timeStamp).ordinal) {
                    0 -> try {
                        val data = fromData.data
                        // Data must be non-null, non-blank and not the text "null" in any letter
                        // case; otherwise the server's code (508 when absent) and message are
                        // paired with any cached list.
                        if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                            // The whole envelope text is cached, not just data, which is the shape
                            // the cache readers decode with WrappedResultResponse; isLocal picks
                            // which of the two stores receives it.
                            val cacheSlot = ApiHelper.buildCacheKey(url, "")
                            if (cacheSlot.isLocal) {
                                repository.getCache().putString(cacheSlot.key, convertedPrams)
                            } else {
                                repository.getCache().putLocalString(cacheSlot.key, convertedPrams)
                            }
                            WrappedResponse(
                                repository.json.decode(data, ManageFavouriteListResponse.serializer()) as ManageFavouriteListResponse,
                                url,
                                fromData.code,
                                fromData.message,
                            )
                        } else {
                            val message = fromData.message ?: ""
                            val code = fromData.code ?: "508"
                            cachedResponseOrError(url, code, message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        // A failure while caching or decoding the fresh data lands here and falls
                        // back like the empty-data case, keeping the server's code and message.
                        val message = fromData.message ?: ""
                        val code = fromData.code ?: "508"
                        cachedResponseOrError(url, code, message)
                    }
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(url)
                        cachedResponse(url, "993", errorMessage("993", ""))
                    }
                    2 -> cachedResponse(url, "995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(ResponseEvent(result))
            }
        } catch (e: RequestTimeoutException) {
            // Request and socket timeouts are logged and reported as 994.
            val startTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", timeStamp)
            ApiHelper.logApiCall(url, startTime, CodeDescription("994", e.toString()), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorEvent(cachedResponseOrError(url, "994", message)))
        } catch (e: ConnectException) {
            // A refused connection is logged as 900 but reported to the caller as 994, the same as
            // a timeout.
            val startTime = CommonHelpers.requestTime(e, "catch_", "Connection", timeStamp)
            ApiHelper.logApiCall(url, startTime, CodeDescription("900", e.toString()), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorEvent(cachedResponseOrError(url, "994", message)))
        } catch (e: SocketTimeoutException) {
            val startTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", timeStamp)
            ApiHelper.logApiCall(url, startTime, CodeDescription("994", e.toString()), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorEvent(cachedResponseOrError(url, "994", message)))
        } catch (e: Exception) {
            val description = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            // Code 994 is used only when this instance's path is the wallet payment path and the
            // exception text contains "504 Gateway", ignoring case; every other uncaught exception
            // becomes 999.
            if (description != null && description.contains("504 Gateway", true) &&
                url == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorEvent(cachedResponseOrError(url, "994", message)))
            } else {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorEvent(cachedResponseOrError(url, "999", message)))
            }
            // This branch logs after the event is sent, with the start time parsed straight from
            // timeStamp rather than taken from requestTime.
            val startTime = timeStamp.toLong()
            ApiHelper.logApiCall(url, startTime, CodeDescription("999", e.toString()), session)
        }
    }

    // Codes 993 and 995 use the local text; any other code takes the message from the error body
    private fun errorMessage(code: String, body: String): String =
        if (code == "993" || code == "995") {
            repository.getStrings().getLabel("Please Check your Internet")
        } else {
            // Callers pass an empty body only with 993 or 995, so an empty string never reaches
            // this decode; orEmpty turns a missing error field into an empty message.
            repository.json.decode(body, WrappedResponseError.serializer()).error.orEmpty()
        }

    // Wraps the cached bill details (or none) with the given code and message
    private fun cachedResponse(url: String, code: String, message: String): WrappedResponse<ManageFavouriteListResponse> {
        // Unlike cachedResponseOrError, a missing or malformed cache entry makes this decode
        // throw; inside invoke's try that surfaces as a 999 error.
        val fromData = repository.json.decode(
            repository.getCachedResponse(url, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer(),
        )
        val data = fromData.data
        // Blank cached data counts as no cache and gives a response with no body, carrying the
        // given code and message.
        return if (data != null && !data.isBlank()) {
            WrappedResponse(
                repository.json.decode(fromData.data!!, ManageFavouriteListResponse.serializer()) as ManageFavouriteListResponse,
                url,
                code,
                message,
            )
        } else {
            WrappedResponse<ManageFavouriteListResponse>(null, url, code, message)
        }
    }

    // Same as cachedResponse, but a broken or missing cache never throws
    private fun cachedResponseOrError(url: String, code: String, message: String): WrappedResponse<ManageFavouriteListResponse> {
        val fromData = try {
            repository.json.decode(
                repository.getCachedResponse(url, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer(),
            )
        } catch (e: Exception) {
            // A cache entry that cannot be read or parsed returns only url and code; the caller's
            // message is dropped here.
            return WrappedResponse<ManageFavouriteListResponse>(endpoint = url, code = code)
        }
        return try {
            // Only null is checked here, so blank or malformed data goes on to the decode and, if
            // that fails, the exception text replaces the message.
            if (fromData.data == null) {
                WrappedResponse<ManageFavouriteListResponse>(endpoint = url, code = code, message = message)
            } else {
                WrappedResponse(
                    repository.json.decode(fromData.data!!, ManageFavouriteListResponse.serializer()) as ManageFavouriteListResponse,
                    url,
                    code,
                    message,
                )
            }
        } catch (e: Exception) {
            WrappedResponse<ManageFavouriteListResponse>(endpoint = url, code = code, message = e.toString())
        }
    }
}
