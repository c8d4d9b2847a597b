/*
 * Sends a signed POST for a package change and emits the outcome to a FlowCollector as
 * SuccessResult or ErrorResult. When offline, or when the request, status or verification fails,
 * it falls back to the last response stored under the same endpoint key. run checks connectivity
 * first, then a config short-circuit, then builds a body signed with one timestamp, posts it,
 * verifies the reply against that timestamp and caches it. cachedPayload lets decoding errors
 * escape, while cachedFallback turns them into a payload without data.
 */
package app.provision.settings

import app.biometric3.ApiHelper
import repository.RefreshType
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import caltetia.PackageStatusResponse
import requests.AuthPayload
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.request.PackageChangeRequest
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.state.ErrorResult
import app.state.SuccessResult
import app.util4.logConnectError
import app.util4.logError
import app.util4.logSocketTimeout
import app.util4.logTimeout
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
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.FlowCollector
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * The request held by viewModel must be a PackageChangeRequest. Its requestHeaders are overwritten
 * on every run, so this object changes the AuthPayload it is given.
 */
internal class PackageStatusCheck(
    private val dependencies: ApiHelper,
    private val viewModel: AuthPayload,
    private val urlResolver: Environment2,
) {

    /**
     * The same path serves as the resolved URL, the cache key, the logging and analytics tag, and
     * the endpoint field of every emitted WrappedResponse.
     */
    private val endpoint = "3scale_provisioningsettings/provisioning_settings/package/change"

    suspend fun run(collector: FlowCollector<Any>) {

        // Without a network, no request is made. The decode here sits outside the try below, so a
        // malformed cached value throws out of run instead of emitting.
        if (!AppUtils.isNetworkConnected(dependencies.context)) {

            val dataLocal = dependencies.json.decode(
                dependencies.cachedResponse(endpoint, "", RefreshType.NORMAL),
                WrappedResultResponse.serializer()
            )

            // Both branches use code 900. The only difference is whether a cached body exists: a
            // null or blank cached responseString yields a payload without data.
            val payload: WrappedResponse<PackageStatusResponse> = if (dataLocal.responseString.isNullOrBlank()) {
                WrappedResponse(endpoint = endpoint, code = "900", message = dependencies.tracker.getLabel("Please Check your Internet"))
            } else {
                val json = dependencies.json
                val body = json.decode(dataLocal.responseString!!, PackageStatusResponse.serializer())
                        as PackageStatusResponse
                WrappedResponse(body, endpoint, "900", dependencies.tracker.getLabel("Please Check your Internet"))
            }
            collector.emit(ErrorResult(payload)); return
        }
        // This branch skips the network and succeeds with code 992. Its body is decoded from an
        // empty JSON object, so it carries only the type's default values.
        if (AppUtils.isTrueConfig()) {
            val headResponse = dependencies.json
                .decode("{}", PackageStatusResponse.serializer()) as PackageStatusResponse
            collector.emit(SuccessResult(WrappedResponse(headResponse, endpoint, "992"))); return
        }

        // One timestamp feeds the signature, the BaseRequest, logApiResponse, verify and the
        // failure logs. Generating a second one would make verification compare against a
        // different value.
        val timeInMillis2 = System.currentTimeMillis().toString()

        try {

            val client = dependencies.getHttpClient()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    takeFrom(urlResolver.resolveUrl(endpoint))
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                // The cast throws ClassCastException for any other request type. Because this runs
                // inside the try, that exception lands in the generic catch and is emitted with
                // code 999.
                val requestJson = dependencies.json.encode(
                    PackageChangeRequest.serializer(),
                    viewModel.request as PackageChangeRequest
                )
                // Session values are copied into the headers before they are serialized at the
                // buildRequestBody call. Moving these assignments after it would send stale header
                // values.
                viewModel.requestHeaders.primaryMsisdn = AppSession.primaryMsisdn.trim().toString()
                viewModel.requestHeaders.secondaryMsisdn = AppSession.secondaryMsisdn.trim().toString()
                viewModel.requestHeaders.isGuest = AppSession.isGuest.trim().toString()
                viewModel.requestHeaders.language = AppSession.savedLanguage.trim().toString()
                viewModel.requestHeaders.subscriberType = AppSession.subscriberType.trim().toString()
                viewModel.requestHeaders.token = AppSession.token.trim().toString()
                viewModel.requestHeaders.subToken = AppSession.subToken.trim().toString()
                viewModel.requestHeaders.network = AppSession.network.trim().toString()
                viewModel.requestHeaders.csvSegmentIds = AppSession.csvSegmentIds.trim().toString()
                viewModel.requestHeaders.fcmId = AppSession.fcmId.trim().toString()
                viewModel.requestHeaders.deviceId = AppSession.deviceId.trim().toString()
                // The signature is computed over this exact payload string with the timestamp, so
                // the body must be sent unchanged.
                val payload = dependencies.buildRequestBody(
                    requestJson,
                    dependencies.json.encode(RequestHeaders.serializer(), viewModel.requestHeaders.toRequestModel())
                )
                val signature = ApiHelper.signature(timeInMillis2, payload)
                setBody(BaseRequest(signature, payload, timeInMillis2))
                contentType(ContentType.Application.Json)
            }

            // The body is read before the status check, so logApiResponse also records error
            // bodies.
            val dataRemote = response.body<String>()
            dependencies.logApiResponse(dataRemote, endpoint, timeInMillis2, response, viewModel)

            // For example, a 500 status gives code "500". That code is neither 993 nor 995, so
            // errorMessage decodes the body as WrappedResponseError. A body of another shape
            // throws and ends in the generic catch as 999.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                val message = errorMessage(statusCode, dataRemote)
                collector.emit(ErrorResult(cachedPayload(statusCode, message))); return
            }

            val result = dependencies.json.decode(dataRemote, WrappedResultResponse.serializer())
            // The ordinal of verify's result picks the branch. Ordinal 2 maps to code 995, and any
            // other ordinal throws.
            val payload: WrappedResponse<PackageStatusResponse> = when (ApiHelper.verify(result, timeInMillis2).ordinal) {
                // verified response
                0 -> try {
                    val responseString = result.responseString
                    // The literal text "null", in any letter case such as "NULL", counts as
                    // missing data, the same as null or blank. Missing data falls back to the
                    // cache with the server code, or 508 if the server sent none.
                    if (responseString == null
                        || responseString.lowercase(Locale.ENGLISH) == "null"
                        || responseString.isBlank()
                    ) {
                        cachedFallback(result.code ?: "508", result.message ?: "")
                    } else {
                        // The whole raw envelope is stored, not just responseString, which is why
                        // the offline path and both fallbacks decode it as WrappedResultResponse
                        // first. isLocal selects which cache method is used.
                        val cacheKey = ApiHelper.cacheKey(endpoint, "")
                        if (cacheKey.isLocal) {
                            dependencies.getCache().putString(cacheKey.key, dataRemote)
                        } else {
                            dependencies.getCache().putLocalString(cacheKey.key, dataRemote)
                        }
                        val body = dependencies.json.decode(responseString, PackageStatusResponse.serializer())
                                as PackageStatusResponse
                        WrappedResponse(body, endpoint, result.code, result.message)
                    }
                } catch (e: Exception) {
                    cachedFallback(result.code ?: "508", result.message ?: "")
                }
                // response failed verification
                1 -> {
                    // For codes 993 and 995, errorMessage returns the localized label without
                    // decoding anything, so the empty body passed here is never parsed.
                    AnalyticsTracker.track(endpoint)
                    cachedPayload("993", errorMessage("993", ""))
                }
                2 -> cachedPayload("995", errorMessage("995", ""))
                else -> throw NoWhenBranchMatchedException()
            }
            // Branches 1 and 2 also arrive here as SuccessResult, carrying codes 993 or 995.
            // Consumers must check the code, not just the result type.
            collector.emit(SuccessResult(payload)); return

        } catch (e: HttpRequestTimeoutException) {
            // Timeouts are logged and emitted under code 994 with the cached body, if one exists.
            val respTimeInMillis2 = e.logTimeout("catch_", "HttpRequestTimeoutException", timeInMillis2)
            ApiHelper.logFailure(endpoint, respTimeInMillis2, CodeDescription("994", ao.l.t1(e.toString())), viewModel)
            val message = dependencies.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: ConnectException) {
            // Connection failures are logged under 900, but the emitted payload uses 994.
            val respTimeInMillis2 = e.logConnectError("catch_", "Connection", timeInMillis2)
            ApiHelper.logFailure(endpoint, respTimeInMillis2, CodeDescription("900", ao.l.t1(e.toString())), viewModel)
            val message = dependencies.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: SocketTimeoutException) {
            val respTimeInMillis2 = e.logSocketTimeout("catch_", "SocketTimeoutException", timeInMillis2)
            ApiHelper.logFailure(endpoint, respTimeInMillis2, CodeDescription("994", ao.l.t1(e.toString())), viewModel)
            val message = dependencies.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", message)))
        } catch (e: Exception) {
            // localCode stays 999 unless the logged text contains "504 Gateway" and endpoint
            // equals the wallet payment path. Only in that case does it become 994.
            val response = e.logError("catch_", "Exception")
            var localCode = "999"

            when {
                response != null && response.contains("504 Gateway", ignoreCase = true) -> {
                    localCode = when (endpoint) {
                        "3scale_payment/payment/epayment/wallet/payment" -> {
                            "994"
                        }
                        else -> {
                            "999"
                        }
                    }
                }
            }
            val message = dependencies.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback(localCode, message)))
            // This runs after the emit and passes the request timestamp parsed to Long, not a
            // value returned by a logging helper as the other catches do.
            ApiHelper.logFailure(endpoint, timeInMillis2.toLong(), CodeDescription("999", ao.l.t1(e.toString())), viewModel)
        }
    }

    /**
     * Codes 993 and 995 get the localized label. Any other code decodes body as
     * WrappedResponseError, and a body that isn't valid JSON of that shape throws to the caller.
     */
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            dependencies.json.decode(body, WrappedResponseError.serializer()).message
        } else {
            dependencies.tracker.getLabel("Please Check your Internet")
        }

    // Builds the payload from the cached response; decoding errors propagate.
    private fun cachedPayload(code: String, message: String?): WrappedResponse<PackageStatusResponse> {
        val dataLocal = dependencies.json.decode(
            dependencies.cachedResponse(endpoint, "", RefreshType.NORMAL),
            WrappedResultResponse.serializer()
        )
        // A blank cached string counts as no data here. cachedFallback checks only for null.
        return if (!dataLocal.responseString.isNullOrBlank()) {
            val body = dependencies.json.decode(dataLocal.responseString!!, PackageStatusResponse.serializer())
                    as PackageStatusResponse
            WrappedResponse(body, endpoint, code, message)
        } else {
            WrappedResponse<PackageStatusResponse>(endpoint = endpoint, code = code, message = message)
        }
    }

    // Builds the payload from the cached response; any failure yields a payload without data.
    private fun cachedFallback(code: String, message: String?): WrappedResponse<PackageStatusResponse> {
        val dataLocal = try {
            dependencies.json.decode(
                dependencies.cachedResponse(endpoint, "", RefreshType.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // If the cached envelope cannot be decoded, the payload carries the code but no
            // message.
            return WrappedResponse<PackageStatusResponse>(endpoint = endpoint, code = code)
        }
        return try {
            // A blank but non-null responseString is passed to decode. If decoding throws, the
            // catch below returns a payload without data.
            if (dataLocal.responseString == null) {
                WrappedResponse<PackageStatusResponse>(endpoint = endpoint, code = code, message = message)
            } else {
                val body = dependencies.json.decode(dataLocal.responseString!!, PackageStatusResponse.serializer())
                        as PackageStatusResponse
                WrappedResponse(body, endpoint, code, message)
            }
        } catch (e: Exception) {
            // On a decoding failure, the exception text replaces the caller's message, and the
            // caller's code is kept.
            WrappedResponse<PackageStatusResponse>(endpoint = endpoint, code = code, message = e.toString())
        }
    }
}
