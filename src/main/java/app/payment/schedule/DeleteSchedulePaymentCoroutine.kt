/*
 * Runs one delete-schedule-payment call as a suspend extension on a ProducerScope and passes the
 * scope an ApiSuccess or ApiFailure wrapping an ApiResult of AddSchedulePaymentsResponse. Control
 * first splits on network availability and on NetworkUtils.isTrueConfig: offline answers from the
 * endpoint's cache, the config case answers with an empty decoded response, and only the remaining
 * case sends a request. The online path fills device and session fields into the header model,
 * encodes body and headers, signs them with a millisecond timestamp, sends the result and decodes
 * the wrapped reply. Failure paths, and a verified reply without usable data, fall back to the
 * cached body for this endpoint, which this function writes only after a verified reply decodes
 * successfully.
 */
package app.payment.schedule

import io.ktor.client.plugins.HttpRequestTimeoutException
import app.remote2.WrappedResultResponse as ApiResponse
import app.remote2.WrappedResponse as ApiResult
import app.remote2.CodeDescription as ErrorDetail
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.AppSession
import app.remote2.DeviceInfo
import app.remote2.Environment2 as UrlProvider
import go.l
import kotlinx.coroutines.channels.ProducerScope
import im.i_2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kh.t1_2
import lm.a0_2
import app.debug.DebugText as LogText
import schedulePayment.DeleteSchedulePaymentRequestModel
import app.biometric3.ApiHelper
import repository.RequestMode as RefreshType
import schedulepayment.DeleteSchedulePaymentRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.settings.BaseRequest as RequestSignature
import app.schedulepayment2.AddSchedulePaymentsResponse
import app.crypto.CryptoUtil as KeyDecryptor
import app.error.ErrorResult as ApiFailure
import app.error.SuccessResult as ApiSuccess
import app.analytics4.AnalyticsTracker as VerificationTracker
import appstate.AppUtils as NetworkUtils
import app.util4.logConnectError
import app.util4.logError
import app.util4.logSocketTimeout
import app.util4.logTimeout
import kotlin.reflect.typeOf
import kotlin.coroutines.cancellation.CancellationException
import app.json.decode
import app.json.encode

