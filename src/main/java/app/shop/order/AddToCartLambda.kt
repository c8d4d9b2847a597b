/*
 * Posts an add-to-cart request and sends a single ApiResult, wrapped as ErrorResult or
 * SuccessResult, into the caller's ProducerScope. With no network it answers from the cached
 * envelope stored under the add-to-cart path. Otherwise it builds a signed BaseRequest from two
 * JSON parts: the cart payload and a header model filled from AppSession. It checks the HTTP
 * status and the server's verification of the reply, and writes good replies back to the cache.
 * Every failure path, whether a bad status, failed verification, a timeout, a connection error or
 * any other exception, falls back to that same cache entry and tags the result with its own code.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)
package app.shop.order

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import kotlinx.coroutines.channels.ProducerScope
import io.ktor.http.contentType
import app.crypto.CryptoUtil
import shop.dto.AddToCartResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.debug.DebugText
import app.helpers.CommonHelpers
import io.ktor.http.HttpMethod
import cart.AddToCartModel
import model.ApiResult
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.CodeDescription
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import cartdto.AddToCartRequest
import io.ktor.http.takeFrom
import io.ktor.client.request.HttpRequestBuilder
import results.ErrorResult
import results.SuccessResult
import im.HttpCallExecutor
import io.ktor.http.isSuccess
import text.StringUtils2
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.util.reflect.TypeInfo
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import util.AppUtils
import app.analytics4.AnalyticsTracker
import app.json.decode
import app.json.encode

/**
 * One path serves as the URL path resolved by Environment2, as the cache key (with an empty second
 * argument) and as the path field in every ApiResult built here.
 */
private const val ADD_TO_CART_PATH = "3scale_shop/shop/cart/add"

/**
 * The repository supplies the context, JSON codec, string labels, HTTP client, cache and logging.
 * The preferences model builds the cart request and carries the mutable header model sent with it.
 * The endpoints object resolves the URL.
 */
