/*
 * Fetches the package widget carousel from the offers service as a cold Flow of ApiResult, falling
 * back on the response cached for this path and packageId when the call fails or returns no data.
 * invoke checks connectivity and a config switch, then stamps a millisecond timestamp and runs
 * fetchAndEmit. fetchAndEmit signs the request with that timestamp, posts it, verifies the reply
 * against the same timestamp and caches good bodies. Each outcome is turned into a string code
 * such as 900, 993, 994, 995, 999 or 508, wrapped with whatever data cachedResult or
 * fallbackResult can rebuild from the cache.
 */
package app.dashboard.usage

import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.crypto.CryptoUtil
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import app.dashboard.request.PackageCarousalRequest
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState as VerificationStatus
import bravator.PackageCarousalModel
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResultResponse as ResponseEnvelope
import app.remote2.DeviceInfo
import app.remote2.WrappedResponse
import dto.vas.response.PackagesWidgetResponse
import appstate.AppUtils as AppUtilsZ
import app.analytics4.AnalyticsTracker

/**
 * repository supplies JSON, HTTP, cache and label access; packageId is the second part of the
 * cache key; preferences provides the request body and a header model that each request
 * overwrites; endpoints turns the relative path into a URL.
 */
class FetchPackageWidgets(
    private val repository: ApiHelper,
    private val packageId: String,
    private val preferences: PackageCarousalModel,
    private val endpoints: Environment2
) {
    /**
     * The same relative path serves as the URL suffix, the cache key part, the endpoint recorded
     * in every WrappedResponse, and the log and analytics key.
     */
    private val path = "3scale_offersservice/offers_service/widgets/getPackagewidgets"

    // --- HELPERS ---

    // Result built from the cached response; throws if the cache can't be decoded.
    private fun cachedResult(code: String, message: String): WrappedResponse<PackagesWidgetResponse> {
        val cached = repository.getJson().decode(
            repository.getCachedResponse(path, packageId, ScreenMode.NORMAL),
            ResponseEnvelope.serializer()
        )
        val cachedData = cached.data
        // Blank data is treated like missing data, so the result carries the code and message but
        // no widgets.
        return if (cachedData != null && !cachedData.isBlank()) {
            val widgets = repository.getJson().decode(cached.data!!, PackagesWidgetResponse.serializer()) as PackagesWidgetResponse
            WrappedResponse(widgets, path, code, message)
        } else {
            WrappedResponse<PackagesWidgetResponse>(endpoint = path, code = code, message = message)
        }
    }

    // Result built from the cached response; decoding failures end up in the result instead of being thrown.
    private fun fallbackResult(code: String, message: String): WrappedResponse<PackagesWidgetResponse> {
        val cached = try {
            repository.getJson().decode(
                repository.getCachedResponse(path, packageId, ScreenMode.NORMAL),
                ResponseEnvelope.serializer()
            )
        } catch (e: Exception) {
            // If the cached envelope cannot be decoded, the result keeps only the code and drops
            // the message.
            return WrappedResponse(endpoint = path, code = code)
        }
        return try {
            if (cached.data == null) {
                WrappedResponse(endpoint = path, code = code, message = message)
            } else {
                val widgets = repository.getJson().decode(cached.data!!, PackagesWidgetResponse.serializer()) as PackagesWidgetResponse
                WrappedResponse(widgets, path, code, message)
            }
        } catch (e: Exception) {
            // A failure while decoding the cached widgets puts the exception text in place of the
            // caller's message.
            WrappedResponse(endpoint = path, code = code, message = e.toString())
        }
    }

    /**
     * For example, code "993" returns the localized internet label, while "500" returns the
     * message field of the body decoded as ErrorResponse; that decode throws if the body is not
     * such JSON.
     */
    private fun errorMessage(statusCode: String, body: String): String =
        if (statusCode == "993" || statusCode == "995") {
            repository.getStrings().getLabel("Please Check your Internet")
        } else {
            repository.getJson().decode(body, ErrorResponse.serializer()).message
        }

    private suspend fun FlowCollector<ApiResult<*>>.fetchAndEmit(timestamp: String) {
        // Any exception thrown here, including decode failures in errorMessage or cachedResult,
        // escapes to the catch blocks in invoke.
        val client = repository.getHttpClient()
        val response = client.post {
            url {
                takeFrom(endpoints.resolveUrl(path))
                // HTTPS is forced whatever scheme resolveUrl returns.
                protocol = URLProtocol.HTTPS
            }
            headers {
                append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }
            val encodedPackageData = repository.getJson().encode(
                PackageCarousalRequest.serializer(), preferences.toRequestModel()
            )
            // The header model is refreshed from the current session and device on every call and
            // must be filled before toRequestModel below, or stale values would be signed and
            // sent.
            preferences.requestHeadersModel.primaryMsisdn = (AppSession.getPrimaryMsisdn().trim())
            preferences.requestHeadersModel.token = (AppSession.getToken().trim())
            preferences.requestHeadersModel.deviceId = (DeviceInfo.deviceId().trim())
            preferences.requestHeadersModel.deviceModel = (DeviceInfo.deviceModel().trim())
            preferences.requestHeadersModel.osVersion = (DeviceInfo.osVersion().trim())
            preferences.requestHeadersModel.platform = (DeviceInfo.platform().trim())
            preferences.requestHeadersModel.language = (DeviceInfo.language().trim())
            preferences.requestHeadersModel.appVersion = (DeviceInfo.appVersion().trim())
            preferences.requestHeadersModel.channel = (DeviceInfo.channel().trim())
            preferences.requestHeadersModel.subscriberType = (AppSession.getSubscriberType().trim())
            preferences.requestHeadersModel.csvSegmentIds = (AppSession.getCsvSegmentIds().trim())

            val requestHeaders: RequestHeaders = preferences.requestHeadersModel.toRequestModel()
            val encodedHeadersData = repository.getJson().encode(RequestHeaders.serializer(), requestHeaders)
            val payload = repository.buildRequestBody(encodedPackageData, encodedHeadersData)
            // The signature covers the payload together with this timestamp; verifyResponse later
            // checks the reply against the same timestamp.
            val signature = ApiHelper.computeSignature(timestamp, payload)
            setBody(BaseRequest(signature, payload, timestamp))
            contentType(ContentType.Application.Json)
        }
        // The body is read before the status check so the log below records it for both success
        // and failure.
        val body = response.body<String>()
        repository.logApiResponse(body, path, timestamp, response, preferences)

        // For a non-2xx status, an ErrorResult is emitted that carries cached widgets if any
        // exist, the HTTP status as the code, and the server's error message.
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value.toString()
            val message = errorMessage(statusCode, body)
            emit(ErrorResult(cachedResult(statusCode, message)))
            return
        }

        val envelope = repository.getJson().decode(body, ResponseEnvelope.serializer())
        val result = when (ApiHelper.verifyResponse(envelope, timestamp)) {
            VerificationStatus.Verified -> try {
                val data = envelope.data
                // The string "null" in any letter case is treated the same as absent data, so such
                // a reply gives code 508 unless the envelope supplies its own code.
                if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                    fallbackResult(envelope.code ?: "508", envelope.message ?: "")
                } else {
                    // The whole raw body, envelope included, is stored, which is the shape
                    // cachedResult and fallbackResult decode later.
                    val cacheKey = ApiHelper.buildCacheKey(path, packageId)
                    if (cacheKey.isLocal) {
                        repository.getCache().putString(cacheKey.key, body)
                    } else {
                        repository.getCache().putLocalString(cacheKey.key, body)
                    }
                    val widgets = repository.getJson().decode(data, PackagesWidgetResponse.serializer()) as PackagesWidgetResponse
                    WrappedResponse(widgets, path, envelope.code, envelope.message)
                }
            } catch (e: Exception) {
                // Any failure while caching or decoding falls back to the cache instead of failing
                // the flow.
                fallbackResult(envelope.code ?: "508", envelope.message ?: "")
            }
            VerificationStatus.NotVerified -> {
                AnalyticsTracker.track(path)
                // An unverified reply is tracked by path and then replaced with cached data under
                // code 993.
                cachedResult("993", errorMessage("993", ""))
            }
            VerificationStatus.ResponseIsEmpty -> cachedResult("995", errorMessage("995", ""))
        }
        emit(SuccessResult(result))
    }

    private suspend fun FlowCollector<ApiResult<*>>.handleTimeout(timestamp: String, e: HttpRequestTimeoutException) {
        // The timestamp is epoch milliseconds from invoke, so it parses as the start time of the
        // call.
        val startTime = timestamp.toLong()
        val string2 = e.toString().trimIndent()
        ApiHelper.logApiCall(path, startTime, CodeDescription("994", string2), preferences)
        val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        emit(ErrorResult(fallbackResult("994", message)))
    }
    private suspend fun FlowCollector<ApiResult<*>>.handleConnection(timestamp: String, e: java.net.ConnectException) {
        val startTime = timestamp.toLong()
        val string2 = e.toString().trimIndent()
        ApiHelper.logApiCall(path, startTime, CodeDescription("900", string2), preferences)
        val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        // The log records code 900, but the emitted result uses 994 like the other timeout
        // handlers.
        emit(ErrorResult(fallbackResult("994", message)))
    }
    private suspend fun FlowCollector<ApiResult<*>>.handleSocketTimeout(timestamp: String, e: java.net.SocketTimeoutException) {
        val startTime = timestamp.toLong()
        val string2 = e.toString().trimIndent()
        ApiHelper.logApiCall(path, startTime, CodeDescription("994", string2), preferences)
        val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        emit(ErrorResult(fallbackResult("994", message)))
    }
    private suspend fun FlowCollector<ApiResult<*>>.handleGeneric(timestamp: String, e: Exception) {
        val exceptionMessage = e.message
        val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        // A gateway timeout is only reported as "994" for the wallet payment endpoint
        if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", ignoreCase = true)
            && path == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            emit(ErrorResult(fallbackResult("994", message)))
        } else {
            emit(ErrorResult(fallbackResult("999", message)))
        }
        // Unlike the other handlers, this one emits first and logs afterwards, always under code
        // 999.
        val startTime = timestamp.toLong()
        val string2 = e.toString().trimIndent()
        ApiHelper.logApiCall(path, startTime, CodeDescription("999", string2), preferences)
    }

    /**
     * Calling the instance builds a new cold flow; each collection runs the request again, and
     * each path emits one result.
     */
    suspend operator fun invoke(): Flow<ApiResult<*>> = flow {
        // With no network, no request is made and cached data is returned under code 900.
        if (!AppUtilsZ.isNetworkConnected(repository.getContext())) {
            val message = repository.getStrings().getLabel("Please Check your Internet")
            emit(ErrorResult(fallbackResult("900", message)))
            return@flow
        }
        if (AppUtilsZ.isTrueConfig()) {
            // Serves an empty response instead of calling the API
            val cachedJson = repository.getJson().decode(
                "{}",
                PackagesWidgetResponse.serializer()
            ) as PackagesWidgetResponse
            emit(SuccessResult(WrappedResponse(data = cachedJson, endpoint = path, code = "992")))
            return@flow
        }
        // One timestamp is shared by the signature, response verification and the error logs.
        val timestamp = System.currentTimeMillis().toString()
        try {
            fetchAndEmit(timestamp)
        }catch (e: HttpRequestTimeoutException){
            handleTimeout(timestamp,e)
        }catch (e: java.net.ConnectException){
            handleConnection(timestamp,e)
        }catch (e: java.net.SocketTimeoutException){
            handleSocketTimeout(timestamp,e)
        }catch (e: Exception){
            handleGeneric(timestamp,e)
        }
    }
}
