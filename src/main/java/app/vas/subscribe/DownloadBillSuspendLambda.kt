/*
 * Fetches the bill download data as a cold Flow that emits a single ResultState for each
 * collection, with cached replies as the fallback. When the device is offline it emits the cached
 * reply, if any, as an error with code 900. When online, it signs and posts the request, checks
 * the reply with ApiHelper.verifyResponse against the same timestamp, and caches the whole wrapped
 * reply after a successful decode. Failed calls, failed checks and exceptions fall back to the
 * cached entry through two local helpers that read the same cache key the success path writes.
 */
package app.vas.subscribe

import app.biometric3.ApiHelper
import repository.RefreshMode
import app.api.ResponseVerification
import billing.download.DownloadBillModel
import app.crypto.CryptoUtil
import app.dto.downloadbill.DownloadBillRequest
import app.dto.downloadbill.DownloadBillResponse
import app.remote.ApiResult
import app.remote2.CodeDescription
import app.remote.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.request.EncryptedRequest
import app.request.RequestMetadata
import app.state.ResultState
import appstate.AppUtils
import app.util.SessionHandler
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

/**
 * Holds no state of its own; every call goes through the injected apiHelper for JSON, the HTTP
 * client, the cache and string lookup, and through environment for the host.
 */
class DownloadBillRepoImpl2(
    private val apiHelper: ApiHelper,
    private val environment: Environment2,
) {

    /**
     * Each path through the block ends in one emit: offline, the isTrueConfig short cut, the state
     * set inside the try, or one of the catch handlers.
     */
    fun listOfNotificationData(request: DownloadBillModel): Flow<ResultState<ApiResult<DownloadBillResponse>>> = flow {

        // This relative path is used in four ways: as the host passed to environment.resolveUrl,
        // as the cache key together with "", as the url on every ApiResult, and in the logs.
        val url = "3scale_customercare/customercare/bill/downloadAndCdr"

        // Taken once per collection so the signature, the reply check and every logError call
        // share one value; toLong() in the handlers works because the string holds epoch millis.
        val timestamp = System.currentTimeMillis().toString()

        // Falls back to the cached response, keeping the given error code and message
        fun cachedResultOrError(errorCode: String, errorMsg: String?): ApiResult<DownloadBillResponse> {
            // A missing entry or a decode failure lands in the catch, and the result then keeps
            // only the code; the errorMsg passed in is dropped.
            val cachedResult = try {
                apiHelper.json.decode(
                    apiHelper.getCachedResponse(
                        url,
                        "",
                        RefreshMode.NORMAL
                    ), WrappedResultResponse.serializer()
                )
            } catch (ex: Exception) {
                return ApiResult(url = url, errorCode = errorCode)
            }
            return try {
                // Only null is treated as empty here, so a blank string goes on to the decoder; if
                // that decode throws, the message becomes the exception text.
                if (cachedResult.responseString == null) {
                    ApiResult(url = url, errorCode = errorCode, errorMsg = errorMsg)
                } else {
                    ApiResult(
                        apiHelper.json.decode(cachedResult.responseString!!, DownloadBillResponse.serializer()) as DownloadBillResponse,
                        url, errorCode, errorMsg
                    )
                }
            } catch (ex: Exception) {
                ApiResult(url = url, errorCode = errorCode, errorMsg = ex.toString())
            }
        }

        // Uses the cached response when it is not blank, otherwise an empty result
        fun cachedResultOrEmpty(errorCode: String, errorMsg: String?): ApiResult<DownloadBillResponse> {
            // No try here, so a read or decode failure goes to the caller; inside the main try
            // that means the general handler, which emits code 999.
            val cachedResult = apiHelper.json.decode(
                apiHelper.getCachedResponse(
                    url,
                    "",
                    RefreshMode.NORMAL
                ), WrappedResultResponse.serializer()
            )
            // Unlike cachedResultOrError, a blank string counts as no data and yields a null
            // payload.
            return if (!cachedResult.responseString.isNullOrBlank()) {
                ApiResult(
                    apiHelper.json.decode(cachedResult.responseString!!, DownloadBillResponse.serializer()) as DownloadBillResponse,
                    url, errorCode, errorMsg
                )
            } else {
                ApiResult(null, url, errorCode, errorMsg)
            }
        }

        // This branch is outside the try below, so an exception from the cache read or decode
        // reaches the flow's collector, not the handlers. Both outcomes are errors with code 900;
        // only the presence of data differs.
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            val cachedResult =  apiHelper.json.decode(
                apiHelper.getCachedResponse(
                    url,
                    "",
                    RefreshMode.NORMAL
                ), WrappedResultResponse.serializer()
            )

            if (cachedResult.responseString != null && (cachedResult.responseString as String).isNotBlank()) {
                emit(
                    ResultState.Error(
                        ApiResult(
                            apiHelper.json.decode((cachedResult.responseString as String?)!!,
                                DownloadBillResponse.serializer()) as DownloadBillResponse,
                            url, "900",
                            apiHelper.stringResolver.resolve("Please Check your Internet")
                        )
                    )
                )
            } else {
                emit(
                    ResultState.Error(
                        ApiResult(
                            null,
                            url, "900",
                            apiHelper.stringResolver.resolve("Please Check your Internet")
                        )
                    )
                )
            }
        } else {
            // When this holds, the result is a response decoded from an empty JSON object with
            // code 992 and no message, and neither the network nor the cache is touched.
            if (AppUtils.isTrueConfig()) {
                emit(
                    ResultState.Success(
                        ApiResult(
                            data = apiHelper.json.decode("{}", DownloadBillResponse.serializer()) as DownloadBillResponse,
                            url = url,
                            errorCode = "992"
                        )
                    )
                )
                return@flow // Return early without making actual API call
            }


            var state: ResultState<ApiResult<DownloadBillResponse>>? = null
            try {

                val httpResponse = apiHelper.client.post {
                    this.url {
                        host = environment.resolveUrl(url)
                        protocol = URLProtocol.HTTPS
                    }
                    headers {
                        // The user_key value comes from CryptoUtil.decryptTrimmed and is evaluated
                        // on each request.
                        append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                    }
                    // requestBody is encoded before the device fields below are written; those
                    // fields reach the payload only through the metadata built from clientInfo
                    // afterwards.
                    val requestJson = apiHelper.json.encode(DownloadBillRequest.serializer(), request.requestBody)
                    // These writes change the caller's request in place, so the object later
                    // passed to logApiCall and logError carries the trimmed device values.
                    request.clientInfo.latitude = DeviceInfo.latitude.trim()
                    request.clientInfo.longitude = DeviceInfo.longitude.trim()
                    request.clientInfo.deviceId = DeviceInfo.deviceId.trim()
                    request.clientInfo.deviceModel = DeviceInfo.deviceModel.trim()
                    request.clientInfo.osType = DeviceInfo.osType.trim()
                    request.clientInfo.osVersion = DeviceInfo.osVersion.trim()
                    request.clientInfo.manufacturer = DeviceInfo.manufacturer.trim()
                    request.clientInfo.ipAddress = DeviceInfo.ipAddress.trim()
                    request.clientInfo.appVersion = DeviceInfo.appVersion.trim()
                    request.clientInfo.macAddress = DeviceInfo.macAddress.trim()
                    request.clientInfo.channel = DeviceInfo.channel.trim()
                    val payload = apiHelper.buildPayload(
                        requestJson,
                        apiHelper.json.encode(RequestMetadata.serializer(), request.clientInfo.toMetadata())
                    )
                    setBody(EncryptedRequest(ApiHelper.createSignature(timestamp, payload), payload, timestamp))
                    contentType(ContentType.Application.Json)
                }
                // The body is read as text before the status check so the success and error
                // branches parse the same string.
                val response: String = httpResponse.body()

                // Logged for every status, before the reply is judged.
                apiHelper.logApiCall(response, url, timestamp, httpResponse, request)

                if (httpResponse.status.isSuccess()) {

                    // Decoding happens in two steps: first the wrapper, then its responseString as
                    // DownloadBillResponse text.
                    val decryptedResponse =
                        apiHelper.json.decode(response, WrappedResultResponse.serializer())

                    val model: ApiResult<DownloadBillResponse> = when (ApiHelper.verifyResponse(decryptedResponse, timestamp)) {
                        ResponseVerification.VERIFIED -> try {
                            val decryptedResponseValue = decryptedResponse.responseString
                            // The literal "null" in any case, for example "NULL", is treated like
                            // a missing value.
                            if (decryptedResponseValue == null ||
                                decryptedResponseValue.lowercase(Locale.ENGLISH) == "null" ||
                                decryptedResponseValue.isBlank()
                            ) {
                                // The server code and message are passed through with 508 and ""
                                // standing in when absent, and cached data is attached when
                                // available.
                                cachedResultOrError(
                                    decryptedResponse.responseCode ?: "508",
                                    decryptedResponse.responseMessage ?: ""
                                )
                            } else {
                                // Store the raw response for offline use
                                val cacheKey = ApiHelper.cacheKey(url, "")
                                // The whole wrapped reply is stored, not the inner string, because
                                // every cache reader decodes it with WrappedResultResponse.
                                // Saved only after decoding. If this decode throws, the reply is
                                // not stored and the fallback in the catch reads the earlier entry.
                                val decodedResponse =
                                    apiHelper.json.decode(
                                        decryptedResponseValue,
                                        DownloadBillResponse.serializer()
                                    ) as DownloadBillResponse
                                // cacheKey decides which store is used; either way the key comes
                                // from url and "", the same key the readers above use.
                                if (cacheKey.isEncrypted) {
                                    apiHelper.cache.saveEncrypted(cacheKey.key, response)
                                } else {
                                    apiHelper.cache.save(cacheKey.key, response)
                                }
                                ApiResult(
                                    decodedResponse,
                                    url,
                                    decryptedResponse.responseCode,
                                    decryptedResponse.responseMessage
                                )
                            }
                        } catch (e: Exception) {
                            cachedResultOrError(
                                decryptedResponse.responseCode ?: "508",
                                decryptedResponse.responseMessage ?: ""
                            )
                        }

                        // SessionHandler is told first, then the cached reply, if any, is returned
                        // under code 993.
                        ResponseVerification.NOT_VERIFIED -> {
                            SessionHandler.onVerificationFailed(url)
                            val errorCode = "993"
                            // Because errorCode was just set to 993, the first branch is taken and
                            // the message is the resolved connectivity text.
                            val errorMsg = if (errorCode == "993" || errorCode == "995") {
                                apiHelper.stringResolver.resolve("Please Check your Internet")
                            } else {
                                apiHelper.json.decode("", WrappedResponseError.serializer()).message
                            }
                            cachedResultOrEmpty(errorCode, errorMsg)
                        }

                        // Handled like NOT_VERIFIED but with code 995 and without notifying
                        // SessionHandler.
                        ResponseVerification.INVALID -> {
                            val errorCode = "995"
                            val errorMsg = if (errorCode == "993" || errorCode == "995") {
                                apiHelper.stringResolver.resolve("Please Check your Internet")
                            } else {
                                apiHelper.json.decode("", WrappedResponseError.serializer()).message
                            }
                            cachedResultOrEmpty(errorCode, errorMsg)
                        }
                    }

                    // All three verification outcomes are wrapped as Success; a caller tells them
                    // apart by errorCode on the ApiResult.
                    state = ResultState.Success(model)
                } else {
                    // This is the numeric HTTP status as text, for example "503", which then
                    // serves as the error code.
                    val statusCode = httpResponse.status.value.toString()
                    val errorMsg = if (statusCode == "993" || statusCode == "995") {
                        apiHelper.stringResolver.resolve("Please Check your Internet")
                    } else {
                        // If the body is not a WrappedResponseError, this decode throws and the
                        // general handler emits code 999.
                        apiHelper.json.decode(response, WrappedResponseError.serializer()).message
                    }
                    state = ResultState.Error(cachedResultOrEmpty(statusCode, errorMsg))
                }
            } catch (e: HttpRequestTimeoutException) {
                // Timeouts and connection failures are logged and then emit code 994 with the
                // something-wrong message, plus cached data when present.
                ApiHelper.logError(url, timestamp.toLong(), CodeDescription("994", e.toString().trimIndent()), request)
                val msg = apiHelper.stringResolver.resolve("COMMON_SCREEN_lbl_something_wrong")
                emit(ResultState.Error(cachedResultOrError("994", msg)))
            } catch (e: ConnectException) {
                // This case is logged under code 900, while the emitted result carries 994, as a
                // timeout does.
                ApiHelper.logError(url, timestamp.toLong(), CodeDescription("900", e.toString().trimIndent()), request)
                val msg = apiHelper.stringResolver.resolve("COMMON_SCREEN_lbl_something_wrong")
                emit(ResultState.Error(cachedResultOrError("994", msg)))
            } catch (e: SocketTimeoutException) {
                ApiHelper.logError(url, timestamp.toLong(), CodeDescription("994", e.toString().trimIndent()), request)
                val msg = apiHelper.stringResolver.resolve("COMMON_SCREEN_lbl_something_wrong")
                emit(ResultState.Error(cachedResultOrError("994", msg)))
            } catch (e: Exception) {
                // Any other failure lands here, including decode errors from the success branch.
                val message = e.message
                if (message != null && message.contains("504 Gateway", ignoreCase = true) &&
                    url == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    val msg = apiHelper.stringResolver.resolve("COMMON_SCREEN_lbl_something_wrong")
                    emit(ResultState.Error(cachedResultOrError("994", msg)))
                } else {
                    val msg = apiHelper.stringResolver.resolve("COMMON_SCREEN_lbl_something_wrong")
                    emit(ResultState.Error(cachedResultOrError("999", msg)))
                }
                // Logged after the emit, always under code 999.
                ApiHelper.logError(url, timestamp.toLong(), CodeDescription("999", e.toString().trimIndent()), request)
            }
            // Emitting outside the try keeps an exception thrown by the collector out of the
            // handlers above, which would otherwise emit a second value. It stays null whenever a
            // handler already emitted.
            state?.let { emit(it) }

        }

    }

}
