/*
 * Runs one signed HTTPS POST for the IDD switch setting and sends exactly one ErrorResult or
 * SuccessResult into the given ProducerScope. run checks connectivity and the config
 * short-circuit, then fills the shared store's header model with device data, signs the body with
 * the request time and executes the call. A completed response goes to handleSuccess. Exceptions
 * go to the typed catch blocks or to handleFailure. Each non-live outcome is built by
 * fallbackResult or cachedResult, which both re-read the response cached for IDD_PATH. The live
 * body is stored in that cache only after it passes verification.
 */
package app.provision.settings

import io.ktor.client.plugins.HttpRequestTimeoutException
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.domain.models.base.BaseRequestModel as RequestStore
import kotlinx.coroutines.channels.ProducerScope
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import caltetia.IddStatusResponse
import io.ktor.http.isSuccess
import caltetia.request.IddStatusRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import app.crypto.CryptoUtil
import app.result.ErrorResult
import app.result.SuccessResult
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.WrappedResponse as ApiResult
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.CodeDescription as ErrorDetail
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import io.ktor.client.call.body
import app.analytics4.AnalyticsTracker
import appstate.AppUtils

/**
 * Sends the IDD switch provisioning request and emits the outcome to the collector,
 * falling back to the cached response whenever the live call cannot be used.
 */
