/*
 * Fetches the complaint option list from the customer-care endpoint and emits it into a flow,
 * falling back to a stored copy of the last good response. Offline, it answers only from that
 * stored copy. Online, it sends a POST whose request model and freshly filled session headers are
 * encrypted together and signed with the request timestamp. A reply that passes verification
 * against that timestamp is cached and decoded. failureResult and cachedResult turn every failure
 * kind into an ApiResult with a numeric code and any cached options.
 */
package app.complaint

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState
import app.result.ErrorResult
import app.result.SuccessResult
import app.complaint2.ComplaintOptionsListResponse
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.empty.EmptyRequest
import app.model.ErrorMessageResponse
import app.settings.BaseRequest
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.remote2.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.session5.EmptyModel
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * The helper supplies the HTTP client, JSON, cache, strings and crypto, and env turns the relative
 * path into a full URL. The model is shared state: its header fields are overwritten on every
 * call.
 */
class ComplaintOptionsLambda(
    private val api: ApiHelper,
    private val model: EmptyModel,
    private val env: Environment2
) {

    /**
     * As an extension on FlowCollector it emits into whatever flow runs it, and each branch ends
     * by emitting one ErrorResult or SuccessResult.
     */
    suspend operator fun FlowCollector<Any>.invoke() {
        // This relative path serves as the request target, the cache key and the log endpoint.
        val url = "3scale_customercare/customercare/appComplaints"
        if (!AppUtils.isNetworkConnected(api.getContext())) {
            // Offline: answer from the cached response, if any
            val cache = api.getCachedResponse(url, "", ScreenMode.NORMAL)
            // This decode sits outside the try block, so unreadable cached text propagates to the
            // collector instead of becoming a result.
            val wrap = api.getJson().decodeFromString(WrappedResultResponse.serializer(), cache)
            val value = wrap.responseString

            val data: ApiResult<ComplaintOptionsListResponse> =
                if (value == null || value.isBlank()) {
                    ApiResult(data = null, endpoint = url, code = "900", message = api.getStrings().getLabel("Please Check your Internet"))
                } else
                {
                    val json = api.getJson()
                    val response = json.decodeFromString(ComplaintOptionsListResponse.serializer(), wrap.responseString!!)
                    ApiResult(data = response, endpoint = url, code = "900", message = api.getStrings().getLabel("Please Check your Internet"))
                }
            emit(ErrorResult(data))
            return
        }
        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_" + "_Skip_")
        }
        // Millisecond timestamp kept as a string; the same value feeds the signature, response
        // verification and every log call, which convert it back with toLong.
        val start = System.currentTimeMillis().toString()
        try {
            val client = api.getHttpClient()
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url {
                // Protocol is forced to HTTPS after takeFrom, replacing whatever scheme the
                // resolved URL carried.
                takeFrom(env.resolveUrl(url))
                protocol = URLProtocol.HTTPS
            }
            builder.headers {
                append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }
            // The body is serialized from the model before the header fields below are refreshed,
            // so it does not carry them.
            val body = api.getJson().encodeToString(EmptyRequest.serializer(), model.toRequestModel())
            // Session header fields are refreshed on every call and serialized separately from the request
            // body. The two JSON strings are then encrypted together.
            model.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
            model.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
            model.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
            model.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
            model.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
            model.requestHeadersModel.token = AppSession.getToken().trim()
            model.requestHeadersModel.subToken = AppSession.getSubToken().trim()
            model.requestHeadersModel.network = AppSession.getNetwork().trim()
            model.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
            model.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
            model.requestHeadersModel.fcmId = AppSession.getFcmId().trim()
            val deviceJson = api.getJson().encodeToString(RequestHeaders.serializer(), model.requestHeadersModel.toRequestModel())
            // Body and header JSON are encrypted in one call, and the signature is then computed
            // over the timestamp and that ciphertext, so both must use the same start value.
            val encrypted = api.encrypt(body, deviceJson)
            val signature = ApiHelper.computeSignature(start, encrypted)
            builder.setBody(BaseRequest(signature, encrypted, start))
            builder.contentType(ContentType.Application.Json)
            val response = HttpStatement(builder, client).execute()
            val text = response.body<String>()
            DebugText.of("response_" + text)
            api.logResponse(text, url, start, response, model)
            // Any non-2xx status, for example 404, becomes code "404", and the body is expected to
            // parse as ErrorMessageResponse; if it does not, the outer generic catch yields 999.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                emit(ErrorResult(failureResult(url, code, text)))
                return
            }
            val wrapped = api.getJson().decodeFromString(WrappedResultResponse.serializer(), text)
            // The response is only trusted after its verification against the request time
            val result = when (ApiHelper.verifyResponse(wrapped, start)) {
                VerificationState.Verified -> try {
                    val value = wrapped.responseString
                    // Example: a responseString of "NULL" or "  " counts as empty and falls back
                    // to the cache with the server code, or 508 when the code is null.
                    if (value == null || value.lowercase(Locale.ENGLISH) == "null" || value.isBlank()) {
                        cachedResult(url, message = wrapped.message ?: "", code = wrapped.code ?: "508")
                    } else {
                        val cacheKey = ApiHelper.buildCacheKey(url, "")
                        if (cacheKey.isLocal) {
                            // The whole wrapped text is stored, not just the payload, because
                            // every cache reader decodes WrappedResultResponse first and then its
                            // responseString.
                            api.getCache().putString(cacheKey.key, text)
                        } else {
                            api.getCache().putLocalString(cacheKey.key, text)
                        }
                        val options = api.getJson().decodeFromString(ComplaintOptionsListResponse.serializer(), value)
                        ApiResult(data = options, endpoint = url, code = wrapped.code, message = wrapped.message)
                    }
                } catch (e: Exception) {
                    // Any parse failure of the payload after verification also falls back to the
                    // cached copy instead of failing the call.
                    e.toString()
                    DebugText.of("catch_" + e.toString() + "Verified")
                    cachedResult(url, message = wrapped.message ?: "", code = wrapped.code ?: "508")
                }
                VerificationState.NotVerified -> {
                    DebugText.of("NotVerified_")
                    // Unverified responses are tracked under the endpoint path and reported as
                    // code 993.
                    AnalyticsTracker.track(url)
                    failureResult(url, "993", "")
                }
                VerificationState.ResponseIsEmpty -> failureResult(url, "995", "")
            }
            // Verified, unverified and empty outcomes are all wrapped in SuccessResult; only the
            // offline path, a non-2xx status and the catch blocks below emit ErrorResult.
            emit(SuccessResult(result))
        } catch (e: HttpRequestTimeoutException) {
            DebugText.of("catch_" + e.message + "HttpRequestTimeoutException")
            val time = start.toLong()
            ApiHelper.logApiCall(url, time, CodeDescription("994", e.toString().trimIndent()), model)
            val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            emit(ErrorResult(cachedResult(url, code = "994", message = message)))
        } catch (e: ConnectException) {
            DebugText.of("catch_" + e.message + "Connection")
            val time = start.toLong()
            // A refused connection is logged as 900 but emitted as 994, the same code the UI gets
            // for timeouts.
            ApiHelper.logApiCall(url, time, CodeDescription("900", e.toString().trimIndent()), model)
            val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            emit(ErrorResult(cachedResult(url, code = "994", message = message)))
        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_" + e.message + "SocketTimeoutException")
            val time = start.toLong()
            ApiHelper.logApiCall(url, time, CodeDescription("994", e.toString().trimIndent()), model)
            val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            emit(ErrorResult(cachedResult(url, code = "994", message = message)))
        } catch (e: Exception) {
            val error = e.message
            DebugText.of("catch_" + error + "Exception")
            val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            if (error != null && error.contains("504 Gateway", ignoreCase = true)
                && url == "3scale_payment/payment/epayment/wallet/payment") {
                emit(ErrorResult(cachedResult(url, code = "994", message = message)))
            } else {
                // Any other exception is emitted as 999 with the generic label.
                emit(ErrorResult(cachedResult(url, code = "999", message = message)))
            }
            // Logging here happens after the emit, unlike the other catch blocks.
            ApiHelper.logApiCall(url, start.toLong(), CodeDescription("999", e.toString().trimIndent()), model)
        }
    }

    // Result for a failed or unverified call, with the cached options if there are any
    private fun failureResult(url: String, code: String, body: String): ApiResult<ComplaintOptionsListResponse> {
        // Codes 993 and 995 have no useful body, so a localized label is used; any other code
        // reads the message from the error body.
        val message = if (code == "993" || code == "995") {
            api.getStrings().getLabel("Please Check your Internet")
        } else {
            api.getJson().decodeFromString(ErrorMessageResponse.serializer(), body).message
        }
        // Unlike cachedResult, this read and decode are not guarded, so a failure here escapes to
        // the generic catch in invoke and ends as 999.
        val cached = api.getJson().decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(url, "", ScreenMode.NORMAL))
        val value = cached.responseString
        // Cached options are attached only when the stored payload is non-null and not blank.
        return if (value != null && !value.isBlank()) {
            val options = api.getJson().decodeFromString(ComplaintOptionsListResponse.serializer(), cached.responseString!!)
            ApiResult(data = options, endpoint = url, code = code, message = message)
        } else {
            ApiResult(data = null, endpoint = url, code = code, message = message)
        }
    }

    // Result built from the cached response; read or parse failures still give a result
    private fun cachedResult(url: String, code: String, message: String?): ApiResult<ComplaintOptionsListResponse> {
        val cached = try {
            // Reading or decoding the stored wrapper can fail, for example when nothing is cached
            // yet.
            api.getJson().decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(url, "", ScreenMode.NORMAL))
        } catch (e: Exception) {
            // On that failure only the endpoint and code are set, and the message is dropped.
            return ApiResult(endpoint = url, code = code)
        }
        return try {
            // Only null is checked here, so a blank stored payload reaches the decoder and lands
            // in the catch below.
            if (cached.responseString == null) {
                ApiResult(endpoint = url, code = code, message = message)
            } else {
                val options = api.getJson().decodeFromString(ComplaintOptionsListResponse.serializer(), cached.responseString!!)
                ApiResult(data = options, endpoint = url, code = code, message = message)
            }
        } catch (e: Exception) {
            // A payload that fails to decode keeps the code but replaces the message with the
            // exception text.
            ApiResult(endpoint = url, code = code, message = e.toString())
        }
    }

}
