/*
 * Sends a primary-card status change to the payment service and reports the outcome to a flow
 * collector as a success or error ResultStatus wrapping an ApiResult. run first checks
 * connectivity and a config switch. It then builds a signed, timestamped request from the model
 * and its session, posts it, and verifies the wrapped reply against the same timestamp. A verified
 * reply with a payload is written to the response cache and decoded. Other outcomes, including
 * network exceptions, fall back through the two private helpers to whatever is cached for this
 * endpoint, tagged with a status code and a configured message.
 */
@file:OptIn(InternalAPI::class)

package payment

import app.logger.DebugLog

import io.ktor.client.plugins.HttpRequestTimeoutException


import app.settings.BaseRequest
import app.settings.RequestHeaders

import app.payment.ChangeCardStatusRequest

import kotlinx.coroutines.flow.FlowCollector

import payment.response.ChangeCardStatusResponse

import io.ktor.http.takeFrom
import io.ktor.client.request.HttpRequestBuilder

import im.HttpCallExecutor

import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

import io.ktor.http.isSuccess

import kotlin.reflect.typeOf

import lm.HttpMethod
import lm.UrlProtocol

import app.crypto.CryptoUtil

import oq.ResultStatus

import app.biometric3.ApiHelper
import repository.RefreshType

import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse

import app.util4.DrawUtilsKt

import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import app.json.decode

import wallet.models.ChangeCardStatusModel

import app.analytics4.AnalyticsTracker
import appstate.AppUtils

/**
 * Holds no mutable state of its own; the model's session is changed during run, so one instance
 * reflects the device values of its latest call.
 */