class AddToCartLambda(
    private val repository: ApiHelper,
    private val preferences: AddToCartModel,
    private val endpoints: Environment2
) {

    /**
     * The results go out through scope.send, so this must run inside a producer coroutine. Nothing
     * is returned. The caller learns the outcome only from the ErrorResult or SuccessResult it
     * receives.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // Every getCachedResponse call below passes this same NORMAL mode. Reads therefore all
        // target the same cache entry that the success branch writes.
        val screenMode = ScreenMode.NORMAL

        // Without a connection the last cached response is sent as an error result
        if (!AppUtils.isNetworkConnected(repository.getContext())) {
            // This offline decode sits outside the try that starts below. If the cached envelope
            // cannot be decoded, the exception leaves invoke instead of becoming a result.
            val offlineJson = repository.getJson()
            val offlineResponse = repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode)
            val offlineResultResponse = offlineJson.decode(offlineResponse, WrappedResultResponse.serializer())
            val offlineResultJson = offlineResultResponse.responseString
            // A cached payload counts only when it is non-null and not blank. Either way the
            // result carries code 900 and the localized no-internet label, and it is sent as an
            // ErrorResult.
            val offlineResult = if (offlineResultJson != null && !StringUtils2.isBlank(offlineResultJson)) {
                val resultJson = repository.getJson()
                // The cached payload is extracted through CommonHelpers.requireData and not read
                // straight from responseString as the other cache reads do.
                val parsedResult = resultJson.decode(
                    CommonHelpers.requireData(offlineResultResponse, resultJson),
                    AddToCartResponse.serializer()
                ) as AddToCartResponse
                ApiResult(
                    parsedResult,
                    ADD_TO_CART_PATH,
                    "900",
                    repository.getStrings().getLabel("Please Check your Internet")
                )
            } else {
                ApiResult<AddToCartResponse>(
                    null,
                    ADD_TO_CART_PATH,
                    "900",
                    repository.getStrings().getLabel("Please Check your Internet")
                )
            }
            // The return is required. Without it the method would go on to try a network call
            // after the offline result has already been sent.
            scope.send(ErrorResult(offlineResult))
            return
        }

        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }

        // This millisecond timestamp is captured once. It is signed together with the body, sent
        // inside BaseRequest, passed to verifyResponse and finally parsed back with toLong for
        // logging. All of these must see the same value.
        val requestTime = System.currentTimeMillis().toString()
        try {
            val client = repository.getHttpClient()
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.method = HttpMethod.Post
            // The URL comes from the environment's resolution of the path, and its protocol is
            // then forced to HTTPS whatever scheme resolveUrl returned.
            requestBuilder.url.takeFrom(endpoints.resolveUrl(ADD_TO_CART_PATH))
            requestBuilder.url.protocol = URLProtocol.HTTPS
            // The user_key header value is decrypted on each call, not stored in a field.
            requestBuilder.headers.append(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )

            val requestJson = repository.getJson()
            // The cart body is encoded before the header model is refreshed below. Only the second
            // JSON part is built from the newly trimmed header values.
            val cartRequestData = preferences.toRequest() as AddToCartRequest
            val body1Json = requestJson.encode(AddToCartRequest.serializer(), cartRequestData)
            // These assignments change the shared preferences.requestHeadersModel in place.
            // Session values are copied in and trimmed, so a value such as " abc " is sent as
            // "abc" and stays that way on the model afterwards.
            preferences.requestHeadersModel.appVersion = preferences.requestHeadersModel.appVersion.trim()
            preferences.requestHeadersModel.channel = preferences.requestHeadersModel.channel.trim()
            preferences.requestHeadersModel.deviceId = AppSession.deviceId.trim()
            preferences.requestHeadersModel.fcmId = AppSession.fcmId.trim()
            preferences.requestHeadersModel.primaryMsisdn = AppSession.primaryMsisdn.trim()
            preferences.requestHeadersModel.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
            preferences.requestHeadersModel.token = AppSession.token.trim()
            preferences.requestHeadersModel.subToken = AppSession.subToken.trim()
            preferences.requestHeadersModel.isGuest = AppSession.isGuest.trim()
            preferences.requestHeadersModel.segmentIds = AppSession.segmentIds.trim()
            preferences.requestHeadersModel.csvSegmentIds = AppSession.csvSegmentIds.trim()
            val body2Json = repository.getJson().encode(
                RequestHeaders.serializer(),
                preferences.requestHeadersModel.toRequestModel()
            )

            // The two encoded parts are merged into one body. computeSignature then signs that
            // merged body together with requestTime, so a change to either part or to the
            // timestamp changes the token.
            val finalBody = repository.buildRequestBody(body1Json, body2Json)
            val token = ApiHelper.computeSignature(requestTime, finalBody)
            requestBuilder.body = BaseRequest(token, finalBody, requestTime)
            // If reflecting the Kotlin type fails, a null type is passed. TypeInfo then relies on
            // the BaseRequest class alone for serialization.
            val requestBodyType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            // Setting bodyType along with the body lets Ktor's content negotiation serialize
            // BaseRequest as JSON instead of treating it as a raw body.
            requestBuilder.bodyType = TypeInfo(BaseRequest::class, requestBodyType)
            requestBuilder.contentType(ContentType.Application.Json)

            val response = HttpCallExecutor(requestBuilder, client).execute()
            val stringType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The reply is read as a String so it can be logged raw and, on success, written to
            // the cache unchanged before any decoding.
            val responseBody = response.call.body(TypeInfo(String::class, stringType)) as String
            DebugText.of("response_")
            // Logging happens before the status check, so both failed and successful replies are
            // recorded with the request time.
            repository.logApiResponse(responseBody, ADD_TO_CART_PATH, requestTime, response, preferences)

            // For a non-success status the numeric status becomes the result code, e.g. 404 gives
            // "404". The message is decoded from the error body unless the code is 993 or 995,
            // which use the no-internet label.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                val errorMessage = if (statusCode != "993" && statusCode != "995") {
                    // If the error body is not a valid WrappedResponseError, this decode throws.
                    // Control then moves to the general Exception handler, which reports code 999.
                    repository.getJson().decode(responseBody, WrappedResponseError.serializer()).message
                } else {
                    repository.getStrings().getLabel("Please Check your Internet")
                }
                val cachedResponse = repository.getJson().decode(
                    repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                    WrappedResultResponse.serializer()
                )
                val cachedJson = cachedResponse.responseString
                // The cached payload is used only when it is non-null and not blank. The live
                // status code and message are kept either way, and the result is sent as an
                // ErrorResult.
                val errorResult = if (cachedJson != null && !StringUtils2.isBlank(cachedJson)) {
                    val cartResponse = repository.getJson().decode(
                        cachedResponse.responseString!!,
                        AddToCartResponse.serializer()
                    ) as AddToCartResponse
                    ApiResult(cartResponse, ADD_TO_CART_PATH, statusCode, errorMessage)
                } else {
                    ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, statusCode, errorMessage)
                }
                scope.send(ErrorResult(errorResult))
            } else {
                val wrappedResult = repository.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // The ordinal of verifyResponse picks the branch. Ordinal 0 goes on to read the
                // payload, 1 yields code 993 and 2 yields code 995. Any other ordinal throws,
                // which the general Exception handler turns into code 999.
                val successResult: ApiResult<AddToCartResponse> =
                    when (ApiHelper.verifyResponse(wrappedResult, requestTime).ordinal) {
                        // This try covers payload decoding and the cache write. Any exception in
                        // them leads to the cache fallback in its catch, which keeps the server's
                        // code and message.
                        0 -> try {
                            val resultJson = wrappedResult.responseString
                            if (resultJson != null) {
                                // The literal text "null" in any letter case, e.g. "NULL", is
                                // treated like a missing payload and gets the same cache fallback
                                // as the null and blank cases.
                                if (resultJson.lowercase(Locale.ENGLISH) == "null") {
                                    val message = wrappedResult.message ?: ""
                                    // When the server sends no code, 508 is used, and a missing
                                    // message becomes an empty string. These defaults apply in
                                    // every cache fallback of this branch.
                                    val code = wrappedResult.code ?: "508"
                                    run {
                                        val cachedResponse = try {
                                            repository.getJson().decode(
                                                repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                                                WrappedResultResponse.serializer()
                                            )
                                        } catch (cacheEx: Exception) {
                                            // A cache entry that cannot be decoded carries no
                                            // message; no cached payload or an undecodable one
                                            // carries the server message or the exception text.
                                            return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, null)
                                        }
                                        try {
                                            if (cachedResponse.responseString == null) {
                                                // A cached envelope that decodes but has no payload
                                                // yields a result with no data that still carries
                                                // the server message.
                                                ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, message)
                                            } else {
                                                val cartResponse = repository.getJson().decode(
                                                    cachedResponse.responseString!!,
                                                    AddToCartResponse.serializer()
                                                ) as AddToCartResponse
                                                ApiResult(cartResponse, ADD_TO_CART_PATH, code, message)
                                            }
                                        } catch (cacheEx: Exception) {
                                            ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, cacheEx.toString())
                                        }
                                    }
                                } else if (StringUtils2.isBlank(resultJson)) {
                                    val message = wrappedResult.message ?: ""
                                    val code = wrappedResult.code ?: "508"
                                    run {
                                        val cachedResponse = try {
                                            repository.getJson().decode(
                                                repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                                                WrappedResultResponse.serializer()
                                            )
                                        } catch (cacheEx: Exception) {
                                            return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, null)
                                        }
                                        try {
                                            if (cachedResponse.responseString == null) {
                                                ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, message)
                                            } else {
                                                val cartResponse = repository.getJson().decode(
                                                    cachedResponse.responseString!!,
                                                    AddToCartResponse.serializer()
                                                ) as AddToCartResponse
                                                ApiResult(cartResponse, ADD_TO_CART_PATH, code, message)
                                            }
                                        } catch (cacheEx: Exception) {
                                            ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, cacheEx.toString())
                                        }
                                    }
                                } else {
                                    // A valid response is stored for later offline use
                                    val cacheKey = ApiHelper.cacheKeyFor(ADD_TO_CART_PATH, "")
                                    // The payload is decoded before anything is cached. A payload
                                    // that cannot be decoded never overwrites the stored entry.
                                    val cartResponse = repository.getJson().decode(
                                        resultJson,
                                        AddToCartResponse.serializer()
                                    ) as AddToCartResponse
                                    // The key from cacheKeyFor decides between the secure and
                                    // plain store. Either way the whole raw reply is stored,
                                    // envelope included, which is why every cache read decodes
                                    // WrappedResultResponse first and then its responseString.
                                    if (cacheKey.isSecure) {
                                        // The body is cached only after the payload is decoded
                                        // above. If that decode throws, the catch around this
                                        // branch falls back to the earlier entry.
                                        repository.getCache().putSecure(cacheKey.key, responseBody)
                                    } else {
                                        repository.getCache().put(cacheKey.key, responseBody)
                                    }
                                    // On a fresh payload the server's own code and message are
                                    // passed through unchanged, without the 508 or empty-string
                                    // defaults.
                                    ApiResult(cartResponse, ADD_TO_CART_PATH, wrappedResult.code, wrappedResult.message)
                                }
                            } else {
                                // A null responseString in the envelope gets the same cache
                                // fallback as a "null" or blank one.
                                val message = wrappedResult.message ?: ""
                                val code = wrappedResult.code ?: "508"
                                run {
                                    val cachedResponse = try {
                                        repository.getJson().decode(
                                            repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                                            WrappedResultResponse.serializer()
                                        )
                                    } catch (cacheEx: Exception) {
                                        return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, null)
                                    }
                                    try {
                                        if (cachedResponse.responseString == null) {
                                            ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, message)
                                        } else {
                                            val cartResponse = repository.getJson().decode(
                                                cachedResponse.responseString!!,
                                                AddToCartResponse.serializer()
                                            ) as AddToCartResponse
                                            ApiResult(cartResponse, ADD_TO_CART_PATH, code, message)
                                        }
                                    } catch (cacheEx: Exception) {
                                        ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, cacheEx.toString())
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugText.of("catch_", "Verified")
                            val message = wrappedResult.message ?: ""
                            val code = wrappedResult.code ?: "508"
                            run {
                                val cachedResponse = try {
                                    repository.getJson().decode(
                                        repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                                        WrappedResultResponse.serializer()
                                    )
                                } catch (cacheEx: Exception) {
                                    return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, null)
                                }
                                try {
                                    if (cachedResponse.responseString == null) {
                                        ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, message)
                                    } else {
                                        val cartResponse = repository.getJson().decode(
                                            cachedResponse.responseString!!,
                                            AddToCartResponse.serializer()
                                        ) as AddToCartResponse
                                        ApiResult(cartResponse, ADD_TO_CART_PATH, code, message)
                                    }
                                } catch (cacheEx: Exception) {
                                    ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, code, cacheEx.toString())
                                }
                            }
                        }
                        // When verification fails, the path is reported to AnalyticsTracker before
                        // the fallback is built.
                        1 -> {
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track(ADD_TO_CART_PATH)
                            val errorCode = "993"
                            // Because errorCode is fixed at 993, the condition is false and the
                            // no-internet label is always chosen. The empty-string decode is not
                            // reached.
                            val errorMessage = if (errorCode != "993" && errorCode != "995") {
                                repository.getJson().decode("", WrappedResponseError.serializer()).message
                            } else {
                                repository.getStrings().getLabel("Please Check your Internet")
                            }
                            // These cache decodes have no local try. A failure here reaches the
                            // general Exception handler and is reported as code 999 instead of
                            // 993.
                            val cachedResponse = repository.getJson().decode(
                                repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                                WrappedResultResponse.serializer()
                            )
                            val cachedJson = cachedResponse.responseString
                            if (cachedJson != null && !StringUtils2.isBlank(cachedJson)) {
                                val cartResponse = repository.getJson().decode(
                                    cachedResponse.responseString!!,
                                    AddToCartResponse.serializer()
                                ) as AddToCartResponse
                                ApiResult(cartResponse, ADD_TO_CART_PATH, errorCode, errorMessage)
                            } else {
                                ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, errorCode, errorMessage)
                            }
                        }
                        // The 995 branch matches the 993 one except that it sends no analytics
                        // event and sets a different code.
                        2 -> {
                            val errorCode = "995"
                            val errorMessage = if (errorCode != "993" && errorCode != "995") {
                                repository.getJson().decode("", WrappedResponseError.serializer()).message
                            } else {
                                repository.getStrings().getLabel("Please Check your Internet")
                            }
                            val cachedResponse = repository.getJson().decode(
                                repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                                WrappedResultResponse.serializer()
                            )
                            val cachedJson = cachedResponse.responseString
                            if (cachedJson != null && !StringUtils2.isBlank(cachedJson)) {
                                val cartResponse = repository.getJson().decode(
                                    cachedResponse.responseString!!,
                                    AddToCartResponse.serializer()
                                ) as AddToCartResponse
                                ApiResult(cartResponse, ADD_TO_CART_PATH, errorCode, errorMessage)
                            } else {
                                ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, errorCode, errorMessage)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                // Every result from the verification step, including the 993, 995 and cached
                // fallbacks, is sent as a SuccessResult. Receivers must look at the code inside to
                // tell them apart.
                scope.send(SuccessResult(successResult))
            }
        } catch (e: HttpRequestTimeoutException) {
            // A Ktor request timeout is logged with code 994 and the exception text. The time
            // recorded is the one CommonHelpers.requestTime returns, not the raw requestTime.
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestTime)
            ApiHelper.logApiCall(
                ADD_TO_CART_PATH,
                loggedTime,
                CodeDescription("994", e.toString().trimIndent()),
                preferences
            )

            // The catch handlers below all use the generic something-wrong label, not the
            // no-internet label used offline.
            val txtSomethingWrong = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            // The fallback mirrors the verified branch: no data when the cache cannot be decoded
            // or has no usable payload, otherwise the cached data. Each carries 994.
            val cachedResult: ApiResult<AddToCartResponse> = run {
                val cachedResponse = try {
                    repository.getJson().decode(
                        repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                        WrappedResultResponse.serializer()
                    )
                } catch (cacheEx: Exception) {
                    return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", null)
                }
                try {
                    if (cachedResponse.responseString == null) {
                        ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                    } else {
                        val cartResponse = repository.getJson().decode(
                            cachedResponse.responseString!!,
                            AddToCartResponse.serializer()
                        ) as AddToCartResponse
                        ApiResult(cartResponse, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                    }
                } catch (cacheEx: Exception) {
                    ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", cacheEx.toString())
                }
            }

            // Timeout fallbacks are sent as ErrorResult, unlike the verification fallbacks above.
            scope.send(ErrorResult(cachedResult))
        } catch (e: ConnectException) {
            // A connection failure is logged with code 900, but the result it sends carries code
            // 994, the same as a timeout.
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "Connection", requestTime)
            ApiHelper.logApiCall(
                ADD_TO_CART_PATH,
                loggedTime,
                CodeDescription("900", e.toString().trimIndent()),
                preferences
            )

            val txtSomethingWrong = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            val cachedResult: ApiResult<AddToCartResponse> = run {
                val cachedResponse = try {
                    repository.getJson().decode(
                        repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                        WrappedResultResponse.serializer()
                    )
                } catch (cacheEx: Exception) {
                    return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", null)
                }
                try {
                    if (cachedResponse.responseString == null) {
                        ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                    } else {
                        val cartResponse = repository.getJson().decode(
                            cachedResponse.responseString!!,
                            AddToCartResponse.serializer()
                        ) as AddToCartResponse
                        ApiResult(cartResponse, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                    }
                } catch (cacheEx: Exception) {
                    ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", cacheEx.toString())
                }
            }

            scope.send(ErrorResult(cachedResult))
        } catch (e: SocketTimeoutException) {
            // A java.net socket timeout is handled the same way as Ktor's request timeout: code
            // 994 is logged and code 994 is returned.
            val loggedTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestTime)
            ApiHelper.logApiCall(
                ADD_TO_CART_PATH,
                loggedTime,
                CodeDescription("994", e.toString().trimIndent()),
                preferences
            )

            val txtSomethingWrong = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            val cachedResult: ApiResult<AddToCartResponse> = run {
                val cachedResponse = try {
                    repository.getJson().decode(
                        repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                        WrappedResultResponse.serializer()
                    )
                } catch (cacheEx: Exception) {
                    return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", null)
                }
                try {
                    if (cachedResponse.responseString == null) {
                        ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                    } else {
                        val cartResponse = repository.getJson().decode(
                            cachedResponse.responseString!!,
                            AddToCartResponse.serializer()
                        ) as AddToCartResponse
                        ApiResult(cartResponse, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                    }
                } catch (cacheEx: Exception) {
                    ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", cacheEx.toString())
                }
            }

            scope.send(ErrorResult(cachedResult))
        } catch (e: Exception) {
            val exceptionMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            // The 994 fallback applies only when the message contains "504 Gateway", ignoring
            // case, and the path equals the payment path. Otherwise the fallback below uses code
            // 999.
            if (exceptionMessage != null && StringUtils2.contains(exceptionMessage, "504 Gateway", true) &&
                ADD_TO_CART_PATH == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val txtSomethingWrong = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                val cachedResult: ApiResult<AddToCartResponse> = run {
                    val cachedResponse = try {
                        repository.getJson().decode(
                            repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                            WrappedResultResponse.serializer()
                        )
                    } catch (cacheEx: Exception) {
                        return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", null)
                    }
                    try {
                        if (cachedResponse.responseString == null) {
                            ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                        } else {
                            val cartResponse = repository.getJson().decode(
                                cachedResponse.responseString!!,
                                AddToCartResponse.serializer()
                            ) as AddToCartResponse
                            ApiResult(cartResponse, ADD_TO_CART_PATH, "994", txtSomethingWrong)
                        }
                    } catch (cacheEx: Exception) {
                        ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "994", cacheEx.toString())
                    }
                }
                scope.send(ErrorResult(cachedResult))
            } else {
                // This default fallback matches the others but tags every result with 999, whether
                // it is data from the cache, the label or the cache exception text.
                val txtSomethingWrong = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                val cachedResult: ApiResult<AddToCartResponse> = run {
                    val cachedResponse = try {
                        repository.getJson().decode(
                            repository.getCachedResponse(ADD_TO_CART_PATH, "", screenMode),
                            WrappedResultResponse.serializer()
                        )
                    } catch (cacheEx: Exception) {
                        return@run ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "999", null)
                    }
                    try {
                        if (cachedResponse.responseString == null) {
                            ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "999", txtSomethingWrong)
                        } else {
                            val cartResponse = repository.getJson().decode(
                                cachedResponse.responseString!!,
                                AddToCartResponse.serializer()
                            ) as AddToCartResponse
                            ApiResult(cartResponse, ADD_TO_CART_PATH, "999", txtSomethingWrong)
                        }
                    } catch (cacheEx: Exception) {
                        ApiResult<AddToCartResponse>(null, ADD_TO_CART_PATH, "999", cacheEx.toString())
                    }
                }
                scope.send(ErrorResult(cachedResult))
            }
            // The log entry is written after the result has been sent, and it always records 999,
            // even when the 504 branch sent 994. requestTime is a string of digits from
            // currentTimeMillis, so toLong turns it back into the original number.
            val parsedTime = requestTime.toLong()
            ApiHelper.logApiCall(
                ADD_TO_CART_PATH,
                parsedTime,
                CodeDescription("999", e.toString().trimIndent()),
                preferences
            )
        }
    }
}
