package app.favourites

import app.error.q0_2
import app.analytics4.AppUtils
import app.analytics4.EventTracker
import app.biometric3.ApiHelper
import app.biometric3.RefreshMode
import app.crypto.CryptoUtil
import app.empty.AmountListRequest
import app.helpers.CallHelpers
import app.model.orders.ManageFavouriteListResponse
import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.request.DeviceDetails
import app.request.SignedRequest
import app.session5.EmptyModel
import app.strings.StringParts
import go.q_2
import go.r_2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

private const val LIST_FAVORITES_ENDPOINT = "3scale_onboarding/onboarding/listFavorites"

class FavouriteListFetchLambda(
    private val apiHelper: ApiHelper,
    private val model: EmptyModel,
    private val environment: Environment2
) {

    suspend operator fun invoke(
        scope: r_2
    ) {

        // With no network the request is not sent, and the cached response is returned as an
        // ErrorResult with code 900. It holds the cached list when its data is not blank and null
        // data otherwise.
        if (!AppUtils.isNetworkConnected(apiHelper.getContext())) {

            val json = apiHelper.getJson()

            val offline = apiHelper.getCachedResponse(
                LIST_FAVORITES_ENDPOINT,
                "",
                RefreshMode.NORMAL
            )

            val cached =
                json.decode(offline, WrappedResponse.serializer())

            val data = cached.getData()
            val result: ApiResult<ManageFavouriteListResponse> = if (data != null && !data.isBlank()) {
                val codec = apiHelper.getJson()
                val response = codec.decode(
                    CallHelpers.dataOf(cached, codec),
                    ManageFavouriteListResponse.serializer()
                ) as ManageFavouriteListResponse
                ApiResult(
                    data = response,
                    endPoint = LIST_FAVORITES_ENDPOINT,
                    errorCode = "900",
                    message = apiHelper.getConfig().getLabel("Please Check your Internet")
                )
            } else {
                ApiResult(
                    data = null,
                    endPoint = LIST_FAVORITES_ENDPOINT,
                    errorCode = "900",
                    message = apiHelper.getConfig().getLabel("Please Check your Internet")
                )
            }

            (scope as q_2).l(
                app.state.ErrorResult(result)
            )
            return
        }

        // When this config flag is set, no request is made. The result is a list decoded from "{}"
        // with code 992.
        if (AppUtils.isTrueConfig()) {

            val mock =
                CallHelpers.jsonFor("HUN_", "_HUN_", apiHelper)
                    .decode("{}", ManageFavouriteListResponse.serializer()) as ManageFavouriteListResponse

            (scope as q_2).l(
                app.state.SuccessResult(
                    ApiResult(
                        data = mock,
                        endPoint = LIST_FAVORITES_ENDPOINT,
                        errorCode = "992"
                    )
                )
            )
            return
        }

        // This one timestamp is used for signing, for verifying the response, for logging, and as
        // the failure start time in the generic catch. That catch parses it back with toLong, so
        // it must stay a plain millisecond number.
        val timeStamp = System.currentTimeMillis().toString()

        try {

            val client = apiHelper.getCache()

            val request =
                hm.c_2()

            request.c(jd.b_2.O())

            val urlBuilder = request.a
            urlBuilder.d(environment.buildUrl(LIST_FAVORITES_ENDPOINT))
            urlBuilder.f(lm.a0_2.C)

            val headers = request.c
            headers.D(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )

            val payload =
                apiHelper.getJson().encode(
                    AmountListRequest.serializer(),
                    model.empty()
                )

            // The device headers must be refreshed before toDetails reads them, or the signed
            // payload would carry the previous values.
            model.getDeviceHeaders().setLatitude(DeviceInfo.getLatitude().trim())
            model.getDeviceHeaders().setLongitude(DeviceInfo.getLongitude().trim())
            model.getDeviceHeaders().setDeviceId(DeviceInfo.getDeviceId().trim())
            model.getDeviceHeaders().setDeviceModel(DeviceInfo.getDeviceModel().trim())
            model.getDeviceHeaders().setOsVersion(DeviceInfo.getOsVersion().trim())
            model.getDeviceHeaders().setPlatform(DeviceInfo.getPlatform().trim())
            model.getDeviceHeaders().setOsName(DeviceInfo.getOsName().trim())
            model.getDeviceHeaders().setIpAddress(DeviceInfo.getIpAddress().trim())
            model.getDeviceHeaders().setAppVersion(DeviceInfo.getAppVersion().trim())
            model.getDeviceHeaders().setNetworkType(DeviceInfo.getNetworkType().trim())
            model.getDeviceHeaders().setBrand(DeviceInfo.getBrand().trim())

            val detailsCodec = apiHelper.getJson()
            val details = model.getDeviceHeaders().toDetails()
            // The signature covers this combined string. Anything added to the body after signing
            // is not covered by it.
            val combined = apiHelper.buildPayload(
                payload,
                detailsCodec.encode(DeviceDetails.serializer(), details)
            )
            val signature = ApiHelper.sign(timeStamp, combined)

            request.a(SignedRequest(signature, combined, timeStamp))
            // If type reflection fails, a null type is passed and the body is described by its
            // class alone.
            val bodyType = try {
                typeOf<SignedRequest>()
            } catch (e: Throwable) {
                null
            }
            request.b(xm.a_2(SignedRequest::class, bodyType))
            ip.l.v(request, lm.b_2.a())

            val response =
                im.i_2(request, client).b()

            val call = response.b()
            val responseType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            val body = call.a(xm.a_2(String::class, responseType)) as String

            StringParts.start("response_")

            apiHelper.logApiResponse(body, LIST_FAVORITES_ENDPOINT, timeStamp, response, model)

            // On a non-success status, codes 993 and 995 get the internet label without reading
            // the body. Every other code takes its message from the body parsed as an error
            // response.
            if (!kh.t1_2.B(response.g())) {
                val code = response.g().a().toString()
                val message = if (code != "993" && code != "995") {
                    apiHelper.getJson().decode(body, WrappedResponseError.serializer()).getMessage()
                } else {
                    apiHelper.getConfig().getLabel("Please Check your Internet")
                }
                (scope as q_2).l(
                    app.state.ErrorResult(latestCachedResult(code, message))
                )
            } else {
                val verified = apiHelper.getJson().decode(body, WrappedResponse.serializer())
                // The branches follow the order of the enum returned by verifyResponse, so
                // reordering that enum changes which branch runs. Both cache fallbacks below are
                // still sent as SuccessResult.
                val result = when (ApiHelper.verifyResponse(verified, timeStamp).ordinal) {
                    0 -> try {
                        val data = verified.getData()
                        if (data != null) {
                            // A literal "null" in any letter case counts as no data, the same as
                            // blank or absent data. All three fall back to the stored cache, with
                            // code 508 when the response has no code.
                            if (data.lowercase(Locale.ENGLISH) == "null") {
                                val message = verified.getMessage() ?: ""
                                val code = verified.getCode() ?: "508"
                                storedResult(code, message)
                            } else if (data.isBlank()) {
                                val message = verified.getMessage() ?: ""
                                val code = verified.getCode() ?: "508"
                                storedResult(code, message)
                            } else {
                                // Only responses with real data are cached. The whole wrapped body
                                // is stored, which is the form later cache reads decode before
                                // taking its data.
                                val entry = ApiHelper.cacheEntryFor(LIST_FAVORITES_ENDPOINT, "")
                                if (entry.isStored()) {
                                    apiHelper.getStorage().update(entry.getKey(), body)
                                } else {
                                    apiHelper.getStorage().insert(entry.getKey(), body)
                                }
                                // The body is stored before this decode, so a body whose data
                                // fails to decode is already cached when the catch below runs.
                                val favourites = apiHelper.getJson().decode(
                                    data,
                                    ManageFavouriteListResponse.serializer()
                                ) as ManageFavouriteListResponse
                                ApiResult(
                                    favourites,
                                    LIST_FAVORITES_ENDPOINT,
                                    verified.getCode(),
                                    verified.getMessage()
                                )
                            }
                        } else {
                            val message = verified.getMessage() ?: ""
                            val code = verified.getCode() ?: "508"
                            storedResult(code, message)
                        }
                    } catch (e: Exception) {
                        // Any failure while handling verified data falls back to the stored cache,
                        // using the response's own message and code.
                        e.toString()
                        StringParts.concat("catch_", "Verified")
                        val message = verified.getMessage() ?: ""
                        val code = verified.getCode() ?: "508"
                        storedResult(code, message)
                    }

                    1 -> {
                        StringParts.start("NotVerified_")
                        // An unverified response is reported and answered from the latest cache
                        // with code 993.
                        EventTracker.reportUnverified(LIST_FAVORITES_ENDPOINT)
                        val message = if ("993" != "993" && "993" != "995") {
                            apiHelper.getJson().decode("", WrappedResponseError.serializer()).getMessage()
                        } else {
                            apiHelper.getConfig().getLabel("Please Check your Internet")
                        }
                        latestCachedResult("993", message)
                    }

                    // The third verification outcome is answered from the latest cache with code
                    // 995.
                    2 -> {
                        val message = if ("995" != "993" && "995" != "995") {
                            apiHelper.getJson().decode("", WrappedResponseError.serializer()).getMessage()
                        } else {
                            apiHelper.getConfig().getLabel("Please Check your Internet")
                        }
                        latestCachedResult("995", message)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                (scope as q_2).l(
                    app.state.SuccessResult(result)
                )
            }

        } catch (e: q0_2) {
            // These catch clauses are matched in order, so the specific exceptions must stay above
            // the generic Exception clause.
            val startTime = CallHelpers.requestTimeoutStart(e, "catch_", "HttpRequestTimeoutException", timeStamp)
            ApiHelper.logFailure(
                LIST_FAVORITES_ENDPOINT,
                startTime,
                CodeDescription("994", ao.l.t1(e.toString())),
                model
            )
            val message = apiHelper.getConfig().getLabel("COMMON_SCREEN_lbl_something_wrong")
            (scope as q_2).l(
                app.state.ErrorResult(storedResult("994", message))
            )
        } catch (e: ConnectException) {
            // The connect failure is logged as 900 but reported to the caller as 994.
            val startTime = CallHelpers.connectErrorStart(e, "catch_", "Connection", timeStamp)
            ApiHelper.logFailure(
                LIST_FAVORITES_ENDPOINT,
                startTime,
                CodeDescription("900", ao.l.t1(e.toString())),
                model
            )
            val message = apiHelper.getConfig().getLabel("COMMON_SCREEN_lbl_something_wrong")
            (scope as q_2).l(
                app.state.ErrorResult(storedResult("994", message))
            )
        } catch (e: SocketTimeoutException) {
            val startTime = CallHelpers.socketTimeoutStart(e, "catch_", "SocketTimeoutException", timeStamp)
            ApiHelper.logFailure(
                LIST_FAVORITES_ENDPOINT,
                startTime,
                CodeDescription("994", ao.l.t1(e.toString())),
                model
            )
            val message = apiHelper.getConfig().getLabel("COMMON_SCREEN_lbl_something_wrong")
            (scope as q_2).l(
                app.state.ErrorResult(storedResult("994", message))
            )
        } catch (e: Exception) {
            val error = CallHelpers.messageOf(e, "catch_", "Exception")
            if (error != null && error.contains("504 Gateway", ignoreCase = true)
                && LIST_FAVORITES_ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.getConfig().getLabel("COMMON_SCREEN_lbl_something_wrong")
                (scope as q_2).l(
                    app.state.ErrorResult(storedResult("994", message))
                )
            } else {
                val message = apiHelper.getConfig().getLabel("COMMON_SCREEN_lbl_something_wrong")
                (scope as q_2).l(
                    app.state.ErrorResult(storedResult("999", message))
                )
            }
            // The failure is logged only after the result has already been sent.
            val startTime = timeStamp.toLong()
            ApiHelper.logFailure(
                LIST_FAVORITES_ENDPOINT,
                startTime,
                CodeDescription("999", ao.l.t1(e.toString())),
                model
            )
        }
    }

    // Builds a result from the cached list response, with data only when the cached data is not blank.
    private fun latestCachedResult(code: String, message: String?): ApiResult<ManageFavouriteListResponse> {
        // Unlike storedResult, this method has no catch, so a cache read or decode failure
        // propagates to the caller. Because invoke calls it inside its try, that ends in the
        // generic catch there.
        val cached = apiHelper.getJson().decode(
            apiHelper.getCachedResponse(LIST_FAVORITES_ENDPOINT, "", RefreshMode.NORMAL),
            WrappedResponse.serializer()
        )
        val data = cached.getData()
        return if (data != null && !data.isBlank()) {
            val favourites = apiHelper.getJson().decode(
                cached.getData()!!,
                ManageFavouriteListResponse.serializer()
            ) as ManageFavouriteListResponse
            ApiResult(favourites, LIST_FAVORITES_ENDPOINT, code, message)
        } else {
            ApiResult(null, LIST_FAVORITES_ENDPOINT, code, message)
        }
    }

    // Builds a result from the cached list response; failures while reading the cache end up in the result.
    private fun storedResult(code: String, message: String): ApiResult<ManageFavouriteListResponse> {
        val cached: WrappedResponse
        try {
            cached = apiHelper.getJson().decode(
                apiHelper.getCachedResponse(LIST_FAVORITES_ENDPOINT, "", RefreshMode.NORMAL),
                WrappedResponse.serializer()
            )
        } catch (e: Exception) {
            // If the cache itself cannot be decoded, the result carries only the code, and the
            // given message is dropped.
            return ApiResult(endPoint = LIST_FAVORITES_ENDPOINT, errorCode = code)
        }
        return try {
            // Only null data skips decoding here. Blank data is decoded, and if that fails the
            // exception text becomes the message.
            if (cached.getData() == null) {
                ApiResult(endPoint = LIST_FAVORITES_ENDPOINT, errorCode = code, message = message)
            } else {
                val favourites = apiHelper.getJson().decode(
                    cached.getData()!!,
                    ManageFavouriteListResponse.serializer()
                ) as ManageFavouriteListResponse
                ApiResult(favourites, LIST_FAVORITES_ENDPOINT, code, message)
            }
        } catch (e: Exception) {
            ApiResult(endPoint = LIST_FAVORITES_ENDPOINT, errorCode = code, message = e.toString())
        }
    }
}
