package payment

import app.settings.BaseRequest
import helpers.LogHelpers
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.Logger
import remote.ApiResult
import app.remote2.CodeDescription
import remote.DeviceDetails
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import request.RequestEnvelope
import response.TransactionHistoryGraphResponse
import security.KeyDecoder
import wallet.models.TransactionHistoryGraphModel
import state.ErrorResult
import state.SuccessResult
import appstate.AppUtils
import utils.EndpointReporter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

class TransactionHistoryLambda(
    private val repository: ApiHelper,
    private val session: TransactionHistoryGraphModel,
    private val endpoints: Environment2,
) {
    private val endpoint = "3scale_payment/payment/transactionOverview"

    suspend fun invoke(scope: ProducerScope<Any>) {
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // This runs outside the try, so a cached response that fails to read or decode throws
            // out of invoke.
            scope.send(ErrorResult(cachedResult("900", repository.translations.getString("Please Check your Internet"))))
            return
        }

        if (AppUtils.isTrueConfig()) {
            // No request is sent; decoding an empty JSON object yields a response holding only
            // default field values.
            val response = LogHelpers.jsonWithLog("HUN_", "_HUN_", repository)
                .decodeFromString<TransactionHistoryGraphResponse>("{}")
            scope.send(SuccessResult(ApiResult(response, endpoint, "992")))
            return
        }

        // Captured once and used for the signature, the envelope, response logging and response
        // verification, so all of them see the same timestamp.
        val requestTime = System.currentTimeMillis().toString()

        try {
            val response = repository.client.post {
                url {
                    host = endpoints.buildEndpoint(endpoint)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append("user_key", KeyDecoder.decode("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                // The base request is encoded before the device fields are refreshed, so only the
                // device info snapshot below reflects these values.
                val requestJson = repository.json.encodeToString(session.baseRequest as BaseRequest)
                session.deviceInfo.ipAddress = DeviceDetails.ipAddress.trim()
                session.deviceInfo.language = DeviceDetails.language.trim()
                session.deviceInfo.deviceId = DeviceDetails.deviceId.trim()
                session.deviceInfo.deviceModel = DeviceDetails.deviceModel.trim()
                session.deviceInfo.osVersion = DeviceDetails.osVersion.trim()
                session.deviceInfo.platform = DeviceDetails.platform.trim()
                session.deviceInfo.networkType = DeviceDetails.networkType.trim()
                session.deviceInfo.deviceName = DeviceDetails.deviceName.trim()
                session.deviceInfo.appVersion = DeviceDetails.appVersion.trim()
                session.deviceInfo.manufacturer = DeviceDetails.manufacturer.trim()
                session.deviceInfo.buildNumber = DeviceDetails.buildNumber.trim()

                // The device fields must be set before the snapshot is encoded, or the payload
                // carries the previous values.
                val payload = repository.buildPayload(
                    requestJson,
                    repository.json.encodeToString(session.deviceInfo.snapshot())
                )
                // The signature covers requestTime and this exact payload, so neither may change
                // after this point.
                val signature = ApiHelper.signPayload(requestTime, payload)
                setBody(RequestEnvelope(signature, payload, requestTime))
                contentType(ContentType.Application.Json)
            }

            // The body is read as text before the status check so it can be logged and decoded for
            // either outcome.
            val body = response.body<String>()
            Logger.log("response_")
            repository.logResponse(body, endpoint, requestTime, response, session)

            // A failing body that does not decode as WrappedResponseError throws, and the call
            // ends in the generic Exception branch with code 999.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                val message = errorMessage(code, body)
                scope.send(ErrorResult(cachedResult(code, message)))
            } else {
                val wrapped = repository.json.decodeFromString<WrappedResponse>(body)
                // The branches depend on the declaration order of the verification result: 0 is
                // verified, 1 is reported as not verified with code 993, and 2 maps to code 995.
                // Reordering that enum changes which branch runs.
                val result = when (ApiHelper.verifyResponse(wrapped, requestTime).ordinal) {
                    0 -> verifiedResult(wrapped, body)
                    1 -> {
                        Logger.log("NotVerified_")
                        EndpointReporter.report(endpoint)
                        cachedResult("993", errorMessage("993", ""))
                    }
                    2 -> cachedResult("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = LogHelpers.logTimeout(e, "catch_", "HttpRequestTimeoutException", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("994", e.toString().trimIndent()), session)
            scope.send(ErrorResult(cachedFallback("994", repository.translations.getString("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: ConnectException) {
            val time = LogHelpers.logConnectError(e, "catch_", "Connection", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("900", e.toString().trimIndent()), session)
            scope.send(ErrorResult(cachedFallback("994", repository.translations.getString("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: SocketTimeoutException) {
            val time = LogHelpers.logSocketTimeout(e, "catch_", "SocketTimeoutException", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("994", e.toString().trimIndent()), session)
            scope.send(ErrorResult(cachedFallback("994", repository.translations.getString("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: Exception) {
            val message = LogHelpers.logException(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", ignoreCase = true)
                && endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                scope.send(ErrorResult(cachedFallback("994", repository.translations.getString("COMMON_SCREEN_lbl_something_wrong"))))
            } else {
                scope.send(ErrorResult(cachedFallback("999", repository.translations.getString("COMMON_SCREEN_lbl_something_wrong"))))
            }
            // The request start time is logged here instead of a time returned by the logging
            // helper.
            ApiHelper.logError(endpoint, requestTime.toLong(), CodeDescription("999", e.toString().trimIndent()), session)
        }
    }

    // Stores and decodes the fresh data; falls back to the cached response when it is missing or unreadable.
    private fun verifiedResult(wrapped: WrappedResponse, body: String): ApiResult<TransactionHistoryGraphResponse> {
        return try {
            val data = wrapped.data
            // Data counts as missing when it is null, blank, or the text "null" in any case.
            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                val message = wrapped.message ?: ""
                val code = wrapped.code ?: "508"
                cachedFallback(code, message)
            } else {
                // The whole wrapped body is stored, not just the data, so the cached-response
                // helpers can decode it as WrappedResponse again. It is saved before the data is
                // decoded, so a body whose data fails to decode is still cached.
                val cacheKey = ApiHelper.cacheKey(endpoint, "")
                if (cacheKey.isSecure) {
                    repository.cache.saveSecure(cacheKey.name, body)
                } else {
                    repository.cache.save(cacheKey.name, body)
                }
                ApiResult(
                    repository.json.decodeFromString<TransactionHistoryGraphResponse>(data),
                    endpoint,
                    wrapped.code,
                    wrapped.message
                )
            }
        } catch (e: Exception) {
            e.toString()
            Logger.logTagged("catch_", "Verified")
            val message = wrapped.message ?: ""
            val code = wrapped.code ?: "508"
            cachedFallback(code, message)
        }
    }

    private fun errorMessage(code: String, body: String) =
        if (code != "993" && code != "995") {
            repository.json.decodeFromString<WrappedResponseError>(body).message
        } else {
            repository.translations.getString("Please Check your Internet")
        }

    // Wraps the cached response, if it holds any data, with the given code and message.
    private fun cachedResult(code: String, message: String?): ApiResult<TransactionHistoryGraphResponse> {
        val cached = repository.json.decodeFromString<WrappedResponse>(
            repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL)
        )
        val data = cached.data
        // Null or blank cached data gives a result without a payload; read or decode failures are
        // thrown to the caller.
        return if (data != null && !data.isBlank()) {
            ApiResult(
                repository.json.decodeFromString<TransactionHistoryGraphResponse>(cached.data!!),
                endpoint,
                code,
                message
            )
        } else {
            ApiResult(null, endpoint, code, message)
        }
    }

    // Like cachedResult, but never throws: read or decode failures end up in the result instead.
    private fun cachedFallback(code: String, message: String?): ApiResult<TransactionHistoryGraphResponse> {
        val cached = try {
            repository.json.decodeFromString<WrappedResponse>(
                repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // When the cache cannot be read, the message is dropped as well.
            return ApiResult(null, endpoint, code)
        }
        return try {
            // Only null is checked here, so blank data reaches the decoder and ends in the catch
            // below.
            if (cached.data == null) {
                ApiResult(null, endpoint, code, message)
            } else {
                ApiResult(
                    repository.json.decodeFromString<TransactionHistoryGraphResponse>(cached.data!!),
                    endpoint,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // The decode error text takes the place of the given message.
            ApiResult(null, endpoint, code, e.toString())
        }
    }
}
