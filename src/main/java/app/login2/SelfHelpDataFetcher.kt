/*
 * Fetches the self-help issue list from a remote endpoint and sends a result into a coroutine
 * producer channel. When anything goes wrong it falls back to a locally cached copy of an earlier
 * response. The request body and refreshed device headers come from the view model, are combined
 * by the API helper and signed with a timestamp request id. The reply is checked against that same
 * id before its payload is decoded and the raw reply is written back to the response cache.
 * Success, HTTP errors, network exceptions and the offline case each send either a SuccessResult
 * or an ErrorResult wrapping a WrappedResponse.
 */
package app.login2

import ao.l
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.empty.AmountListRequest
import app.helpandsupport.selfhelp.IssueListResponse
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.session5.EmptyModel
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.error.ErrorResult
import app.error.SuccessResult
import app.helpers.CommonHelpers
import app.debug.DebugText
import app.json.decode
import app.json.encode
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Holds no state of its own between calls; each fetch builds its request from the current view
 * model and reads or writes the cache through the helper.
 */
class SelfHelpDataFetcher(
    private val helper: ApiHelper,
    private val viewModel: EmptyModel,
    private val urlProvider: Environment2
) {
    /**
     * Sends the result through the collector rather than returning it, so the caller's channel
     * receives a WrappedResponse whose code tells which path produced it.
     */
    suspend fun fetch(
        collector: ProducerScope<Any>
    ) {
        // Captured by both local cache helpers and by the offline branch, so every cache read in
        // this call uses the same screen mode.
        var isCacheReq  = ScreenMode.NORMAL

        // Wraps the cached copy of the last response with the given status and message
        fun cachedResponse(status: String, message: String?): WrappedResponse<IssueListResponse> {
            // A decode failure here is not caught, so it propagates to the caller of this helper
            // instead of producing a response.
            val cachedResult = helper.json.decode(
                helper.getCachedResponse("3scale_widgets/widgets/getSelfHelpData", "", isCacheReq),
                WrappedResultResponse.serializer()
            )
            return WrappedResponse(
                if (cachedResult.responseString?.isNotBlank() == true) {
                    helper.json.decode(cachedResult.responseString!!, IssueListResponse.serializer()) as IssueListResponse
                } else null,
                endpoint = "3scale_widgets/widgets/getSelfHelpData",
                code = status, message = message
            )
        }

        // Like cachedResponse, but a failing cache read still yields a response
        fun fallbackResponse(status: String, message: String?): WrappedResponse<IssueListResponse> {
            // Any failure while reading or decoding the cache envelope returns a response with
            // only endpoint and code, dropping the message.
            val cachedResult = try {
                helper.json.decode(
                    helper.getCachedResponse("3scale_widgets/widgets/getSelfHelpData", "", isCacheReq),
                    WrappedResultResponse.serializer()
                )
            } catch (e: Exception) {
                return WrappedResponse<IssueListResponse>(
                    endpoint = "3scale_widgets/widgets/getSelfHelpData",
                    code = status
                )
            }
            return try {
                // Only null is checked here, so a blank cached payload goes on to decoding; if
                // that decode throws, the catch below replaces the message with the exception
                // text.
                if (cachedResult.responseString == null) {
                    WrappedResponse<IssueListResponse>(
                        endpoint = "3scale_widgets/widgets/getSelfHelpData",
                        code = status, message = message
                    )
                } else {
                    WrappedResponse(
                        helper.json.decode(cachedResult.responseString!!, IssueListResponse.serializer()) as IssueListResponse,
                        "3scale_widgets/widgets/getSelfHelpData",
                        status, message
                    )
                }
            } catch (e: Exception) {
                WrappedResponse<IssueListResponse>(
                    endpoint = "3scale_widgets/widgets/getSelfHelpData",
                    code = status, message = e.toString()
                )
            }
        }

        // For codes other than 993 and 995 the raw body is decoded as an error envelope to take
        // its message. The calls that pass an empty body only use 993 or 995, so that empty string
        // is never decoded.
        fun statusMessage(json: String, status: String): String? =
            if (status != "993" && status != "995") {
                helper.json.decode(json, WrappedResponseError.serializer()).message
            } else {
                helper.tracker.getString("Please Check your Internet")
            }

        // The online branch runs inside one try, so exceptions from cachedResponse on the 993, 995
        // and HTTP-error paths are also caught by the handlers below.
        if (AppUtils.isNetworkConnected(helper.context)) {
            if (AppUtils.isTrueConfig()) {
                CommonHelpers.logPair("HUN_", "_Skip_")
            }
            // The millisecond timestamp is signed, sent in the body and used again to verify the
            // reply and as the start time in the last handler, so all of these uses need the same
            // value.
            val requestId = System.currentTimeMillis().toString()
            try {
                val endPoint = "3scale_widgets/widgets/getSelfHelpData"

                val client = helper.getHttpClient()
                val response = client.post {
                    url {
                        takeFrom(urlProvider.resolveUrl(endPoint))
                        protocol = URLProtocol.HTTPS
                    }
                    headers {
                        append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                    }
                    // The body is encoded before the header fields below are refreshed; only the
                    // headers JSON picks up the new device values.
                    val requestBodyStr = helper.json.encode(AmountListRequest.serializer(), viewModel.toRequestModel())

                    viewModel.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                    viewModel.requestHeadersModel.language = DeviceInfo.language().trim()
                    viewModel.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                    viewModel.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                    viewModel.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                    viewModel.requestHeadersModel.platform = DeviceInfo.platform().trim()
                    viewModel.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                    viewModel.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
                    viewModel.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                    viewModel.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                    viewModel.requestHeadersModel.channel = DeviceInfo.channel().trim()

                    val requestHeaders = viewModel.requestHeadersModel.toRequestModel()
                    val headersJson = helper.json.encode(RequestHeaders.serializer(), requestHeaders)
                    val finalURL = helper.buildRequestBody(requestBodyStr, headersJson)

                    // The signature covers the combined body-and-headers string and the request
                    // id, matching the two values sent alongside it in BaseRequest.
                    val hashedData = ApiHelper.computeSignature(requestId, finalURL)

                    setBody(BaseRequest(hashedData, finalURL, requestId))
                    contentType(ContentType.Application.Json)
                }

                // The body is read as text before the status check so the same string can be
                // logged, decoded on success or mined for an error message on failure.
                val json = response.body<String>()
                DebugText.of("response_")
                helper.logApiResponse(json, endPoint, requestId, response, viewModel)
                if (response.status.isSuccess()) {
                    val base = helper.json.decode(json, WrappedResultResponse.serializer())
                    val checkHashOrToken = ApiHelper.verifyResponse(base, requestId)
                    // Branches on the position of the verification result. Position 0 decodes and
                    // caches the payload, position 1 logs, tracks and serves the cache with code
                    // 993, and position 2 serves the cache with code 995.
                    val wrappedResponse = when (checkHashOrToken.ordinal) {
                        0 -> try {
                            val responseString = base.responseString
                            // Payloads such as null, "", "  " or "NULL" all count as empty. For
                            // example, responseCode null and responseMessage null lead to
                            // fallbackResponse("508", "").
                            if (responseString == null
                                || responseString.lowercase(Locale.ENGLISH) == "null"
                                || responseString.isBlank()
                            ) {
                                fallbackResponse(base.responseCode ?: "508", base.responseMessage ?: "")
                            } else {
                                val issueList = helper.json.decode(responseString, IssueListResponse.serializer()) as IssueListResponse
                                // The whole raw reply, not just the inner payload, is stored,
                                // which is the shape the cache helpers above decode back into an
                                // envelope and then a payload.
                                val cacheEntry = ApiHelper.cacheEntryFor(endPoint, "")
                                // The cache entry decides whether the reply goes to secure or
                                // plain storage under its key.
                                if (cacheEntry.isSecure) {
                                    helper.responseCache.putSecure(cacheEntry.key, json)
                                } else {
                                    helper.responseCache.put(cacheEntry.key, json)
                                }
                                WrappedResponse(
                                    issueList,
                                    endPoint,
                                    base.responseCode, base.responseMessage
                                )
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugText.of("catch_", "Verified")
                            fallbackResponse(base.responseCode ?: "508", base.responseMessage ?: "")
                        }
                        1 -> {
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track(endPoint)
                            cachedResponse("993", statusMessage("", "993"))
                        }
                        2 -> cachedResponse("995", statusMessage("", "995"))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    collector.send(SuccessResult(wrappedResponse))
                } else {
                    // An HTTP status such as 500 becomes the code "500", and its message is taken
                    // from the error body via statusMessage.
                    val status = response.status.value.toString()
                    collector.send(ErrorResult(cachedResponse(status, statusMessage(json, status))))
                }
            } catch (connEx: ConnectException) {
                val startTime = CommonHelpers.requestTime(connEx, "catch_", "Connection", requestId)
                ApiHelper.logApiCall("3scale_widgets/widgets/getSelfHelpData", startTime, CodeDescription(
                    "900",
                    l.t1(connEx.toString())
                ),viewModel)

                collector.send(
                    ErrorResult(
                        fallbackResponse("994", helper.tracker.getString("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } catch (socketEx: SocketTimeoutException) {
                // Socket and HTTP request timeouts are both logged and reported with code 994 and
                // the generic something-wrong message.
                val startTime = CommonHelpers.requestTime(socketEx, "catch_", "SocketTimeoutException", requestId)
                ApiHelper.logApiCall("3scale_widgets/widgets/getSelfHelpData", startTime, CodeDescription(
                    "994",
                    l.t1(socketEx.toString())
                ),viewModel)
                collector.send(
                    ErrorResult(
                        fallbackResponse("994", helper.tracker.getString("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } catch (httpTimeout: HttpRequestTimeoutException) {
                val startTime = CommonHelpers.requestTime(httpTimeout, "catch_", "HttpRequestTimeoutException", requestId)
                ApiHelper.logApiCall("3scale_widgets/widgets/getSelfHelpData", startTime, CodeDescription(
                    "994",
                    l.t1(httpTimeout.toString())
                ),viewModel)
                collector.send(
                    ErrorResult(
                        fallbackResponse("994", helper.tracker.getString("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
            } catch (e: Exception) {
                val errorCode = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
                val amount = if (errorCode?.contains("504 Gateway", ignoreCase = true) == true
                    && "3scale_widgets/widgets/getSelfHelpData" == "3scale_payment/payment/epayment/wallet/payment") "994" else "999"
                collector.send(ErrorResult(
                    fallbackResponse(amount, helper.tracker.getString("COMMON_SCREEN_lbl_something_wrong"))
                ))
                // The request id is parsed back to its millisecond timestamp to serve as the start
                // time for this log entry, which is written after the result has been sent.
                ApiHelper.logApiCall("3scale_widgets/widgets/getSelfHelpData", requestId.toLong(), CodeDescription(
                    "999",
                    l.t1(e.toString())
                ),viewModel)
            }
        } else {
            // Without a network the request is skipped entirely and any cached payload is sent as
            // an ErrorResult with code 900. This read is outside any try, so a cache decode
            // failure escapes fetch.
            val filePath = "3scale_widgets/widgets/getSelfHelpData"

                val isCachedResponse = helper.json.decode(
                    helper.getCachedResponse(filePath,"",isCacheReq) ,WrappedResultResponse.serializer()
                )
                collector.send(
                    ErrorResult(
                        WrappedResponse(
                            if (isCachedResponse.responseString?.isNotBlank() == true) {
                                helper.json.decode(isCachedResponse.responseString!!, IssueListResponse.serializer()) as IssueListResponse
                            } else null,
                            endpoint = "3scale_widgets/widgets/getSelfHelpData",
                            code =  "900", message = helper.tracker.getString("Please Check your Internet")
                        )
                    )
                )

        }

    }

}