class ChangePrimaryCardStatusCoroutine(
    private val apiHelper: ApiHelper,
    private val model: ChangeCardStatusModel,
    private val environment: Environment,
) {

    /**
     * Emits one ResultStatus on each branch below, or one per catch block; the early branches
     * return without touching the network.
     */
    suspend fun run(collector: FlowCollector<ResultStatus<ChangeCardStatusResponse?>>) {
        // The same relative path resolves the URL and serves as the response-cache key and the
        // logging label.
        val apiUrl = "3scale_payment/payment/changePrimaryCardStatus"
        // Captured once so the signature, the BaseRequest, response logging and verifyResponse all
        // use the same timestamp.
        val nowMillis = System.currentTimeMillis().toString()

        // This check runs outside the try, so it uses cachedResult, which turns an unreadable
        // cached entry into a result with code 900.
        if (!AppUtils.isNetworkConnected(apiHelper.getContext())) {
            collector.emit(
                ResultStatus.Error(
                    cachedResult(
                        apiUrl,
                        "900",
                        apiHelper.getConfig().getValue("Please Check your Internet")
                    )
                )
            )
            return
        }

        // When this config flag is set, no request is sent; the success result carries a response
        // decoded from the literal "{}" and code "992".
        if (AppUtils.isTrueConfig()) {
            collector.emit(
                ResultStatus.Success(
                    ApiResult(
                        DrawUtilsKt.validateAndGet("HUN_", "_HUN_", apiHelper).decode(
                            "{}",
                            ChangeCardStatusResponse.serializer()
                        ) as ChangeCardStatusResponse,
                        apiUrl,
                        "992"
                    )
                )
            )
            return
        }

        try {
            val client = apiHelper.getClient()
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            val urlBuilder = builder.url
            // The environment supplies the full URL, and the protocol is then forced to HTTPS
            // whatever the resolved value says.
            urlBuilder.takeFrom(environment.resolveUrl(apiUrl))
            urlBuilder.protocol = UrlProtocol.HTTPS
            val apiKey = CryptoUtil.decryptGcm("nKTFujLjdOJ7xjL/T/YcjtcaSzOlsLJN1lDKyEGvmN4+RwEzzka3mu12yPRYb8Xx")
            // The key is decrypted on every call and sent only as the user_key header.
            builder.headers.append("user_key", apiKey)
            val body = apiHelper.json.encodeToString(
                ChangeCardStatusRequest.serializer(),
                model.toRequest() as ChangeCardStatusRequest
            )
            // These setters must run before the headers are encoded, because getHeaders reads the
            // session they fill in.
            model.getSession().setLatitude(DeviceInfo.getLatitude().trim().toString())
            model.getSession().setLongitude(DeviceInfo.getLongitude().trim().toString())
            model.getSession().setDeviceId(DeviceInfo.getDeviceId().trim().toString())
            model.getSession().setDeviceModel(DeviceInfo.getDeviceModel().trim().toString())
            model.getSession().setNetworkType(DeviceInfo.getNetworkType().trim().toString())
            model.getSession().setNetworkOperator(DeviceInfo.getNetworkOperator().trim().toString())
            model.getSession().setOsVersion(DeviceInfo.getOsVersion().trim().toString())
            model.getSession().setIpAddress(DeviceInfo.getIpAddress().trim().toString())
            model.getSession().setAppVersion(DeviceInfo.getAppVersion().trim().toString())
            model.getSession().setOsType(DeviceInfo.getOsType().trim().toString())
            model.getSession().setChannel(DeviceInfo.getChannel().trim().toString())
            val headers = apiHelper.json.encodeToString(RequestHeaders.serializer(), model.getSession().getHeaders())
            // Payload joins the encoded body and headers; the signature covers it together with
            // nowMillis, so both must stay unchanged after this point.
            val payload = apiHelper.buildRequestBody(body, headers)
            val signature = ApiHelper.computeSignature(nowMillis, payload)
            builder.body = BaseRequest(signature, payload, nowMillis)
            // If typeOf fails, the reified type is left null and only the class is given to the
            // serializer.
            builder.bodyType = TypeInfo(
                BaseRequest::class,
                try {
                    typeOf<BaseRequest>()
                } catch (e: Throwable) {
                    null
                }
            )
            builder.contentType(ContentType.Application.Json)
            val response = HttpCallExecutor(builder, client).execute()
            // The body is read as raw text so it can be logged and later stored in the cache
            // unchanged.
            val responseText = response.call.bodyNullable(
                TypeInfo(
                    String::class,
                    try {
                        typeOf<String>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            ) as String
            DebugLog.logTag("response_")
            apiHelper.logResponse(responseText, apiUrl, nowMillis, response, model)
            val isSuccess = response.status.isSuccess()
            // The numeric HTTP status as text, for example 404 becomes "404"; it is the code
            // carried by the error result.
            val responseCode = response.status.value.toString()

            if (!isSuccess) {
                // For status 993 or 995 the configured connectivity message is used; any other
                // failure takes its error text from the body parsed as WrappedResponse.
                val errorLabel = if (responseCode == "993" || responseCode == "995") {
                    apiHelper.getConfig().getValue("Please Check your Internet")
                } else {
                    apiHelper.json.decode(responseText, WrappedResponse.serializer()).getError()
                }
                collector.emit(
                    ResultStatus.Error(
                        cachedResponseResult(
                            apiUrl,
                            responseCode,
                            errorLabel
                        )
                    )
                )
                return
            }

            val wrapped = apiHelper.json.decode(responseText, WrappedResultResponse.serializer())
            // Verification status: 0 verified, 1 not verified (code 993), 2 reported with code 995
            val result = when (ApiHelper.verifyResponse(wrapped, nowMillis).ordinal) {
                0 -> try {
                    val responsePayload = wrapped.responseString
                    // A missing payload, the text "null" in any case (for example "NULL"), or a
                    // blank payload all fall back to the cache, with code "508" when the reply has
                    // none.
                    if (responsePayload == null) {
                        cachedResult(apiUrl, wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
                    } else if (responsePayload.lowercase(Locale.ENGLISH) == "null" || responsePayload.isBlank()) {
                        cachedResult(apiUrl, wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
                    } else {
                        // The whole wrapped reply is cached, not just the payload, which is why
                        // both helpers decode cached text as WrappedResultResponse first.
                        val cacheEntry = ApiHelper.cacheEntryFor(apiUrl, "")
                        if (cacheEntry.exists) {
                            apiHelper.getResponseCache().update(cacheEntry.key, responseText)
                        } else {
                            apiHelper.getResponseCache().insert(cacheEntry.key, responseText)
                        }
                        ApiResult(
                            apiHelper.json.decode(
                                responsePayload,
                                ChangeCardStatusResponse.serializer()
                            ) as ChangeCardStatusResponse,
                            apiUrl,
                            wrapped.responseCode,
                            wrapped.responseMessage
                        )
                    }
                } catch (exception: Exception) {
                    exception.toString()
                    DebugLog.logTagPair("catch_", "Verified")
                    cachedResult(apiUrl, wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
                }
                1 -> {
                    DebugLog.logTag("NotVerified_")
                    AnalyticsTracker.reportNotVerified(apiUrl)
                    cachedResponseResult(
                        apiUrl,
                        "993",
                        apiHelper.getConfig().getValue("Please Check your Internet")
                    )
                }
                2 -> cachedResponseResult(
                    apiUrl,
                    "995",
                    apiHelper.getConfig().getValue("Please Check your Internet")
                )
                else -> throw NoWhenBranchMatchedException()
            }

            // Branches 1 and 2 also arrive here, so not-verified replies are emitted as Success
            // with codes 993 or 995.
            collector.emit(ResultStatus.Success(result))
        } catch (exception: HttpRequestTimeoutException) {
            // Timeout, connection and socket failures each log through ApiHelper.logApiCall before
            // emitting an error built from the cache with code 994.
            val elapsedTime = DrawUtilsKt.parseLongValue(exception, "catch_", "HttpRequestTimeoutException", nowMillis)
            val errorDescription = exception.toString().trimIndent()
            ApiHelper.logApiCall(apiUrl, elapsedTime, CodeDescription("994", errorDescription), model)
            val message = apiHelper.getConfig().getValue("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ResultStatus.Error(cachedResult(apiUrl, "994", message)))
        } catch (exception: ConnectException) {
            val elapsedTime = DrawUtilsKt.parseLongFromError(exception, "catch_", "Connection", nowMillis)
            val errorDescription = exception.toString().trimIndent()
            // The connection failure is logged under 900 while the emitted result carries 994.
            ApiHelper.logApiCall(apiUrl, elapsedTime, CodeDescription("900", errorDescription), model)
            val message = apiHelper.getConfig().getValue("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ResultStatus.Error(cachedResult(apiUrl, "994", message)))
        } catch (exception: SocketTimeoutException) {
            val elapsedTime = DrawUtilsKt.parseLongFromTimeout(exception, "catch_", "SocketTimeoutException", nowMillis)
            val errorDescription = exception.toString().trimIndent()
            ApiHelper.logApiCall(apiUrl, elapsedTime, CodeDescription("994", errorDescription), model)
            val message = apiHelper.getConfig().getValue("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ResultStatus.Error(cachedResult(apiUrl, "994", message)))
        } catch (exception: Exception) {
            // Here the result is emitted before the call is logged, the reverse of the order in
            // the handlers above.
            val exceptionMessage = DrawUtilsKt.getExceptionMessage(exception, "catch_", "Exception")
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", ignoreCase = true) && apiUrl == "3scale_payment/payment/epayment/wallet/payment") {
                val message = apiHelper.getConfig().getValue("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ResultStatus.Error(cachedResult(apiUrl, "994", message)))
            } else {
                val message = apiHelper.getConfig().getValue("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ResultStatus.Error(cachedResult(apiUrl, "999", message)))
            }

            // The logged time value is the request's start timestamp, not a value parsed from the
            // exception.
            val elapsedTime = nowMillis.toLong()
            val errorDescription = exception.toString().trimIndent()
            ApiHelper.logApiCall(apiUrl, elapsedTime, CodeDescription("999", errorDescription), model)
        }
    }

    // Attaches the cached response, if one is stored and not blank
    private fun cachedResponseResult(
        apiUrl: String,
        code: String,
        message: String
    ): ApiResult<ChangeCardStatusResponse?> {
        // The cached text is decoded in two layers: the wrapper first, then its payload as
        // ChangeCardStatusResponse.
        val cached = apiHelper.json.decode(
            apiHelper.getCachedResponse(apiUrl, "", RefreshType.NORMAL),
            WrappedResultResponse.serializer()
        )
        val cachedPayload = cached.responseString
        // A null or blank cached payload gives a result with no data but still with the given code
        // and message.
        return if (cachedPayload != null && !cachedPayload.isBlank()) {
            ApiResult(
                apiHelper.json.decode(
                    cached.responseString!!,
                    ChangeCardStatusResponse.serializer()
                ) as ChangeCardStatusResponse,
                apiUrl,
                code,
                message
            )
        } else {
            ApiResult(null, apiUrl, code, message)
        }
    }

    // Attaches the cached response; a cache that can't be read gives a result without data
    private fun cachedResult(
        apiUrl: String,
        code: String,
        message: String
    ): ApiResult<ChangeCardStatusResponse?> {
        // A cache entry that cannot be read as a wrapper returns at once with no data and no
        // message, only the code.
        val cached = try {
            apiHelper.json.decode(
                apiHelper.getCachedResponse(apiUrl, "", RefreshType.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return ApiResult(null, apiUrl, code)
        }
        return try {
            // A non-null payload is decoded even when blank; any decode failure below is caught.
            if (cached.responseString == null) {
                ApiResult(null, apiUrl, code, message)
            } else {
                ApiResult(
                    apiHelper.json.decode(
                        cached.responseString!!,
                        ChangeCardStatusResponse.serializer()
                    ) as ChangeCardStatusResponse,
                    apiUrl,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // On a payload decode failure, the exception text replaces the caller's message while
            // the code is kept.
            ApiResult(null, apiUrl, code, e.toString())
        }
    }
}
