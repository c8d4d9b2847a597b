package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.helpers.CommonHelpers
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import app.remote2.WrappedResultResponse as CachedResponse
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import ixsavex.response.GetOfferListingResponse
import shop.models.GetDeviceModel as OfferListingModel
import app.shop.request.GetDeviceRequest as OfferListingRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.settings.BaseRequest as EncryptedRequest
import result.ErrorResult
import result.SuccessResult
import appstate.AppUtils
import app.analytics4.AnalyticsTracker

/**
 * Loads the shop catalogue offers via API and falls back to the cached copy
 * when the device is offline or the request fails.
 */
class CatalogueLoader(
    private val apiHelper: ApiHelper,
    private val customerId: String,
    private val preferences: OfferListingModel,
    private val urlResolver: Environment2
) {

    suspend fun load(scope: ProducerScope<Any>) {
        // The same path string is resolved into the request URL, used as the cache key together
        // with customerId, and passed to every log and fallback call, so the request and the
        // stored copy always refer to the same catalogue.
        val path = "3scale_offersservice/offers_service/shop/catalogue"
        // When offline no request is sent, and the stored copy is returned with code 900. This
        // call sits outside the try, so it uses the fallback that never throws.
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            scope.send(
                ErrorResult(
                    cachedOfferResponse(path, "900", apiHelper.localizer.translate("Please Check your Internet"))
                )
            )
            return
        }
        // Only logs a marker when the config check is true; the request goes ahead either way.
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // The millisecond timestamp is taken once and reused for the signature, the request body,
        // response verification and failure logging, so all of them must see this same value.
        val startTime = System.currentTimeMillis().toString()
        try {
            val client = apiHelper.client
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url {
                takeFrom(urlResolver.resolveUrl(path))
                // The scheme is forced to HTTPS whatever scheme the resolved URL carries.
                protocol = URLProtocol.HTTPS
            }
            builder.headers {
                // The header value is decrypted from a constant on each call; it is sent as a
                // plain request header, not inside the encrypted payload.
                append(
                    "user_key",
                    CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                )
            }
            // The offer request is serialised before the device fields below are filled in.
            val requestJson = apiHelper.json.encode(
                OfferListingRequest.serializer(),
                preferences.toRequest() as OfferListingRequest
            )
            // These device fields are written into the shared header model before it is serialised
            // into the payload, so the encrypted headers carry the current device values. Moving
            // them after the payload step would send stale values.
            preferences.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            preferences.requestHeadersModel.language = DeviceInfo.language().trim()
            preferences.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            preferences.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            preferences.requestHeadersModel.osName = DeviceInfo.osName().trim()
            preferences.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            preferences.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
            preferences.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
            preferences.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            preferences.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
            preferences.requestHeadersModel.buildNumber = DeviceInfo.buildNumber().trim()
            // The request JSON and the header JSON are combined into one encrypted payload, which
            // is what the signature below covers.
            val payload = apiHelper.encryptPayload(
                requestJson,
                apiHelper.json.encode(RequestHeaders.serializer(), preferences.requestHeadersModel.toRequestModel())
            )
            // The signature depends on both startTime and the payload. Changing either after this
            // line would make the body sent at the next line disagree with its signature.
            val signature = ApiHelper.sign(startTime, payload)
            builder.setBody(EncryptedRequest(signature, payload, startTime))
            builder.contentType(ContentType.Application.Json)
            val response = HttpStatement(builder, client).execute()
            // The body is read as text and logged before the status check, so failed responses are
            // logged too.
            val body = response.body<String>()
            DebugText.of("response_")
            apiHelper.logResponse(body, path, startTime, response, preferences)
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                // For a non-success status other than 993 or 995, the body is parsed as an error
                // response for its message. If that parse throws, the generic catch below turns it
                // into code 999.
                val message = if (statusCode != "993" && statusCode != "995") {
                    apiHelper.json.decode(body, ErrorResponse.serializer()).message
                } else {
                    apiHelper.localizer.translate("Please Check your Internet")
                }
                // storedOfferResponse can throw when the stored copy is missing or unreadable, and
                // that exception also ends in the generic catch with code 999.
                scope.send(ErrorResult(storedOfferResponse(path, statusCode, message)))
            } else {
                // A success body is decoded into the wrapper shape and checked with the same
                // startTime that was signed. The enum ordinal then selects the branch.
                val cached = apiHelper.json.decode(body, CachedResponse.serializer())
                val wrapped: WrappedResponse<GetOfferListingResponse> =
                    when (ApiHelper.verify(cached, startTime).ordinal) {
                        0 -> {
                            try {
                                val data = cached.data
                                if (data != null) {
                                    // The string null in any case, such as NULL, counts as no data
                                    // and falls back to the stored copy, with the server code or
                                    // 508 when the server sent none.
                                    if (data.lowercase(Locale.ENGLISH) == "null") {
                                        cachedOfferResponse(path, cached.code ?: "508", cached.message ?: "")
                                    } else if (data.isBlank()) {
                                        cachedOfferResponse(path, cached.code ?: "508", cached.message ?: "")
                                    } else {
                                        // The whole raw body is stored after the listing is
                                        // decoded, in the same CachedResponse shape that the
                                        // fallbacks decode. A decode failure therefore leaves the
                                        // previous stored copy in place.
                                        val listing = apiHelper.json.decode(
                                            data,
                                            GetOfferListingResponse.serializer()
                                        ) as GetOfferListingResponse
                                        // The cache key says whether the body goes to the shared
                                        // store or the local one; the fallbacks read it back
                                        // through getCachedResponse.
                                        val sharedKey = ApiHelper.cacheKey(path, customerId)
                                        if (sharedKey.isShared) {
                                            apiHelper.cacheStore.putString(sharedKey.key, body)
                                        } else {
                                            apiHelper.cacheStore.putLocalString(sharedKey.key, body)
                                        }
                                        // A fresh listing keeps the server's own code and message.
                                        WrappedResponse(listing, path, cached.code, cached.message)
                                    }
                                } else {
                                    cachedOfferResponse(path, cached.code ?: "508", cached.message ?: "")
                                }
                            } catch (e: Exception) {
                                e.toString()
                                DebugText.of("catch_", "Verified")
                                cachedOfferResponse(path, cached.code ?: "508", cached.message ?: "")
                            }
                        }
                        // In this branch and the next, the status code is fixed, so the translated
                        // offline text is always the message. The stored copy is returned inside a
                        // SuccessResult, so callers must check the code rather than the result
                        // type.
                        1 -> {
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track(path)
                            val statusCode = "993"
                            val message = if (statusCode != "993" && statusCode != "995") {
                                apiHelper.json.decode("", ErrorResponse.serializer()).message
                            } else {
                                apiHelper.localizer.translate("Please Check your Internet")
                            }
                            storedOfferResponse(path, statusCode, message)
                        }
                        2 -> {
                            val statusCode = "995"
                            val message = if (statusCode != "993" && statusCode != "995") {
                                apiHelper.json.decode("", ErrorResponse.serializer()).message
                            } else {
                                apiHelper.localizer.translate("Please Check your Internet")
                            }
                            storedOfferResponse(path, statusCode, message)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                scope.send(SuccessResult(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The start time for the log comes from the helper, given the exception and the
            // request's startTime.
            val startedAt = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", startTime)
            ApiHelper.logApiFailure(path, startedAt, CodeDescription("994", ao.l.t1(e.toString())), preferences)
            val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            // A timeout is logged as 994 and sent to the caller as 994.
            scope.send(ErrorResult(cachedOfferResponse(path, "994", message)))
        } catch (e: ConnectException) {
            val startedAt = CommonHelpers.requestTime(e, "catch_", "Connection", startTime)
            ApiHelper.logApiFailure(path, startedAt, CodeDescription("900", ao.l.t1(e.toString())), preferences)
            val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            // A connection failure is logged with 900, but the caller receives 994.
            scope.send(ErrorResult(cachedOfferResponse(path, "994", message)))
        } catch (e: SocketTimeoutException) {
            val startedAt = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", startTime)
            ApiHelper.logApiFailure(path, startedAt, CodeDescription("994", ao.l.t1(e.toString())), preferences)
            val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedOfferResponse(path, "994", message)))
        } catch (e: Exception) {
            // Any other exception lands here, including those thrown by storedOfferResponse and by
            // the response parsing above.
            val failure = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            // The 994 branch needs both a 504 Gateway message and a match with the fixed path
            // string; otherwise the caller receives 999.
            if (failure != null && failure.contains("504 Gateway", true) &&
                path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedOfferResponse(path, "994", message)))
            } else {
                val message = apiHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedOfferResponse(path, "999", message)))
            }
            // The failure is logged after the result is sent, with startTime parsed back into the
            // same millisecond value.
            ApiHelper.logApiFailure(
                path,
                startTime.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                preferences
            )
        }
    }

    // Wraps the stored catalogue; an empty or blank stored copy yields no offers.
    private fun storedOfferResponse(
        path: String,
        code: String,
        message: String?
    ): WrappedResponse<GetOfferListingResponse> {
        // This decode has no try, so a missing or malformed stored copy throws to the caller,
        // which is the catch in load.
        val cached = apiHelper.json.decode(
            apiHelper.getCachedResponse(path, customerId, ScreenMode.NORMAL),
            CachedResponse.serializer()
        )
        val data = cached.data
        // A data string of only whitespace counts as empty here. It gives a null listing with the
        // given code and message.
        return if (data != null && !data.isBlank()) {
            val listing = apiHelper.json.decode(
                cached.data!!,
                GetOfferListingResponse.serializer()
            ) as GetOfferListingResponse
            WrappedResponse(listing, path, code, message)
        } else {
            WrappedResponse<GetOfferListingResponse>(null, path, code, message)
        }
    }

    // Like storedOfferResponse, but never throws: read or parse failures become error responses.
    private fun cachedOfferResponse(
        path: String,
        code: String,
        message: String?
    ): WrappedResponse<GetOfferListingResponse> {
        // The try is an expression: the catch returns early from the function, so cached is only
        // set when the stored copy decodes.
        val cached = try {
            apiHelper.json.decode(
                apiHelper.getCachedResponse(path, customerId, ScreenMode.NORMAL),
                CachedResponse.serializer()
            )
        } catch (e: Exception) {
            // When the stored copy can't be read, the result carries only the path, the code and
            // the given message.
            return WrappedResponse<GetOfferListingResponse>(endpoint = path, code = code, message = message)
        }
        return try {
            // A blank data string is passed on to decode. The resulting exception text becomes
            // the message instead of the given one.
            if (cached.data == null) {
                // A stored wrapper with no data gives a response with no listing, keeping the
                // given code and message.
                WrappedResponse<GetOfferListingResponse>(endpoint = path, code = code, message = message)
            } else {
                val listing = apiHelper.json.decode(
                    cached.data!!,
                    GetOfferListingResponse.serializer()
                ) as GetOfferListingResponse
                WrappedResponse(listing, path, code, message)
            }
        } catch (e: Exception) {
            // The exception text replaces the given message, so a caller may see a parse error
            // where it expected a localized text.
            WrappedResponse<GetOfferListingResponse>(endpoint = path, code = code, message = e.toString())
        }
    }
}
