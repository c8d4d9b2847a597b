/*
 * Fetches the upgrade-package data from one endpoint and reports each outcome as a Success or
 * Error result emitted into the given flow collector, not as a return value. With no network it
 * replays the last cached response as an error. When a config check is true it emits a response
 * decoded from an empty JSON object. Otherwise it posts a signed request built from the session
 * model and its shared header model. A verified reply is decoded and cached before it is emitted;
 * verification failures, HTTP errors and exceptions fall back to the payload an earlier success
 * cached under the same path.
 */
package app.shop.order

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.login2.decode
import app.crypto.CryptoUtil
import io.ktor.http.isSuccess
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import shop.dto.UpgradePackageResponse
import app.shop.request.UpgradePackageRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import shop.models.UpgradePackageModel

/**
 * helper supplies the HTTP client, JSON codec, cache and label strings; sessionStore supplies the
 * request payload, the header model and the logging context; endpoints turns the relative path
 * into a full URL.
 */
class UpgradePackageFetcher(
    private val helper: ApiHelper,
    private val sessionStore: UpgradePackageModel,
    private val endpoints: Environment2
) {
    /**
     * Every branch ends by emitting into flowCollector. The offline branch is outside the try, so
     * a missing or malformed cache entry there throws straight to the caller instead of producing
     * an error result.
     */
    suspend fun fetch(flowCollector: FlowCollector<Any>) {
        val path = "3scale_shop/shop/upgrade/package"
        if (!AppUtils.isNetworkConnected(helper.context)) {
            // The cached value is the whole response envelope that a successful call stored, so it
            // is decoded as WrappedResultResponse before its data field is looked at.
            val cached = helper.json.decode(
                helper.getCachedResponse(
                    path,
                    "",
                    ScreenMode.NORMAL
                ),
                WrappedResultResponse.serializer()
            )
            val data = cached.data
            // With null or blank cached data the wrapper carries no payload but is still emitted,
            // with code "900" and the no-internet label, so the caller always gets a code and
            // message.
            val resp = WrappedResponse(
                if (!data.isNullOrBlank()) {
                    helper.json.decode(
                        CommonHelpers.requireData(cached, helper.json),
                        UpgradePackageResponse.serializer()
                    ) as UpgradePackageResponse
                } else {
                    null
                }, path, "900",
                helper.getStrings().getLabel("Please Check your Internet")
            )
            flowCollector.emit(
                ErrorResult(resp)
            )
        } else {

            // When this check is true no request is sent: "{}" is decoded into an
            // UpgradePackageResponse and emitted as a Success with code "992".
            if (AppUtils.isTrueConfig()) {
                CommonHelpers.logPair("HUN_", "_HUN_")
                helper.json.decode("{}", UpgradePackageResponse.serializer())
                    .let { it ->
                        flowCollector.emit(
                            SuccessResult(
                                WrappedResponse(
                                    data = it as UpgradePackageResponse,
                                    endpoint = path,
                                    code = "992"
                                )
                            )
                        )
                    }
            } else {
                // The timestamp is taken once and reused for the signature, the BaseRequest,
                // verifyResponse and every logging call, so all of them see the same value.
                val currentTimeStamp = System.currentTimeMillis().toString()
                try {

                    val response = helper.getHttpClient().request {
                        method = HttpMethod.Post
                        url {
                            takeFrom(endpoints.resolveUrl(path))
                            // The protocol is forced to HTTPS after takeFrom, whatever scheme
                            // resolveUrl returned.
                            protocol = URLProtocol.HTTPS
                        }
                        // The user_key value is decrypted from a fixed string each time a request
                        // is built.
                        headers {
                            set(
                                "user_key",
                                CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                            )
                        }
                        // If toRequest() returns some other type, the cast throws a
                        // ClassCastException, which the generic catch below turns into a "999"
                        // error.
                        val requestJson: String = helper.json.encodeToString(
                            UpgradePackageRequest.serializer(),
                            sessionStore.toRequest() as UpgradePackageRequest
                        )

                        // Copy the current session values into the request headers
                        // Of these, only the device id, the token and the number have a session
                        // source; the other fields keep the values the header model was created
                        // with.
                        val headerData = sessionStore.requestHeadersModel
                        headerData.ipAddress = headerData.ipAddress.trim()
                        headerData.latitude = headerData.latitude.trim()
                        headerData.deviceId = AppSession.deviceId.trim()
                        headerData.deviceModel = headerData.deviceModel.trim()
                        headerData.subToken = AppSession.subToken.trim()
                        headerData.primaryMsisdn = AppSession.primaryMsisdn.trim()
                        headerData.osVersion = headerData.osVersion.trim()
                        headerData.deviceType = headerData.deviceType.trim()
                        headerData.appVersion = headerData.appVersion.trim()
                        headerData.longitude = headerData.longitude.trim()
                        headerData.channel = headerData.channel.trim()


                        // The headers are serialized only after every field has been copied from
                        // AppSession. This mutates the shared header model, so it keeps
                        // these trimmed values after the call.
                        val postLoginHeaderData: String = helper.json.encodeToString(
                            RequestHeaders.serializer(),
                            headerData.toRequestModel()
                        )
                        // The signature is computed over the same timestamp and message that go
                        // into the body, so msg must not change after this point or the two would
                        // no longer match.
                        val msg = helper.buildRequestBody(requestJson, postLoginHeaderData)
                        val signKey = ApiHelper.computeSignature(currentTimeStamp, msg)
                        setBody(
                            BaseRequest(signKey, msg, currentTimeStamp)
                        )
                        contentType(ContentType.Application.Json)
                    }
                    // The body is read as a raw string so the same text can be logged, decoded and
                    // cached unchanged.
                    val jsonString: String = response.body()

                    DebugText.of("response_")
                    helper.logApiResponse(
                        jsonString,
                        "3scale_shop/shop/upgrade/package",
                        currentTimeStamp,
                        response,
                        sessionStore
                    )

                    if (response.status.isSuccess()) {
                        val result = helper.json.decode(jsonString, WrappedResultResponse.serializer())
                        // Ordinal 0 decodes and caches the reply, 1 and 2 fall back to the cache
                        // with codes "993" and "995", and all three are emitted as a
                        // SuccessResult. Any other ordinal throws outside the inner try, so the
                        // outer generic catch turns it into a "999" error.
                        val wrapped = when (ApiHelper.verifyResponse(result, currentTimeStamp).ordinal) {
                            0 -> try {
                                val data = result.data
                                // Data counts as absent when it is null, blank, or the word null
                                // in any letter case, for example "NULL" or "Null".
                                if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                                    // Without data the server's code is kept, or "508" when it
                                    // sent none, together with whatever payload is cached from
                                    // before.
                                    cachedErrorResponse(
                                        path,
                                        result.code ?: "508",
                                        result.message ?: ""
                                    )
                                } else {
                                    // The raw response is stored only after its payload is
                                    // decoded. If decoding throws, the catch reads the earlier
                                    // response back from the cache.
                                    val decoded = helper.json.decode(
                                        data,
                                        UpgradePackageResponse.serializer()
                                    ) as UpgradePackageResponse
                                    // The flag on the cache key chooses which store method writes
                                    // the entry. Either way the full envelope is stored, which is
                                    // the form cachedResponse and cachedErrorResponse decode
                                    // later.
                                    val cacheKey = ApiHelper.buildCacheKey(path, "")
                                    if (cacheKey.isLocal) {
                                        helper.getCache().putString(cacheKey.key, jsonString)
                                    } else {
                                        helper.getCache().putLocalString(cacheKey.key, jsonString)
                                    }
                                    WrappedResponse(
                                        decoded,
                                        path,
                                        result.code,
                                        result.message
                                    )
                                }
                            } catch (e: Exception) {
                                e.toString()
                                DebugText.of("catch_", "Verified")
                                // A decode or cache-write failure in this branch still gives a
                                // result: the cached payload with the server's code, or "508" when
                                // the server sent none.
                                cachedErrorResponse(
                                    path,
                                    result.code ?: "508",
                                    result.message ?: ""
                                )
                            }

                            1 -> {
                                DebugText.of("NotVerified_")
                                // Before the fallback, the path is reported to analytics.
                                AnalyticsTracker.track(path)
                                // cachedResponse does not catch decoding errors, so a corrupt
                                // cache entry here is caught by the outer generic catch and
                                // becomes a "999" error.
                                cachedResponse(
                                    path,
                                    "993",
                                    helper.getStrings().getLabel("Please Check your Internet")
                                )
                            }

                            2 -> cachedResponse(
                                path,
                                "995",
                                helper.getStrings().getLabel("Please Check your Internet")
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                        flowCollector.emit(
                            SuccessResult(wrapped)
                        )

                    } else {
                        // The HTTP status is used as the code, so a 500 reply is reported as
                        // "500".
                        val statusCode = response.status.value.toString()
                        // Status codes 993 and 995 carry no error body of their own
                        val message = if (statusCode != "993" && statusCode != "995") {
                            // The error body is decoded as WrappedResponseError; if it has another
                            // shape, the exception reaches the outer generic catch and the result
                            // becomes "999".
                            helper.json.decode(jsonString, WrappedResponseError.serializer()).error
                        } else {
                            helper.getStrings().getLabel("Please Check your Internet")
                        }
                        // HTTP failures are emitted as errors but still carry any cached payload
                        // through cachedResponse.
                        flowCollector.emit(
                            ErrorResult(cachedResponse(path, statusCode, message))
                        )
                    }
                } catch (th: HttpRequestTimeoutException) {
                    // The request time is logged with code "994" before the cached error is
                    // emitted. These specific catch clauses must stay above catch (Exception),
                    // because clauses are tried in order and the generic one would otherwise take
                    // these exceptions.
                    val rf = CommonHelpers.requestTime(th, "catch_", "HttpRequestTimeoutException", currentTimeStamp)
                    ApiHelper.logApiCall(
                        path,
                        rf,
                        CodeDescription("994", ao.l.t1(th.toString())),
                        sessionStore
                    )
                    cachedErrorResponse(
                        path,
                        "994",
                        helper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    ).let { it ->
                        flowCollector.emit(
                            ErrorResult(it)
                        )
                    }
                } catch (th: ConnectException) {
                    // A connection failure is logged with code "900" but emitted with "994", the
                    // same code as the two timeouts.
                    val rf = CommonHelpers.requestTime(th, "catch_", "Connection", currentTimeStamp)

                    ApiHelper.logApiCall(
                        path,
                        rf,
                        CodeDescription("900", ao.l.t1(th.toString())),
                        sessionStore
                    )
                    cachedErrorResponse(
                        path,
                        "994",
                        helper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    ).let { it ->
                        flowCollector.emit(
                            ErrorResult(it)
                        )
                    }
                } catch (th: SocketTimeoutException) {
                    // A socket timeout is handled the same way as the HTTP request timeout: logged
                    // and emitted with "994".
                    val rf =
                        CommonHelpers.requestTime(th, "catch_", "SocketTimeoutException", currentTimeStamp)
                    ApiHelper.logApiCall(
                        path,
                        rf,
                        CodeDescription("994", ao.l.t1(th.toString())),
                        sessionStore
                    )
                    cachedErrorResponse(
                        path,
                        "994",
                        helper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    ).let { it ->
                        flowCollector.emit(
                            ErrorResult(it)
                        )
                    }
                } catch (th: Exception) {
                    val errorMessage = CommonHelpers.exceptionMessage(th, "catch_", "Exception")
                    // Code "994" is chosen only when the exception message contains "504 Gateway",
                    // ignoring case, and the path equals the payment path; in every other case the
                    // code is "999".
                    if (errorMessage != null && errorMessage.contains("504 Gateway", true) &&
                        path == "3scale_payment/payment/epayment/wallet/payment"
                    ) {
                        cachedErrorResponse(
                            path,
                            "994",
                            helper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                        ).let { it ->
                            flowCollector.emit(
                                ErrorResult(it)
                            )
                        }
                    } else {
                        cachedErrorResponse(
                            path,
                            "999",
                            helper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                        ).let { it ->
                            flowCollector.emit(
                                ErrorResult(it)
                            )
                        }
                    }

                    // Here the failure is logged after the result is emitted. The other catches
                    // log first.
                    ApiHelper.logApiCall(
                        path,
                        currentTimeStamp.toLong(),
                        CodeDescription("999", ao.l.t1(th.toString())),
                        sessionStore
                    )

                }
            }
        }

    }

    // Wraps the cached payload of the endpoint; decoding failures reach the caller
    private fun cachedResponse(
        path: String,
        code: String,
        message: String?
    ): WrappedResponse<UpgradePackageResponse> {
        // There is no try here, so a missing or undecodable cache entry propagates to whoever
        // called this method.
        val cached = helper.json.decode(
            helper.getCachedResponse(path, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val data = cached.data
        // Unlike the check in the live-response branch, the literal word null is not treated as
        // absent here and is passed to the decoder.
        return if (!data.isNullOrBlank()) {
            WrappedResponse(
                helper.json.decode(data, UpgradePackageResponse.serializer()) as UpgradePackageResponse,
                path,
                code,
                message
            )
        } else {
            WrappedResponse<UpgradePackageResponse>(null, path, code, message)
        }
    }

    // Wraps the cached payload of the endpoint; failures are turned into a response without data
    private fun cachedErrorResponse(
        path: String,
        code: String,
        message: String
    ): WrappedResponse<UpgradePackageResponse> {
        // If the cached payload cannot be read or decoded, only the path, code and message are
        // returned.
        val cached = try {
            // A failure to read or parse the cache returns early with the caller's code and
            // message and no payload.
            helper.json.decode(
                helper.getCachedResponse(path, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse<UpgradePackageResponse>(endpoint = path, code = code, message = message)
        }
        return try {
            // Only null data is skipped; blank data goes to the decoder, and if that fails the
            // catch below handles it.
            if (cached.data == null) {
                WrappedResponse<UpgradePackageResponse>(endpoint = path, code = code, message = message)
            } else {
                WrappedResponse(
                    helper.json.decode(
                        cached.data!!,
                        UpgradePackageResponse.serializer()
                    ) as UpgradePackageResponse,
                    path,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // On a payload decode failure the caller's message is replaced by the exception text,
            // while the path and code are kept.
            WrappedResponse<UpgradePackageResponse>(endpoint = path, code = code, message = e.toString())
        }
    }

}