class IddProvisioningFlow(
    private val provider: ApiHelper,
    private val store: RequestStore,
    private val urlResolver: Environment2,
) {

    /**
     * Sends to the collector but never closes it, so the caller owns the channel's lifetime.
     */
    suspend fun run(collector: ProducerScope<Any>) {
        // With no connectivity no request is built or logged, and the result carries code 900 with
        // the no-internet label.
        if (!AppUtils.isNetworkConnected(provider.context)) {
            collector.send(ErrorResult(fallbackResult("900", provider.getStrings().getLabel(MSG_NO_INTERNET))))
            return
        }
        // When this returns true, no network call is made: an object decoded from an empty JSON
        // object is emitted as a success with code 992.
        if (AppUtils.isTrueConfig()) {
            val decoded = provider.json.decode("{}", IddStatusResponse.serializer()) as IddStatusResponse
            collector.send(SuccessResult(ApiResult(data = decoded, endpoint = IDD_PATH, code = "992")))
            return
        }
        // Epoch milliseconds as text. The same string is signed, passed to verifyResponse and
        // logged, and the catch blocks can parse it back with toLong because it came from a Long.
        val requestTime = System.currentTimeMillis().toString()
        try {
            val client = provider.getHttpClient()
            val httpRequest = HttpRequestBuilder()
            httpRequest.method = HttpMethod.Post
            httpRequest.url {
                takeFrom(urlResolver.resolveUrl(IDD_PATH))
                protocol = URLProtocol.HTTPS
            }
            httpRequest.headers {
                // The header value comes from decrypting the stored constant at call time, and it
                // is sent alongside the signed body.
                append("user_key", CryptoUtil.decryptTrimmed(USER_KEY))
            }
            // The request model is encoded before the header fields below are overwritten, so only
            // headerJson sees the fresh device values.
            val requestJson = provider.json.encode(IddStatusRequest.serializer(), store.toRequestModel() as IddStatusRequest)
            // These writes mutate the shared store, so later logApiCall and logApiResponse calls
            // that receive store see the same header values.
            store.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            store.requestHeadersModel.language = DeviceInfo.language().trim()
            store.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            store.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            store.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            store.requestHeadersModel.platform = DeviceInfo.platform().trim()
            store.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
            store.requestHeadersModel.deviceType = DeviceInfo.deviceType().trim()
            store.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            store.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
            store.requestHeadersModel.channel = DeviceInfo.channel().trim()
            val headerJson = provider.json.encode(RequestHeaders.serializer(), store.requestHeadersModel.toRequestModel())
            val requestBody = provider.buildRequestBody(requestJson, headerJson)
            // The signature covers requestTime plus the combined body, and both travel together in
            // BaseRequest.
            val signature = ApiHelper.computeSignature(requestTime, requestBody)
            httpRequest.setBody(BaseRequest(signature, requestBody, requestTime))
            httpRequest.contentType(ContentType.Application.Json)
            val httpResponse = HttpStatement(httpRequest, client).execute()
            // handleSuccess runs inside this try, so a decode error it throws lands in the catch
            // blocks below, usually the generic handleFailure path.
            handleSuccess(httpResponse, requestTime, collector)
        } catch (e: HttpRequestTimeoutException) {
            val time = requestTime.toLong()
            ApiHelper.logApiCall(IDD_PATH, time, ErrorDetail("994", e.toString().trimIndent()), store)
            val message = provider.getStrings().getLabel(MSG_SOMETHING_WRONG)
            collector.send(ErrorResult(fallbackResult("994", message)))
        } catch (e: ConnectException) {
            val time = requestTime.toLong()
            ApiHelper.logApiCall(IDD_PATH, time, ErrorDetail("900", e.toString().trimIndent()), store)
            val message = provider.getStrings().getLabel(MSG_SOMETHING_WRONG)
            collector.send(ErrorResult(fallbackResult("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = requestTime.toLong()
            ApiHelper.logApiCall(IDD_PATH, time, ErrorDetail("994", e.toString().trimIndent()), store)
            val message = provider.getStrings().getLabel(MSG_SOMETHING_WRONG)
            collector.send(ErrorResult(fallbackResult("994", message)))
        } catch (e: Exception) {
            handleFailure(e, requestTime, collector)
        }
    }

    /**
     * The raw body is read once and logged before the status is checked, so every response with a
     * body is logged.
     */
    private suspend fun handleSuccess(response: HttpResponse, requestTime: String, collector: ProducerScope<Any>) {
        val body: String = response.body()
        provider.logApiResponse(body, IDD_PATH, requestTime, response, store)
        if (response.status.isSuccess()) {
            val cached = provider.json.decode(body, WrappedResultResponse.serializer())
            // The branch is chosen by the ordinal of verifyResponse's result. 0 means the live
            // data is used, 1 tracks the path and returns cached data with code 993, and 2 returns
            // cached data with code 995. Both 993 and 995 are still wrapped in SuccessResult.
            val result = when (ApiHelper.verifyResponse(cached, requestTime).ordinal) {
                0 -> verifiedResult(cached, body)
                1 -> {
                    AnalyticsTracker.track(IDD_PATH)
                    cachedResult("993", errorMessage("993", ""))
                }
                2 -> cachedResult("995", errorMessage("995", ""))
                else -> throw NoWhenBranchMatchedException()
            }
            collector.send(SuccessResult(result))
        } else {
            // For an HTTP status such as 404, code becomes "404" and the message is taken from the
            // error body.
            val code = response.status.value.toString()
            val message = errorMessage(code, body)
            collector.send(ErrorResult(cachedResult(code, message)))
        }
    }

    /**
     * Unlike the typed catches, this emits first and logs afterwards, always with code 999 in the
     * log.
     */
    private suspend fun handleFailure(e: Exception, requestTime: String, collector: ProducerScope<Any>) {
        val errorText = e.message
        // Case-insensitive match: an exception message containing "504 gateway" only qualifies
        // when IDD_PATH equals PAYMENT_PATH; otherwise the result carries 999.
        if (errorText != null && errorText.contains("504 Gateway", true) && IDD_PATH == PAYMENT_PATH) {
            val message = provider.getStrings().getLabel(MSG_SOMETHING_WRONG)
            collector.send(ErrorResult(fallbackResult("994", message)))
        } else {
            val message = provider.getStrings().getLabel(MSG_SOMETHING_WRONG)
            collector.send(ErrorResult(fallbackResult("999", message)))
        }
        val time = requestTime.toLong()
        ApiHelper.logApiCall(IDD_PATH, time, ErrorDetail("999", e.toString().trimIndent()), store)
    }

    // Handles a verified response; any failure falls back to the cached response.
    private fun verifiedResult(cached: WrappedResultResponse, body: String): ApiResult<IddStatusResponse> {
        // Any result other than a decoded payload keeps the server's code and message, using 508
        // when the code is null.
        return try {
            val data = cached.data
            if (data != null) {
                // A literal "null" in any case, such as "NULL", counts as no data.
                if (data.lowercase(Locale.ENGLISH) == "null") {
                    fallbackResult(cached.code ?: "508", cached.message ?: "")
                } else if (data.isBlank()) {
                    fallbackResult(cached.code ?: "508", cached.message ?: "")
                } else {
                    // The raw body is cached before the payload is decoded. If the decode at the
                    // next step throws, the body stays cached and the catch still returns a
                    // fallback.
                    val target = ApiHelper.buildCacheKey(IDD_PATH, "")
                    if (target.isLocal) {
                        provider.getCache().putString(target.key, body)
                    } else {
                        provider.getCache().putLocalString(target.key, body)
                    }
                    val decoded = provider.json.decode(data, IddStatusResponse.serializer()) as IddStatusResponse
                    ApiResult(decoded, IDD_PATH, cached.code, cached.message)
                }
            } else {
                fallbackResult(cached.code ?: "508", cached.message ?: "")
            }
        } catch (e: Exception) {
            fallbackResult(cached.code ?: "508", cached.message ?: "")
        }
    }

    // Codes 993 and 995 always use the no-internet text; others read the message from the body.
    private fun errorMessage(code: String, body: String): String {
        // A body that is not a valid WrappedResponseError makes the decode throw, and that
        // exception reaches run's generic catch.
        return if (code != "993" && code != "995") {
            (provider.json.decode(body, WrappedResponseError.serializer()) as WrappedResponseError).error ?: ""
        } else {
            provider.getStrings().getLabel(MSG_NO_INTERNET)
        }
    }

    // Builds a result from the cached response without guarding against decoding errors.
    private fun cachedResult(code: String, message: String?): ApiResult<IddStatusResponse> {
        // If the cached text cannot be decoded, the exception propagates to run's generic catch
        // and the collector gets a 999 result.
        val cached = provider.json.decode(
            provider.getCachedResponse(IDD_PATH, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val data = cached.data
        // Blank or null cached data gives a result with no payload but the requested code and
        // message.
        return if (data != null && !data.isBlank()) {
            val decoded = provider.json.decode(cached.data!!, IddStatusResponse.serializer()) as IddStatusResponse
            ApiResult(decoded, IDD_PATH, code, message)
        } else {
            ApiResult<IddStatusResponse>(null, IDD_PATH, code, message)
        }
    }

    // Builds a result from the cached response, turning decoding errors into an empty result.
    private fun fallbackResult(code: String, message: String): ApiResult<IddStatusResponse> {
        // A cached response that cannot be decoded returns early with only endpoint and code, so
        // the message argument is dropped.
        val cached = try {
            provider.json.decode(
                provider.getCachedResponse(IDD_PATH, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return ApiResult<IddStatusResponse>(endpoint = IDD_PATH, code = code)
        }
        return try {
            // Blank data is not filtered here, so an empty string goes to the decoder and ends in
            // the catch below.
            if (cached.data == null) {
                ApiResult<IddStatusResponse>(endpoint = IDD_PATH, code = code, message = message)
            } else {
                val decoded = provider.json.decode(cached.data!!, IddStatusResponse.serializer()) as IddStatusResponse
                ApiResult(decoded, IDD_PATH, code, message)
            }
        } catch (e: Exception) {
            // On a payload decode failure the exception text replaces the caller's message, while
            // the code is kept.
            ApiResult<IddStatusResponse>(endpoint = IDD_PATH, code = code, message = e.toString())
        }
    }

    private companion object {
        /**
         * Used as the URL path, the cache lookup key, the log label and the analytics event name.
         */
        const val IDD_PATH = "3scale_provisioningsettings/provisioning_settings/switch/idd"
        const val PAYMENT_PATH = "3scale_payment/payment/epayment/wallet/payment"
        const val MSG_NO_INTERNET = "Please Check your Internet"
        const val MSG_SOMETHING_WRONG = "COMMON_SCREEN_lbl_something_wrong"
        const val USER_KEY = "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"
    }
}