suspend fun ProducerScope<Any?>.deleteSchedulePaymentCoroutine(
    helper: ApiHelper,
    request: DeleteSchedulePaymentRequestModel,
    urlProvider: UrlProvider
) {
    // The relative endpoint path serves three roles: resolveUrl turns it into the request URL, the
    // cache calls use it as their key, and the logging calls use it as a label. Changing it
    // therefore also changes which cached body the fallbacks read.
    val method = "3scale_payment/payment/epayment/scheduler/delete"

    if (NetworkUtils.isNetworkConnected(helper.context)) {
        if (!NetworkUtils.isTrueConfig()) {

            // The current time in milliseconds, as text, is fed into the signature, the
            // RequestSignature payload and every log call for this attempt. The generic catch
            // parses it back with toLong, so it must stay purely numeric (for example "123456"
            // becomes 123456L).
            val tryCount = System.currentTimeMillis().toString()

            try {
                val ktorClient = helper.client
                val ktorRequest = hm.c_2().apply {
                    c(jd.b_2.O())
                    // The full address comes from the UrlProvider, which takes the endpoint path
                    // as input, so the path in method is the only per-endpoint part of the URL.
                    a.d(urlProvider.resolveUrl(method))
                    a.f(a0_2.C)
                    // The user_key header value is decrypted at runtime from the embedded
                    // ciphertext. Replacing that constant is the only way to change the key sent
                    // here.
                    c.D("user_key", KeyDecryptor.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                // The body is serialized before the header fields below are filled, so it reflects
                // the request model as passed in. If toRequest returns another type, the cast
                // throws and the generic Exception catch reports code "999".
                val re = helper.json.encode(DeleteSchedulePaymentRequest.serializer(), request.toRequest() as DeleteSchedulePaymentRequest)

                // The header fields must all be set before the header model is encoded into
                // reqHeader. Each value is trimmed so that stray whitespace from the device or
                // session sources does not enter the signed data.
                request.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                request.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                request.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                request.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                request.requestHeadersModel.subToken = AppSession.getSubToken().trim()
                request.requestHeadersModel.clientInfo = AppSession.getClientInfo().trim()
                request.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                request.requestHeadersModel.deviceType = DeviceInfo.deviceType().trim()
                request.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                request.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                request.requestHeadersModel.channel = DeviceInfo.channel().trim()

                val reqHeader = helper.json.encode(RequestHeaders.serializer(), request.requestHeadersModel.toRequestModel())

                //signature
                val encodedData = helper.buildRequestBody(re, reqHeader)

                // The signature covers both the timestamp and the combined body-plus-header data.
                // Both of those values are sent alongside it, so they must be the exact same
                // instances that were signed.
                val signature = ApiHelper.computeSignature(tryCount, encodedData)

                val finalReq = RequestSignature(signature, encodedData, tryCount)

                ktorRequest.a(finalReq)
                ktorRequest.b(
                    io.ktor.util.reflect.TypeInfo(RequestSignature::class, try {
                        typeOf<RequestSignature>()
                    } catch (e: Throwable) {
                        null
                    })
                )
                ip.l.v(ktorRequest, lm.b_2.a())

                val ktorHttpResponse = i_2(ktorRequest, ktorClient).b()

                // The response body is read as plain text so that it can be logged and cached
                // verbatim before any JSON decoding is attempted.
                val resBody = ktorHttpResponse.b().a(
                    io.ktor.util.reflect.TypeInfo(String::class, try {
                        typeOf<String>()
                    } catch (e: Throwable) {
                        null
                    })
                ) as String

                LogText.of("response_")
                // The response is logged before the status is checked, so failed replies are
                // recorded too.
                helper.logResponse(resBody, method, tryCount, ktorHttpResponse, request)

                // When this status check fails, control goes to the else branch, which builds a
                // failure from the error body and the cache.
                if (t1_2.B(ktorHttpResponse.g())) {

                    val json = helper.json
                    // The reply is an envelope whose data field holds the payload as a JSON
                    // string. That payload is decoded in a second step only after verifyResponse
                    // has judged the envelope against this request's timestamp.
                    val apiResponse = json.decode(resBody, ApiResponse.serializer())

                    // Branches by the ordinal of the response verification result.
                    val result: ApiResult<AddSchedulePaymentsResponse> =
                        when (ApiHelper.verifyResponse(apiResponse, tryCount).ordinal) {
                            // In ordinal 0, the payload counts as missing when it is null, blank,
                            // or the word null in any case. For example, data "NULL" lowercases to
                            // "null" and takes the cache fallback, which reuses the envelope's
                            // code and message, or "508" and "" when those are absent.
                            0 -> try {
                                val data = apiResponse.data
                                if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                                    val message = apiResponse.message ?: ""
                                    val code = apiResponse.code ?: "508"
                                    // No usable data in the body: fall back to the cached response.
                                    run {
                                        val cachedResponse = try {
                                            helper.json.decode(
                                                helper.getCachedResponse(method, "", RefreshType.NORMAL),
                                                ApiResponse.serializer()
                                            )
                                        } catch (cacheError: Exception) {
                                            // If the cached envelope cannot be read or decoded,
                                            // the run block returns early with only the endpoint
                                            // and code, and no message.
                                            return@run ApiResult<AddSchedulePaymentsResponse>(endpoint = method, code = code)
                                        }
                                        try {
                                            // Only a null cached payload is treated as empty here.
                                            // A blank one still reaches decode, and the resulting
                                            // exception is reported through the message field by
                                            // the catch below.
                                            if (cachedResponse.data == null) {
                                                ApiResult<AddSchedulePaymentsResponse>(endpoint = method, code = code, message = message)
                                            } else {
                                                val cachedData = helper.json.decode(
                                                    cachedResponse.data!!,
                                                    AddSchedulePaymentsResponse.serializer()
                                                ) as AddSchedulePaymentsResponse
                                                ApiResult(cachedData, method, code, message)
                                            }
                                        } catch (cacheError: Exception) {
                                            ApiResult<AddSchedulePaymentsResponse>(endpoint = method, code = code, message = cacheError.toString())
                                        }
                                    }
                                } else {
                                    // The entire envelope, resBody, is stored rather than only its
                                    // data. This matches every cache read in this function, which
                                    // first decodes an ApiResponse and then decodes its data.
                                    // Whether the entry is encrypted is decided by the target
                                    // returned by cacheTarget.
                                    val target = ApiHelper.cacheTarget(method, "")
                                    // The cache is written only after decoding succeeds. If
                                    // decoding fails, the catch below falls back to the earlier
                                    // cached body.
                                    val decoded = helper.json.decode(
                                        data,
                                        AddSchedulePaymentsResponse.serializer()
                                    ) as AddSchedulePaymentsResponse
                                    if (target.isEncrypted) {
                                        helper.cache.putEncrypted(target.key, resBody)
                                    } else {
                                        helper.cache.put(target.key, resBody)
                                    }
                                    // A fresh result keeps the server's code and message as they
                                    // are, even when they are null.
                                    ApiResult(decoded, method, apiResponse.code, apiResponse.message)
                                }
                            } catch (e: Exception) {
                                e.toString()
                                LogText.of("catch_", "Verified")
                                val message = apiResponse.message ?: ""
                                val code = apiResponse.code ?: "508"
                                run {
                                    val cachedResponse = try {
                                        helper.json.decode(
                                            helper.getCachedResponse(method, "", RefreshType.NORMAL),
                                            ApiResponse.serializer()
                                        )
                                    } catch (cacheError: Exception) {
                                        return@run ApiResult<AddSchedulePaymentsResponse>(endpoint = method, code = code)
                                    }
                                    try {
                                        if (cachedResponse.data == null) {
                                            ApiResult<AddSchedulePaymentsResponse>(endpoint = method, code = code, message = message)
                                        } else {
                                            val cachedData = helper.json.decode(
                                                cachedResponse.data!!,
                                                AddSchedulePaymentsResponse.serializer()
                                            ) as AddSchedulePaymentsResponse
                                            ApiResult(cachedData, method, code, message)
                                        }
                                    } catch (cacheError: Exception) {
                                        ApiResult<AddSchedulePaymentsResponse>(endpoint = method, code = code, message = cacheError.toString())
                                    }
                                }
                            }
                            // Ordinal 1 logs NotVerified_ and records the endpoint with
                            // VerificationTracker. It then answers with the cached payload, if
                            // any, under code "993".
                            1 -> {
                                LogText.of("NotVerified_")
                                VerificationTracker.track(method)
                                // Both sides of the comparison are constants, so the else arm runs
                                // and the message is the localized "Please Check your Internet"
                                // string.
                                val message = if ("993" != "993" && "993" != "995") {
                                    helper.json.decode("", ErrorResponse.serializer()).message
                                } else {
                                    helper.getStrings().getString("Please Check your Internet")
                                }
                                // Unlike the ordinal 0 fallback, this cache decode is not wrapped
                                // in its own try. A failure here propagates to the generic
                                // Exception catch, which emits a "999" result instead.
                                val cachedResponse = helper.json.decode(
                                    helper.getCachedResponse(method, "", RefreshType.NORMAL),
                                    ApiResponse.serializer()
                                )
                                if (!cachedResponse.data.isNullOrBlank()) {
                                    val cachedData = helper.json.decode(
                                        cachedResponse.data!!,
                                        AddSchedulePaymentsResponse.serializer()
                                    ) as AddSchedulePaymentsResponse
                                    ApiResult(cachedData, method, "993", message)
                                } else {
                                    ApiResult<AddSchedulePaymentsResponse>(null, method, "993", message)
                                }
                            }
                            // Ordinal 2 follows the same steps as ordinal 1 but uses code "995"
                            // and skips the NotVerified_ log and the tracking call. Any other
                            // ordinal throws NoWhenBranchMatchedException, which the generic catch
                            // turns into a "999" failure.
                            2 -> {
                                val message = if ("995" != "993" && "995" != "995") {
                                    helper.json.decode("", ErrorResponse.serializer()).message
                                } else {
                                    helper.getStrings().getString("Please Check your Internet")
                                }
                                val cachedResponse = helper.json.decode(
                                    helper.getCachedResponse(method, "", RefreshType.NORMAL),
                                    ApiResponse.serializer()
                                )
                                if (!cachedResponse.data.isNullOrBlank()) {
                                    val cachedData = helper.json.decode(
                                        cachedResponse.data!!,
                                        AddSchedulePaymentsResponse.serializer()
                                    ) as AddSchedulePaymentsResponse
                                    ApiResult(cachedData, method, "995", message)
                                } else {
                                    ApiResult<AddSchedulePaymentsResponse>(null, method, "995", message)
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    (this as ProducerScope<Any?>).l(ApiSuccess(result))
                } else {
                    // The status value is turned into text and used as the result code. It is also
                    // compared against "993" and "995" to choose between the error body's message
                    // and the localized string.
                    val statusCode = ktorHttpResponse.g().a().toString()
                    val errorMessage = if (statusCode != "993" && statusCode != "995") {
                        // For other status codes, the error body must decode as ErrorResponse. If
                        // it is not valid JSON, the exception goes to the generic catch, and the
                        // code there is "999" rather than the status.
                        helper.json.decode(resBody, ErrorResponse.serializer()).message
                    } else {
                        helper.getStrings().getString("Please Check your Internet")
                    }

                    val json = helper.json
                    val apiResponse = json.decode(
                        helper.getCachedResponse(method, "", RefreshType.NORMAL),
                        ApiResponse.serializer()
                    )
                    // On a failed status, the cached payload, when present, is still returned, but
                    // it is wrapped as ApiFailure. Callers can therefore receive data inside a
                    // failure.
                    val result: ApiResult<AddSchedulePaymentsResponse> = if (!apiResponse.data.isNullOrBlank()) {
                        val cachedData = helper.json.decode(
                            apiResponse.data!!,
                            AddSchedulePaymentsResponse.serializer()
                        ) as AddSchedulePaymentsResponse
                        ApiResult(cachedData, method, statusCode, errorMessage)
                    } else {
                        ApiResult<AddSchedulePaymentsResponse>(data = null, endpoint = method, code = statusCode, message = errorMessage)
                    }
                    (this as ProducerScope<Any?>).l(ApiFailure(result))
                }

            } catch (e: HttpRequestTimeoutException) {
                val time1 = e.logTimeout("catch_", "HttpRequestTimeoutException", tryCount)
                // Request timeouts are logged with detail code "994", and the message is built by
                // ao.l.t1 from the exception text. The emitted result also carries "994", with the
                // generic something-wrong string as its message.
                val block = ErrorDetail("994", ao.l.t1(e.toString()))
                ApiHelper.logApiCall(method, time1, block, request)
                val errorText = helper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                val result: ApiResult<AddSchedulePaymentsResponse> = run {
                    val cachedResponse = try {
                        helper.json.decode(helper.getCachedResponse(method, "", RefreshType.NORMAL), ApiResponse.serializer())
                    } catch (cacheError: Exception) {
                        return@run ApiResult(endpoint = method, code = "994")
                    }
                    try {
                        if (cachedResponse.data == null) {
                            ApiResult(endpoint = method, code = "994", message = errorText)
                        } else {
                            val cachedData = helper.json.decode(
                                cachedResponse.data!!,
                                AddSchedulePaymentsResponse.serializer()
                            ) as AddSchedulePaymentsResponse
                            ApiResult(cachedData, method, "994", errorText)
                        }
                    } catch (cacheError: Exception) {
                        ApiResult(endpoint = method, code = "994", message = cacheError.toString())
                    }
                }
                (this as ProducerScope<Any?>).l(ApiFailure(result))
            } catch (e: ConnectException) {
                val time2 = e.logConnectError("catch_", "Connection", tryCount)
                // Connection errors log detail code "900", but the result emitted below carries
                // "994", the same as the timeout paths.
                val block = ErrorDetail("900", ao.l.t1(e.toString()))
                ApiHelper.logApiCall(method, time2, block, request)
                val errorText = helper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                val result: ApiResult<AddSchedulePaymentsResponse> = run {
                    val cachedResponse = try {
                        helper.json.decode(helper.getCachedResponse(method, "", RefreshType.NORMAL), ApiResponse.serializer())
                    } catch (cacheError: Exception) {
                        return@run ApiResult(endpoint = method, code = "994")
                    }
                    try {
                        if (cachedResponse.data == null) {
                            ApiResult(endpoint = method, code = "994", message = errorText)
                        } else {
                            val cachedData = helper.json.decode(
                                cachedResponse.data!!,
                                AddSchedulePaymentsResponse.serializer()
                            ) as AddSchedulePaymentsResponse
                            ApiResult(cachedData, method, "994", errorText)
                        }
                    } catch (cacheError: Exception) {
                        ApiResult(endpoint = method, code = "994", message = cacheError.toString())
                    }
                }
                (this as ProducerScope<Any?>).l(ApiFailure(result))
            } catch (e: SocketTimeoutException) {
                // Socket timeouts are handled exactly like request timeouts: detail code "994",
                // the same cache fallback, and the same message.
                val time3 = e.logSocketTimeout("catch_", "SocketTimeoutException", tryCount)
                val block = ErrorDetail("994", ao.l.t1(e.toString()))
                ApiHelper.logApiCall(method, time3, block, request)
                val errorText = helper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                val result: ApiResult<AddSchedulePaymentsResponse> = run {
                    val cachedResponse = try {
                        helper.json.decode(helper.getCachedResponse(method, "", RefreshType.NORMAL), ApiResponse.serializer())
                    } catch (cacheError: Exception) {
                        return@run ApiResult(endpoint = method, code = "994")
                    }
                    try {
                        if (cachedResponse.data == null) {
                            ApiResult(endpoint = method, code = "994", message = errorText)
                        } else {
                            val cachedData = helper.json.decode(
                                cachedResponse.data!!,
                                AddSchedulePaymentsResponse.serializer()
                            ) as AddSchedulePaymentsResponse
                            ApiResult(cachedData, method, "994", errorText)
                        }
                    } catch (cacheError: Exception) {
                        ApiResult(endpoint = method, code = "994", message = cacheError.toString())
                    }
                }
                (this as ProducerScope<Any?>).l(ApiFailure(result))
            } catch (e: CancellationException) {
                // CancellationException extends Exception, so it must be rethrown before the
                // generic catch below. Otherwise, cancelling the coroutine would be reported as a
                // "999" failure instead of stopping it.
                throw e
            } catch (e: Exception) {
                // logError may return null. In that case the check below short-circuits to the
                // else arm.
                val errorMessage = e.logError("catch_", "Exception")
                if (errorMessage != null && errorMessage.contains("504 Gateway", true)
                    && method == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    val errorText = helper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                    val result: ApiResult<AddSchedulePaymentsResponse> = run {
                        val cachedResponse = try {
                            helper.json.decode(helper.getCachedResponse(method, "", RefreshType.NORMAL), ApiResponse.serializer())
                        } catch (cacheError: Exception) {
                            return@run ApiResult(endpoint = method, code = "994")
                        }
                        try {
                            if (cachedResponse.data == null) {
                                ApiResult(endpoint = method, code = "994", message = errorText)
                            } else {
                                val cachedData = helper.json.decode(
                                    cachedResponse.data!!,
                                    AddSchedulePaymentsResponse.serializer()
                                ) as AddSchedulePaymentsResponse
                                ApiResult(cachedData, method, "994", errorText)
                            }
                        } catch (cacheError: Exception) {
                            ApiResult(endpoint = method, code = "994", message = cacheError.toString())
                        }
                    }
                    (this as ProducerScope<Any?>).l(ApiFailure(result))
                } else {
                    // The generic fallback uses code "999" in every outcome: when the cache is
                    // unreadable, when it holds no payload, and when its payload fails to decode.
                    val errorText = helper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                    val result: ApiResult<AddSchedulePaymentsResponse> = run {
                        val cachedResponse = try {
                            helper.json.decode(helper.getCachedResponse(method, "", RefreshType.NORMAL), ApiResponse.serializer())
                        } catch (cacheError: Exception) {
                            return@run ApiResult(endpoint = method, code = "999")
                        }
                        try {
                            if (cachedResponse.data == null) {
                                ApiResult(endpoint = method, code = "999", message = errorText)
                            } else {
                                val cachedData = helper.json.decode(
                                    cachedResponse.data!!,
                                    AddSchedulePaymentsResponse.serializer()
                                ) as AddSchedulePaymentsResponse
                                ApiResult(cachedData, method, "999", errorText)
                            }
                        } catch (cacheError: Exception) {
                            ApiResult(endpoint = method, code = "999", message = cacheError.toString())
                        }
                    }
                    (this as ProducerScope<Any?>).l(ApiFailure(result))
                }
                // This catch logs with the raw request timestamp, whereas the other catches use
                // the value returned by their log helpers. The log call runs after the failure has
                // already been passed to the scope.
                val time4 = tryCount.toLong()
                val block = ErrorDetail("999", ao.l.t1(e.toString()))
                ApiHelper.logApiCall(method, time4, block, request)
            }
        } else {

            // A guest session (isTrueConfig) makes no network call. It decodes an empty object with the tagged JSON
            // instance and reports success with code "992".
            LogText.of("HUN_", "_HUN_")
            val reponseData = helper.json.decode("{}", AddSchedulePaymentsResponse.serializer()) as AddSchedulePaymentsResponse

            // The response is wrapped as ApiSuccess with code "992" and no message.
            val response = ApiResult(reponseData, method, "992")
            (this as ProducerScope<Any?>).l(ApiSuccess(response))
        }
    } else {
        // Offline: answer with the cached response of this endpoint.
        val json = helper.json
        // This decode sits outside any try. If the cache entry is unreadable, the exception
        // escapes this function and goes to its caller.
        val apiResponse = json.decode(helper.getCachedResponse(method, "", RefreshType.NORMAL), ApiResponse.serializer())

        // Offline answers always use code "900" and the localized internet message, and they are
        // always wrapped in ApiFailure, even when the cache supplies data.
        if (!apiResponse.data.isNullOrBlank()) {
            val json = helper.json
            val data = json.decode(
                apiResponse.data!!,
                AddSchedulePaymentsResponse.serializer()
            ) as AddSchedulePaymentsResponse
            (this as ProducerScope<Any?>).l(
                ApiFailure(
                    ApiResult(data, method, "900", helper.getStrings().getString("Please Check your Internet"))
                )
            )
        } else {
            (this as ProducerScope<Any?>).l(
                ApiFailure(
                    ApiResult<AddSchedulePaymentsResponse>(
                        null, method, "900",
                        helper.getStrings().getString("Please Check your Internet")
                    )
                )
            )
        }
    }
}
