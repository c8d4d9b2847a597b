/*
 * Deletes a saved payment card through the wallet delink endpoint and reports the outcome as a
 * Flow of ResourceState values. fetch takes one of three paths. With no network, it emits an error
 * that carries any cached response. In static mode, it emits a default success without sending a
 * request. Otherwise it builds a signed BaseRequest from reqModel and session data, sends it,
 * verifies the wrapped reply and caches it. buildErrorResult and generateCatchError turn failures
 * into an ApiResult that still carries the cached DeleteCardResponse whenever that cache decodes.
 */
package payment

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.config2.AppUtils
import app.config2.RequestTracker
import app.crypto.CryptoUtil
import app.payment.DeleteSavedCardsRequest
import app.remote2.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.settings.RequestHeaders
import app.state.ResourceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import payment.response.DeleteCardResponse
import wallet.models.DeleteSavedCardModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

/**
 * Serves as the path passed to environment.urlFor, the cache lookup key, the log tag and the
 * lastServedUrl of every ApiResult built here.
 */
private const val DELINK_PATH = "3scale_payment/payment/epayment/wallet/delink"

/**
 * fetch writes session values into reqModel.headerInfo, so the model passed in is changed by each
 * call and later logs see those values.
 */
class DelinkCardCoroutine(
    private val apiHelper: ApiHelper,
    private val reqModel: DeleteSavedCardModel,
    private val environment: Environment2,
) {

    /**
     * channelFlow is cold, so nothing runs until collection, and every collection repeats the
     * whole sequence. Each branch sends one state and returns.
     */
    suspend fun fetch(): Flow<ResourceState<DeleteCardResponse>> = channelFlow {
        // Connectivity is checked before static mode, so the offline result wins even when static
        // mode is on. This branch is outside the try, so a decode failure of the cached text
        // reaches the collector as an exception, not as an ErrorResult.
        if (!AppUtils.isNetworkAvailable(apiHelper.context)) {
            val wrappedOut = apiHelper.json2.decode(
                apiHelper.getCachedResponse(DELINK_PATH, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            val decryptData = wrappedOut.getResponseString()
            // The inner string is decoded only when it is neither null nor blank. Otherwise the
            // result has no data but still has code 900 and the localized message.
            val dataModel: ApiResult<DeleteCardResponse> = if (!decryptData.isNullOrBlank()) {
                val response = apiHelper.json2.decode(
                    wrappedOut.getResponseString()!!,
                    DeleteCardResponse.serializer()
                ) as DeleteCardResponse
                ApiResult(
                    response,
                    DELINK_PATH,
                    "900",
                    apiHelper.getTracker().getText("Please Check your Internet")
                )
            } else {
                ApiResult(
                    null,
                    DELINK_PATH,
                    "900",
                    apiHelper.getTracker().getText("Please Check your Internet")
                )
            }
            send(ResourceState.ErrorResult(dataModel))
            return@channelFlow
        }
        if (AppUtils.isStaticMode()) {
            // No request is made here. A DeleteCardResponse decoded from an empty JSON object is
            // emitted as success with code 992.
            val response = apiHelper.json2.decode("{}", DeleteCardResponse.serializer()) as DeleteCardResponse
            send(
                ResourceState.SuccessResult(
                    ApiResult(response = response, lastServedUrl = DELINK_PATH, errorCode = "992")
                )
            )
            return@channelFlow
        }

        // The same millisecond string is used to sign the payload and build BaseRequest, is passed
        // to verifyResponse, and is parsed back with toLong for every log entry.
        val requestTime = System.currentTimeMillis().toString()
        try {
            val client = apiHelper.getHttpClient()
            // Request method, url, headers and signed body
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            val url = builder.a
            url.d(environment.urlFor(DELINK_PATH))
            url.f(lm.a0_2.C)
            builder.c.D(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )
            // The body is encoded before headerInfo is filled below, while the headers are encoded
            // afterwards in buildPayload. The trimmed session values therefore reach the
            // RequestHeaders JSON.
            val requestBody = apiHelper.json2.encode(
                DeleteSavedCardsRequest.serializer(),
                reqModel.toRequest() as DeleteSavedCardsRequest
            )
            reqModel.headerInfo.language = AppSession.language.trim()
            reqModel.headerInfo.latitude = AppSession.latitude.trim()
            reqModel.headerInfo.deviceModel = AppSession.deviceModel.trim()
            reqModel.headerInfo.deviceType = AppSession.deviceType.trim()
            reqModel.headerInfo.platform = AppSession.platform.trim()
            reqModel.headerInfo.sessionId = AppSession.sessionId.trim()
            reqModel.headerInfo.osVersion = AppSession.osVersion.trim()
            reqModel.headerInfo.ipAddress = AppSession.ipAddress.trim()
            reqModel.headerInfo.appVersion = AppSession.appVersion.trim()
            reqModel.headerInfo.longitude = AppSession.longitude.trim()
            reqModel.headerInfo.deviceId = AppSession.deviceId.trim()
            val payload = apiHelper.buildPayload(
                requestBody,
                apiHelper.json2.encode(RequestHeaders.serializer(), reqModel.headerInfo.toRequestHeaders())
            )
            // The signature is computed over the combined payload. BaseRequest carries the
            // signature, the payload and requestTime together.
            val encryptedParams = ApiHelper.signPayload(requestTime, payload)
            builder.a(BaseRequest(encryptedParams, payload, requestTime))
            // TypeInfo pairs the class with its full KType. If typeOf throws, the KType is left
            // null and only the class is used.
            builder.b(
                io.ktor.util.reflect.TypeInfo(
                    BaseRequest::class,
                    try {
                        typeOf<BaseRequest>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            )
            ip.l.v(builder, lm.b_2.a())
            val response = im.i_2(builder, client).b()

            // The whole body is read as text so that it can be logged, checked for errors, cached
            // and decoded from one string.
            val stringBody = response.b().a(
                io.ktor.util.reflect.TypeInfo(
                    String::class,
                    try {
                        typeOf<String>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            ) as String
            // Logging happens before the status branch, so failed responses are logged too.
            apiHelper.logResponse(stringBody, DELINK_PATH, requestTime, response, reqModel)

            // On this branch the value named statusCode becomes the error code. Any code other
            // than 993 or 995 makes buildErrorResult decode the body as WrappedResponseError for
            // its message, and a decode failure there falls to the generic catch.
            if (!kh.t1_2.B(response.g())) {
                val statusCode = response.g().a().toString()
                send(ResourceState.ErrorResult(buildErrorResult(statusCode, stringBody)))
            } else {
                val wrappedOut = apiHelper.json2.decode(stringBody, WrappedResultResponse.serializer())
                // Outcome of the response verification
                val dataModel: ApiResult<DeleteCardResponse> =
                    when (ApiHelper.verifyResponse(wrappedOut, requestTime).ordinal) {
                        0 -> try {
                            val responseString = wrappedOut.getResponseString()
                            // A missing inner string, the literal text null in any case, or a
                            // blank string are all treated as no data. The result falls back to
                            // the cached data with the response's own message, and code 508 when
                            // the response gives no code.
                            if (responseString == null ||
                                responseString.lowercase(Locale.ENGLISH) == "null" ||
                                responseString.isBlank()
                            ) {
                                generateCatchError(
                                    apiHelper,
                                    DELINK_PATH,
                                    wrappedOut.getResponseMessage() ?: "",
                                    wrappedOut.getResponseCode() ?: "508"
                                )
                            } else {
                                // The full wrapped body is stored, not just the inner string,
                                // because readers here decode cached text as WrappedResultResponse
                                // first. Storing happens before the inner decode, so a failing
                                // decode still leaves the body cached.
                                val cacheEntry = ApiHelper.cacheEntryFor(DELINK_PATH, "")
                                if (cacheEntry.isEncrypted) {
                                    apiHelper.cacheStore.putEncrypted(cacheEntry.key, stringBody)
                                } else {
                                    apiHelper.cacheStore.put(cacheEntry.key, stringBody)
                                }
                                val deleteResponse = apiHelper.json2.decode(
                                    responseString,
                                    DeleteCardResponse.serializer()
                                ) as DeleteCardResponse
                                ApiResult(
                                    deleteResponse,
                                    DELINK_PATH,
                                    wrappedOut.getResponseCode(),
                                    wrappedOut.getResponseMessage()
                                )
                            }
                        } catch (e: Exception) {
                            generateCatchError(
                                apiHelper,
                                DELINK_PATH,
                                wrappedOut.getResponseMessage() ?: "",
                                wrappedOut.getResponseCode() ?: "508"
                            )
                        }
                        1 -> {
                            RequestTracker.reportNotVerified(DELINK_PATH)
                            // An empty body is passed because codes 993 and 995 never parse it;
                            // buildErrorResult uses localized text instead.
                            buildErrorResult("993", "")
                        }
                        2 -> buildErrorResult("995", "")
                        else -> throw NoWhenBranchMatchedException()
                    }
                send(ResourceState.SuccessResult(dataModel))
            }
        } catch (it: io.ktor.client.plugins.HttpRequestTimeoutException) {
            val time = requestTime.toLong()
            ApiHelper.generateJsonLogs(
                DELINK_PATH,
                time,
                CodeDescription("994", ao.l.t1(it.toString())),
                reqModel
            )
            val errorReason = apiHelper.getTracker().getText("COMMON_SCREEN_lbl_something_wrong")
            send(
                ResourceState.ErrorResult(
                    generateCatchError(apiHelper, DELINK_PATH, errorReason, "994")
                )
            )
        } catch (it: ConnectException) {
            // The log entry records 900 while the emitted result uses 994, the same as the timeout
            // handlers.
            val time = requestTime.toLong()
            ApiHelper.generateJsonLogs(
                DELINK_PATH,
                time,
                CodeDescription("900", ao.l.t1(it.toString())),
                reqModel
            )
            val errorReason = apiHelper.getTracker().getText("COMMON_SCREEN_lbl_something_wrong")
            send(
                ResourceState.ErrorResult(
                    generateCatchError(apiHelper, DELINK_PATH, errorReason, "994")
                )
            )
        } catch (it: SocketTimeoutException) {
            val time = requestTime.toLong()
            ApiHelper.generateJsonLogs(
                DELINK_PATH,
                time,
                CodeDescription("994", ao.l.t1(it.toString())),
                reqModel
            )
            val errorReason = apiHelper.getTracker().getText("COMMON_SCREEN_lbl_something_wrong")
            send(
                ResourceState.ErrorResult(
                    generateCatchError(apiHelper, DELINK_PATH, errorReason, "994")
                )
            )
        } catch (it: Exception) {
            val finalResult = it.message
            // The code is 994 only when the message contains "504 Gateway", ignoring case, and
            // DELINK_PATH equals the wallet payment path; otherwise it is 999.
            val errorCodeNew =
                if (finalResult != null && finalResult.contains("504 Gateway", true) &&
                    DELINK_PATH == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    "994"
                } else {
                    "999"
                }
            val errorReason = apiHelper.getTracker().getText("COMMON_SCREEN_lbl_something_wrong")
            send(
                ResourceState.ErrorResult(
                    generateCatchError(apiHelper, DELINK_PATH, errorReason, errorCodeNew)
                )
            )
            // Unlike the other handlers, this one logs after sending, always with code 999
            // whatever errorCodeNew was.
            ApiHelper.generateJsonLogs(
                DELINK_PATH,
                requestTime.toLong(),
                CodeDescription("999", ao.l.t1(it.toString())),
                reqModel
            )
        }
    }

    /**
     * For example, buildErrorResult("993", "") gives the localized internet message, while "500"
     * with a JSON error body gives that body's message. Either way, cached DeleteCardResponse data
     * is attached when the cached inner string is not blank.
     */
    private fun buildErrorResult(
        errorCode: String,
        responseBody: String
    ): ApiResult<DeleteCardResponse> {
        val errorMessage = if (errorCode != "993" && errorCode != "995") {
            apiHelper.json2.decode(responseBody, WrappedResponseError.serializer()).message
        } else {
            apiHelper.getTracker().getText("Please Check your Internet")
        }
        val wrappedOut = apiHelper.json2.decode(
            apiHelper.getCachedResponse(DELINK_PATH, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val cachedData = wrappedOut.getResponseString()
        return if (!cachedData.isNullOrBlank()) {
            val response = apiHelper.json2.decode(
                wrappedOut.getResponseString()!!,
                DeleteCardResponse.serializer()
            ) as DeleteCardResponse
            ApiResult(response, DELINK_PATH, errorCode, errorMessage)
        } else {
            ApiResult(null, DELINK_PATH, errorCode, errorMessage)
        }
    }

    /**
     * There are four outcomes. If the cache does not decode, the result has only the path and
     * code, and errorReason is dropped. A null inner string gives path, code and reason. A
     * decodable inner string also adds the cached data. A failing inner decode replaces the reason
     * with the exception text.
     */
    private fun generateCatchError(
        binaryKeyMngr: ApiHelper,
        apiEndpoint: String,
        errorReason: String?,
        errorCode: String
    ): ApiResult<DeleteCardResponse> {
        val inputFinalJson = try {
            binaryKeyMngr.json2.decode(
                binaryKeyMngr.getCachedResponse(apiEndpoint, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (ex: Exception) {
            return ApiResult(lastServedUrl = apiEndpoint, errorCode = errorCode)
        }
        return try {
            // Only null is checked here. A blank inner string goes on to decode, and if that
            // throws, the catch below applies.
            if (inputFinalJson.getResponseString() == null) {
                ApiResult(lastServedUrl = apiEndpoint, errorCode = errorCode, errorMessage = errorReason)
            } else {
                val dataModel = binaryKeyMngr.json2.decode(
                    inputFinalJson.getResponseString()!!,
                    DeleteCardResponse.serializer()
                ) as DeleteCardResponse
                ApiResult(dataModel, apiEndpoint, errorCode, errorReason)
            }
        } catch (ex: Exception) {
            ApiResult(lastServedUrl = apiEndpoint, errorCode = errorCode, errorMessage = ex.toString())
        }
    }
}
