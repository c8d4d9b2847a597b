/*
 * Posts a signed JSON request built from the injected model to one server path, and emits the
 * reply as an FNFListingResponse wrapped in a SuccessResult or ErrorResult. Collecting the flow
 * runs a fixed sequence: connectivity check, config short-circuit, the request, status check,
 * signature verification, then caching and decoding. Failures fall back to the last cached body
 * for the same path, which carries a numeric-string code such as 900, 993, 994, 995, 508 or 999.
 * Each branch sends one result and then stops.
 */
package app.fnf

import app.biometric3.ApiHelper
import repository.RequestMode
import app.crypto.CryptoUtil
import app.model.second.FNFListingResponse
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.AppSession
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.error.ErrorResult
import app.error.SuccessResult
import zalteRex.RemoveFavouriteModel
import favourite.RemoveFavouriteRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * The model is shared mutable state, because its header fields are overwritten from AppSession on
 * every collection.
 */
class DeleteFnfLambda(
    private val api: ApiHelper,
    private val model: RemoveFavouriteModel,
    private val endpoints: Environment2,
    // FnfListingFetcher sends the same request on the list's path.
    private val path: String = "3scale_onboarding/onboarding/deleteFnf"
) {
    /**
     * The flow is cold, so nothing is sent until it is collected, and each collection repeats the
     * whole request. Items are ErrorResult or SuccessResult, which is why the type is Flow<Any>.
     */
    suspend fun AbstractFlow(): Flow<Any> =
        channelFlow {
            // The same string serves as the URL path, the cache key input and the log key, so
            // changing path moves all three together.
            val endPoint = path

            // Builds the response from the cached result; blank cached data gives no listing.
            fun cachedResponse(code: String, message: String?): WrappedResponse<FNFListingResponse> {
                // Unlike fallbackResponse, this has no try, so a missing or malformed cache entry
                // throws. Inside the main try, that exception reaches the generic catch and
                // becomes a 999 result.
                val cached = api.getJson()
                    .decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(endPoint, "", RequestMode.NORMAL))
                return if (!cached.data.isNullOrBlank()) {
                    val result = api.getJson().decodeFromString<FNFListingResponse>(cached.data!!) as FNFListingResponse
                    WrappedResponse(result, endPoint, code, message)
                } else {
                    WrappedResponse<FNFListingResponse>(null, endPoint, code, message)
                }
            }

            // Same as above, but any failure while reading the cache still yields a response.
            fun fallbackResponse(code: String, message: String?): WrappedResponse<FNFListingResponse> {
                // A failure here returns only the endpoint and code, and drops the caller's
                // message.
                val cached = try {
                    api.getJson()
                        .decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(endPoint, "", RequestMode.NORMAL))
                } catch (e: Exception) {
                    return WrappedResponse(endpoint = endPoint, code = code)
                }
                return try {
                    // Only null counts as empty here, unlike cachedResponse. Blank data goes on to
                    // decoding, which throws, and the reply then carries the exception text as its
                    // message.
                    if (cached.data == null) {
                        WrappedResponse(endpoint = endPoint, code = code, message = message)
                    } else {
                        val result =
                            api.getJson().decodeFromString<FNFListingResponse>(cached.data!!) as FNFListingResponse
                        WrappedResponse(result, endPoint, code, message)
                    }
                } catch (e: Exception) {
                    WrappedResponse(endpoint = endPoint, code = code, message = e.toString())
                }
            }

            // This check runs before the config flag, so offline always wins. It repeats the
            // cachedResponse logic with code 900 but sits outside the try, so a cache decoding
            // failure here is thrown out of the flow to the collector.
            if (!AppUtils.isNetworkConnected(api.getContext())) {
                val cached = api.getJson()
                    .decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(endPoint, "", RequestMode.NORMAL))
                val response: WrappedResponse<FNFListingResponse> = if (!cached.data.isNullOrBlank()) {
                    val result = api.getJson().decodeFromString<FNFListingResponse>(cached.data!!) as FNFListingResponse
                    WrappedResponse(
                        result,
                        endPoint,
                        "900",
                        api.getStrings().getLabel("Please Check your Internet")
                    )
                } else {
                    WrappedResponse<FNFListingResponse>(
                        null,
                        endPoint,
                        "900",
                        api.getStrings().getLabel("Please Check your Internet")
                    )
                }
                send(ErrorResult(response))
                return@channelFlow
            }

            // When the flag is set, an empty listing is emitted with code 992 instead of calling the server.
            if (AppUtils.isTrueConfig()) {
                val result = api.getJson().decodeFromString<FNFListingResponse>("{}") as FNFListingResponse
                send(SuccessResult(WrappedResponse(result, endPoint, "992")))
                return@channelFlow
            }

            // This is captured once, before the try, so the signature, the verification and the
            // logging in every catch block all use the same value.
            val timeMillis = System.currentTimeMillis().toString()

            try {
                val client = api.getHttpClient()
                val response = client.post {
                    url {
                        // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                        takeFrom(endpoints.resolveUrl(endPoint))
                        // This is set after takeFrom, so it replaces whatever scheme resolveUrl
                        // returned.
                        protocol = URLProtocol.HTTPS
                    }
                    headers {
                        append(
                            "user_key",
                            CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                        )
                    }

                    // The body is encoded from the model before the header fields below are
                    // refreshed, so it does not see those values.
                    val jsonBody: String = api.getJson().encodeToString(RemoveFavouriteRequest.serializer(), model.toRequest() as RemoveFavouriteRequest)

                    // These assignments must come before the headers model is encoded in
                    // buildRequestBody. Otherwise the request would carry values left over from
                    // the previous call.
                    model.requestHeadersModel.primaryMsisdn = AppSession.primaryMsisdn.trim()
                    model.requestHeadersModel.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                    model.requestHeadersModel.isGuest = AppSession.isGuest.trim()
                    model.requestHeadersModel.language = AppSession.savedLanguage.trim()
                    model.requestHeadersModel.subscriberType = AppSession.subscriberType.trim()
                    model.requestHeadersModel.token = AppSession.token.trim()
                    model.requestHeadersModel.subToken = AppSession.subToken.trim()
                    model.requestHeadersModel.network = AppSession.network.trim()
                    model.requestHeadersModel.csvSegmentIds = AppSession.csvSegmentIds.trim()
                    model.requestHeadersModel.segmentIds = AppSession.segmentIds.trim()
                    model.requestHeadersModel.fcmId = AppSession.fcmId.trim()

                    val str: String = api.buildRequestBody(
                        jsonBody,
                        api.getJson().encodeToString(model.requestHeadersModel.toRequestModel())
                    )
                    // The signature is computed over the exact combined string that is sent,
                    // paired with the same timestamp. Changing either after signing would break
                    // verification.
                    setBody(
                        BaseRequest(
                            ApiHelper.computeSignature(
                                timeMillis,
                                str
                            ),
                            str,
                            timeMillis
                        )
                    )
                    contentType(ContentType.Application.Json)
                }

                // The body is read as text and logged before the status is checked, so error
                // replies are logged too.
                val stringResult: String = response.body()
                api.logApiResponse(stringResult, endPoint, timeMillis, response, model)
                if (!response.status.isSuccess()) {
                    val resultCode = response.status.value.toString()
                    // Status 993 and 995 use the connectivity label. Any other status is decoded
                    // as an error JSON, so for example a 404 whose body is not that shape throws
                    // and ends as 999.
                    val customMessage = if (resultCode != "993" && resultCode != "995") {
                        api.getJson().decodeFromString<ErrorResponse>(stringResult).message
                    } else {
                        api.getStrings().getLabel("Please Check your Internet")
                    }
                    send(ErrorResult(cachedResponse(resultCode, customMessage)))
                    return@channelFlow
                }

                val result = api.getJson().decodeFromString(WrappedResultResponse.serializer(), stringResult)
                // Ordinal of the verification status: 0 is verified, 1 is not verified.
                val wrapped = when (ApiHelper.verifyResponse(result, timeMillis).ordinal) {
                    0 -> try {
                        val data = result.data
                        // Data of "null", "NULL" or whitespace counts as empty. For example, with
                        // data "Null" and a null code, the call becomes fallbackResponse("508",
                        // message or "").
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            fallbackResponse(result.code ?: "508", result.message ?: "")
                        } else {
                            // The whole raw reply is stored, not just data, because the cache
                            // readers above decode a WrappedResultResponse first and then its
                            // data.
                            val sharedKey = ApiHelper.buildCacheKey(endPoint, "")
                            if (sharedKey.isShared) {
                                api.getCache().putString(sharedKey.key, stringResult)
                            } else {
                                api.getCache().putLocalString(sharedKey.key, stringResult)
                            }
                            // The cache is written before this decode. If the decode fails, the
                            // catch below still answers from the value just stored.
                            val listing = api.getJson().decodeFromString<FNFListingResponse>(data) as FNFListingResponse
                            WrappedResponse(listing, endPoint, result.code, result.message)
                        }
                    } catch (e: Exception) {
                        fallbackResponse(result.code ?: "508", result.message ?: "")
                    }

                    1 -> {
                        // Only the unverified case is reported to analytics. The 995 branch below
                        // is not.
                        AnalyticsTracker.track(endPoint)
                        cachedResponse("993", api.getStrings().getLabel("Please Check your Internet"))
                    }

                    // An ordinal outside 0 to 2 throws in the else branch, and the generic catch
                    // turns it into a 999 result.
                    2 -> cachedResponse("995", api.getStrings().getLabel("Please Check your Internet"))

                    else -> throw NoWhenBranchMatchedException()
                }
                // Codes 993 and 995 are still sent as a SuccessResult, so callers must inspect the
                // code and not just the wrapper type.
                send(SuccessResult(wrapped))
            } catch (e: HttpRequestTimeoutException) {
                // The timestamp string came from currentTimeMillis, so toLong cannot fail here.
                val timel = timeMillis.toLong()
                val errorCode = "994"
                ApiHelper.logApiCall(
                    endPoint,
                    timel,
                    CodeDescription(errorCode, ao.l.t1(e.toString())),
                    model
                )
                val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(fallbackResponse("994", message)))
            } catch (e: ConnectException) {
                val timel = timeMillis.toLong()
                // The log records 900, while the emitted response carries 994.
                val errorCode = "900"
                ApiHelper.logApiCall(
                    endPoint,
                    timel,
                    CodeDescription(errorCode, ao.l.t1(e.toString())),
                    model
                )
                val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(fallbackResponse("994", message)))
            } catch (e: SocketTimeoutException) {
                // This handles the socket-level timeout, separate from Ktor's request timeout
                // above, and it takes the same logging and 994 path.
                val timel = timeMillis.toLong()
                val errorCode = "994"
                ApiHelper.logApiCall(
                    endPoint,
                    timel,
                    CodeDescription(errorCode, ao.l.t1(e.toString())),
                    model
                )
                val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                send(ErrorResult(fallbackResponse("994", message)))
            } catch (e: Exception) {
                val errorMessage = e.message
                // The 994 code is used only when the message contains "504 Gateway" (case ignored)
                // and the path equals that payment path. Every other exception becomes 999.
                if (errorMessage != null && errorMessage.contains(
                        "504 Gateway",
                        true
                    ) && endPoint == "3scale_payment/payment/epayment/wallet/payment"
                ) {
                    val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    send(ErrorResult(fallbackResponse("994", message)))
                } else {
                    val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    send(ErrorResult(fallbackResponse("999", message)))
                }
                // Logging happens after the result is sent and always records 999, even when 994
                // was emitted.
                ApiHelper.logApiCall(
                    endPoint,
                    timeMillis.toLong(),
                    CodeDescription("999", ao.l.t1(e.toString())),
                    model
                )
            }
        }

}
