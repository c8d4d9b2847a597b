package app.favourites

import addfavourite.AddFavouriteRequest

import app.biometric3.ApiHelper
import api.RequestType

import app.auth2.ComposeHelpers

import coroutines.CoroutineScope
import coroutines.FlowCollector

import defaults.RequestDefaults

import draw.logConnectFailure
import draw.logException
import draw.logSocketTimeoutFailure
import draw.logTimeoutFailure
import draw.requireResponseString
import draw.validateAndGet

import getfavouritelist.ManageFavouriteListResponse

import http.HttpMethod
import http.UrlProtocol

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

import kotlin.reflect.typeOf

import logging.DebugLog

import model.CachedResponse
import model.DeviceContext
import app.remote2.Environment2
import model.ErrorInfo
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError

import zalteRex.EditNickNameModel

import app.settings.BaseRequest
import payload.RequestHeader

import request.HttpRequestBuilder

import result.ResponseError
import result.ResponseSuccess

import app.config.ScreenUtils

import security.Crypto

import statement.HttpCallExecutor

import text.StringUtils2
import text.TextUtils

import app.error.RequestTimeoutException

import typeinfo.TypeInfo

import app.analytics4.AnalyticsTracker
import utils.AppUtils

/**
 * This class sends one add-favourite request built from the session. It emits a single wrapped
 * ManageFavouriteListResponse, and falls back to the last cached response whenever the live one
 * can't be used.
 */
class AddFavouriteLambda(
    private val provider: ApiHelper,
    private val session: EditNickNameModel,
    private val urlResolver: Environment2,
) {
    /**
     * The scope passed in must also be a FlowCollector, because every result is emitted through
     * that cast. Each path emits exactly one ResponseSuccess or ResponseError and then ends. The
     * offline branch and the config branch run before the try block, so a decode failure in either
     * of them leaves this method as an exception instead of becoming a ResponseError.
     */
    @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Offline: answer from the cached response
        if (!AppUtils.isNetworkConnected(provider.context)) {
            val parsedResponse = provider.json.decode(
                provider.getCachedResponse(
                    "3scale_onboarding/onboarding/addFavorite",
                    "",
                    RequestType.NORMAL
                ),
                CachedResponse.serializer()
            )
            val responseString = parsedResponse.responseString
            val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> =
                if (responseString != null && !StringUtils2.isBlank(responseString)) {
                    val json = provider.json
                    val managefavouriteListResponse = json.decode(
                        requireResponseString(parsedResponse, json),
                        ManageFavouriteListResponse.serializer()
                    ) as ManageFavouriteListResponse
                    WrappedResponse(
                        managefavouriteListResponse,
                        "3scale_onboarding/onboarding/addFavorite",
                        "900",
                        provider.getTracker().getString("Please Check your Internet")
                    )
                } else {
                    WrappedResponse(
                        null, "3scale_onboarding/onboarding/addFavorite", "900",
                        provider.getTracker().getString("Please Check your Internet")
                    )
                }

            (scope as FlowCollector<Any?>).emit(ResponseError(wrappedResponse))
            return
        }
        // This branch makes no network call. It decodes the literal "{}" into
        // ManageFavouriteListResponse, which only succeeds if every field of that type has a
        // default. It then emits a ResponseSuccess with code "992".
        if (AppUtils.isTrueConfig()) {
            val managefavouriteListResponse = validateAndGet("HUN_", "_HUN_", provider)
                .decode("{}", ManageFavouriteListResponse.serializer()) as ManageFavouriteListResponse
            (scope as FlowCollector<Any?>).emit(
                ResponseSuccess(
                    WrappedResponse(
                        managefavouriteListResponse,
                        "3scale_onboarding/onboarding/addFavorite",
                        "992"
                    )
                )
            )
            return
        }

        // One timestamp is taken before the request and reused everywhere: in the signature, in
        // the response check at verify, in logResponse, and as the failure time in the last catch.
        // It is System.currentTimeMillis() as text, for example "1700000000000", so the toLong()
        // there can parse it back.
        val timeStamp = System.currentTimeMillis().toString()
        try {
            val client = provider.httpClient
            val builder = HttpRequestBuilder()
            builder.applyDefaults(RequestDefaults.defaults())
            val url = builder.url
            // The resolved address is used as given, except that the protocol is always forced to
            // HTTPS.
            url.takeFrom(urlResolver.resolve("3scale_onboarding/onboarding/addFavorite"))
            url.protocol = UrlProtocol.HTTPS
            builder.headers.append(
                "user_key",
                Crypto.decryptGcm("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            )
            // The request object is serialized on its own and then combined with the serialized
            // header by buildRequestBody.
            val requestJson = provider.json.encode(
                AddFavouriteRequest.serializer(),
                session.toRequest() as AddFavouriteRequest
            )
            // The device fields are copied onto session.header before line 154 serializes that
            // header. The header must be filled in before the payload is built.
            session.header.language = StringUtils2.trim(DeviceContext.language).toString()
            session.header.latitude = StringUtils2.trim(DeviceContext.latitude).toString()
            session.header.deviceId = StringUtils2.trim(DeviceContext.deviceId).toString()
            session.header.deviceModel = StringUtils2.trim(DeviceContext.deviceModel).toString()
            session.header.osVersion = StringUtils2.trim(DeviceContext.osVersion).toString()
            session.header.sessionId = StringUtils2.trim(DeviceContext.sessionId).toString()
            session.header.osType = StringUtils2.trim(DeviceContext.osType).toString()
            session.header.ipAddress = StringUtils2.trim(DeviceContext.ipAddress).toString()
            session.header.appVersion = StringUtils2.trim(DeviceContext.appVersion).toString()
            session.header.longitude = StringUtils2.trim(DeviceContext.longitude).toString()
            session.header.channel = StringUtils2.trim(DeviceContext.channel).toString()
            val eapiPayload = provider.buildRequestBody(
                requestJson,
                provider.json.encode(RequestHeader.serializer(), session.header.toRequestHeader())
            )
            // The signature covers exactly the timestamp and payload placed in the BaseRequest.
            // Changing either after this point would make them disagree with the signature.
            builder.setBody(
                BaseRequest(
                    ApiHelper.computeSignature(
                        timeStamp,
                        eapiPayload
                    ), eapiPayload, timeStamp
                )
            )
            val bodyClass = BaseRequest::class
            // If typeOf can't build the type, the TypeInfo gets a null type, and the body class
            // alone describes the payload.
            val bodyType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            builder.setBodyType(TypeInfo(bodyClass, bodyType))
            ScreenUtils.setMethod(builder, HttpMethod.post())
            val response = HttpCallExecutor(builder, client).execute()

            val call = response.call
            val stringClass = String::class
            val stringType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The body is always read as a String before the status is checked, so both the
            // success and error paths can parse it.
            val body = call.receive(TypeInfo(stringClass, stringType)) as String
            DebugLog.start("response_")
            // Every response is logged, whatever its status, before it is interpreted.
            provider.logResponse(body, "3scale_onboarding/onboarding/addFavorite", timeStamp, response, session)

            // For a non-success HTTP status, the message comes from the live body, while any data
            // comes from the last cached response. The emitted code is the HTTP status as text,
            // for example "404".
            if (!ComposeHelpers.isSuccess(response.status)) {
                val code = response.status.value.toString()
                // For codes "993" and "995" the body is not parsed, and the localized no-internet
                // text is used instead. Any other non-success body must decode as
                // WrappedResponseError. If it doesn't, the exception lands in the generic catch
                // and the result carries code "999".
                val message = if (code != "993" && code != "995") {
                    provider.json.decode(body, WrappedResponseError.serializer()).message
                } else {
                    provider.getTracker().getString("Please Check your Internet")
                }
                // Unlike the cache fallbacks inside the catch handlers, a failure to read or
                // decode the cache here is not caught locally. It falls through to the generic
                // Exception catch.
                val parsedResponse = provider.json.decode(
                    provider.getCachedResponse(
                        "3scale_onboarding/onboarding/addFavorite",
                        "",
                        RequestType.NORMAL
                    ),
                    CachedResponse.serializer()
                )
                val responseString = parsedResponse.responseString
                val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> =
                    if (responseString != null && !StringUtils2.isBlank(responseString)) {
                        val managefavouriteListResponse = provider.json.decode(
                            parsedResponse.responseString!!,
                            ManageFavouriteListResponse.serializer()
                        ) as ManageFavouriteListResponse
                        WrappedResponse(
                            managefavouriteListResponse,
                            "3scale_onboarding/onboarding/addFavorite",
                            code,
                            message
                        )
                    } else {
                        WrappedResponse(null, "3scale_onboarding/onboarding/addFavorite", code, message)
                    }
                (scope as FlowCollector<Any?>).emit(ResponseError(wrappedResponse))
            } else {
                // A success status only means the envelope arrived. The body must still decode as
                // CachedResponse and pass verify against the request timestamp before its payload
                // is used.
                val parsedResponse = provider.json.decode(body, CachedResponse.serializer())
                val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> =
                    when (ApiHelper.verify(parsedResponse, timeStamp).ordinal) {
                        0 -> try {
                            val responseString = parsedResponse.responseString
                            if (responseString != null) {
                                // The server can send the text "null" (in any letter case) in
                                // place of a payload. It is treated like a missing or blank
                                // responseString and falls back to the cached copy.
                                if (responseString.lowercase(Locale.ENGLISH) == "null") {
                                    val message = parsedResponse.message ?: ""
                                    // If the server omits a code, "508" is used in its place.
                                    val code = parsedResponse.code ?: "508"
                                    run {
                                        val cachedResponse = try {
                                            provider.json.decode(
                                                provider.getCachedResponse(
                                                    "3scale_onboarding/onboarding/addFavorite",
                                                    "",
                                                    RequestType.NORMAL
                                                ),
                                                CachedResponse.serializer()
                                            )
                                        } catch (e: Exception) {
                                            // If reading or decoding the cache entry fails, the
                                            // result carries only the path and the code, with no
                                            // message.
                                            return@run WrappedResponse(
                                                path = "3scale_onboarding/onboarding/addFavorite",
                                                code = code
                                            )
                                        }
                                        try {
                                            if (cachedResponse.responseString == null) {
                                                WrappedResponse(
                                                    path = "3scale_onboarding/onboarding/addFavorite",
                                                    code = code,
                                                    message = message
                                                )
                                            } else {
                                                WrappedResponse(
                                                    provider.json.decode(
                                                        cachedResponse.responseString!!,
                                                        ManageFavouriteListResponse.serializer()
                                                    ) as ManageFavouriteListResponse,
                                                    "3scale_onboarding/onboarding/addFavorite",
                                                    code,
                                                    message
                                                )
                                            }
                                        } catch (e: Exception) {
                                            // If the cached payload can't be decoded as
                                            // ManageFavouriteListResponse, the exception text
                                            // becomes the message.
                                            WrappedResponse(
                                                path = "3scale_onboarding/onboarding/addFavorite",
                                                code = code,
                                                message = e.toString()
                                            )
                                        }
                                    }
                                } else if (StringUtils2.isBlank(responseString)) {
                                    val message = parsedResponse.message ?: ""
                                    val code = parsedResponse.code ?: "508"
                                    run {
                                        val cachedResponse = try {
                                            provider.json.decode(
                                                provider.getCachedResponse(
                                                    "3scale_onboarding/onboarding/addFavorite",
                                                    "",
                                                    RequestType.NORMAL
                                                ),
                                                CachedResponse.serializer()
                                            )
                                        } catch (e: Exception) {
                                            return@run WrappedResponse(
                                                path = "3scale_onboarding/onboarding/addFavorite",
                                                code = code
                                            )
                                        }
                                        try {
                                            if (cachedResponse.responseString == null) {
                                                WrappedResponse(
                                                    path = "3scale_onboarding/onboarding/addFavorite",
                                                    code = code,
                                                    message = message
                                                )
                                            } else {
                                                WrappedResponse(
                                                    provider.json.decode(
                                                        cachedResponse.responseString!!,
                                                        ManageFavouriteListResponse.serializer()
                                                    ) as ManageFavouriteListResponse,
                                                    "3scale_onboarding/onboarding/addFavorite",
                                                    code,
                                                    message
                                                )
                                            }
                                        } catch (e: Exception) {
                                            WrappedResponse(
                                                path = "3scale_onboarding/onboarding/addFavorite",
                                                code = code,
                                                message = e.toString()
                                            )
                                        }
                                    }
                                } else {
                                    // The whole raw body, envelope included, is stored, which is
                                    // the shape every cache read here decodes as CachedResponse.
                                    // It is written before responseString is decoded. If that
                                    // decode throws, the catch below reads this same body back
                                    // from the cache.
                                    val cacheTarget = ApiHelper.cacheTargetFor(
                                        "3scale_onboarding/onboarding/addFavorite",
                                        ""
                                    )
                                    // The cache target decides whether the entry is stored through
                                    // the encrypted or the plain storage call. Only this
                                    // non-empty, verified response ever writes to the cache.
                                    if (cacheTarget.isEncrypted) {
                                        provider.storage.saveEncrypted(cacheTarget.key, body)
                                    } else {
                                        provider.storage.save(cacheTarget.key, body)
                                    }
                                    val managefavouriteListResponse = provider.json.decode(
                                        responseString,
                                        ManageFavouriteListResponse.serializer()
                                    ) as ManageFavouriteListResponse
                                    WrappedResponse(
                                        managefavouriteListResponse,
                                        "3scale_onboarding/onboarding/addFavorite",
                                        parsedResponse.code,
                                        parsedResponse.message
                                    )
                                }
                            } else {
                                val message = parsedResponse.message ?: ""
                                val code = parsedResponse.code ?: "508"
                                run {
                                    val cachedResponse = try {
                                        provider.json.decode(
                                            provider.getCachedResponse(
                                                "3scale_onboarding/onboarding/addFavorite",
                                                "",
                                                RequestType.NORMAL
                                            ),
                                            CachedResponse.serializer()
                                        )
                                    } catch (e: Exception) {
                                        return@run WrappedResponse(
                                            path = "3scale_onboarding/onboarding/addFavorite",
                                            code = code
                                        )
                                    }
                                    try {
                                        if (cachedResponse.responseString == null) {
                                            WrappedResponse(
                                                path = "3scale_onboarding/onboarding/addFavorite",
                                                code = code,
                                                message = message
                                            )
                                        } else {
                                            WrappedResponse(
                                                provider.json.decode(
                                                    cachedResponse.responseString!!,
                                                    ManageFavouriteListResponse.serializer()
                                                ) as ManageFavouriteListResponse,
                                                "3scale_onboarding/onboarding/addFavorite",
                                                code,
                                                message
                                            )
                                        }
                                    } catch (e: Exception) {
                                        WrappedResponse(
                                            path = "3scale_onboarding/onboarding/addFavorite",
                                            code = code,
                                            message = e.toString()
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.toString()
                            // Any exception raised while handling a verified response is routed to
                            // the same cache fallback as a missing payload. It keeps the server's
                            // message and code, or "508" if there is no code.
                            DebugLog.join("catch_", "Verified")
                            val message = parsedResponse.message ?: ""
                            val code = parsedResponse.code ?: "508"
                            run {
                                val cachedResponse = try {
                                    provider.json.decode(
                                        provider.getCachedResponse(
                                            "3scale_onboarding/onboarding/addFavorite",
                                            "",
                                            RequestType.NORMAL
                                        ),
                                        CachedResponse.serializer()
                                    )
                                } catch (e: Exception) {
                                    return@run WrappedResponse(
                                        path = "3scale_onboarding/onboarding/addFavorite",
                                        code = code
                                    )
                                }
                                try {
                                    if (cachedResponse.responseString == null) {
                                        WrappedResponse(
                                            path = "3scale_onboarding/onboarding/addFavorite",
                                            code = code,
                                            message = message
                                        )
                                    } else {
                                        WrappedResponse(
                                            provider.json.decode(
                                                cachedResponse.responseString!!,
                                                ManageFavouriteListResponse.serializer()
                                            ) as ManageFavouriteListResponse,
                                            "3scale_onboarding/onboarding/addFavorite",
                                            code,
                                            message
                                        )
                                    }
                                } catch (e: Exception) {
                                    WrappedResponse(
                                        path = "3scale_onboarding/onboarding/addFavorite",
                                        code = code,
                                        message = e.toString()
                                    )
                                }
                            }
                        }

                        // This is emitted as ResponseSuccess even though it carries code "993".
                        // The data is the last cached response, or null if the cache holds nothing
                        // non-blank.
                        1 -> {
                            DebugLog.start("NotVerified_")
                            AnalyticsTracker.track("3scale_onboarding/onboarding/addFavorite")
                            val message = if ("993" != "993" && "993" != "995") {
                                provider.json.decode("", WrappedResponseError.serializer()).message
                            } else {
                                provider.getTracker().getString("Please Check your Internet")
                            }
                            val cachedResponse = provider.json.decode(
                                provider.getCachedResponse(
                                    "3scale_onboarding/onboarding/addFavorite",
                                    "",
                                    RequestType.NORMAL
                                ),
                                CachedResponse.serializer()
                            )
                            val responseString = cachedResponse.responseString
                            if (responseString != null && !StringUtils2.isBlank(responseString)) {
                                val managefavouriteListResponse = provider.json.decode(
                                    cachedResponse.responseString!!,
                                    ManageFavouriteListResponse.serializer()
                                ) as ManageFavouriteListResponse
                                WrappedResponse(
                                    managefavouriteListResponse,
                                    "3scale_onboarding/onboarding/addFavorite",
                                    "993",
                                    message
                                )
                            } else {
                                WrappedResponse(null, "3scale_onboarding/onboarding/addFavorite", "993", message)
                            }
                        }

                        // Same as the branch above, but with code "995". It is still emitted as
                        // ResponseSuccess.
                        2 -> {
                            val message = if ("995" != "993" && "995" != "995") {
                                provider.json.decode("", WrappedResponseError.serializer()).message
                            } else {
                                provider.getTracker().getString("Please Check your Internet")
                            }
                            val cachedResponse = provider.json.decode(
                                provider.getCachedResponse(
                                    "3scale_onboarding/onboarding/addFavorite",
                                    "",
                                    RequestType.NORMAL
                                ),
                                CachedResponse.serializer()
                            )
                            val responseString = cachedResponse.responseString
                            if (responseString != null && !StringUtils2.isBlank(responseString)) {
                                val managefavouriteListResponse = provider.json.decode(
                                    cachedResponse.responseString!!,
                                    ManageFavouriteListResponse.serializer()
                                ) as ManageFavouriteListResponse
                                WrappedResponse(
                                    managefavouriteListResponse,
                                    "3scale_onboarding/onboarding/addFavorite",
                                    "995",
                                    message
                                )
                            } else {
                                WrappedResponse(null, "3scale_onboarding/onboarding/addFavorite", "995", message)
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                (scope as FlowCollector<Any?>).emit(ResponseSuccess(wrappedResponse))
            }
        } catch (e: RequestTimeoutException) {
            // A request timeout is logged with code "994", and the emitted result also uses "994".
            val failedAt = logTimeoutFailure(e, "catch_", "HttpRequestTimeoutException", timeStamp)
            ApiHelper.logApiFailure(
                "3scale_onboarding/onboarding/addFavorite",
                failedAt,
                ErrorInfo("994", TextUtils.normalize(e.toString())),
                session
            )
            // The timeout and connection handlers all show the generic something-went-wrong text,
            // and return cached data when the cache holds any.
            val message = provider.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
            val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> = run {
                val cachedResponse = try {
                    provider.json.decode(
                        provider.getCachedResponse(
                            "3scale_onboarding/onboarding/addFavorite",
                            "",
                            RequestType.NORMAL
                        ),
                        CachedResponse.serializer()
                    )
                } catch (e: Exception) {
                    // Even if the cache can't be read, the code stays "994", and the result has no
                    // message.
                    return@run WrappedResponse(path = "3scale_onboarding/onboarding/addFavorite", code = "994")
                }
                try {
                    if (cachedResponse.responseString == null) {
                        WrappedResponse(
                            path = "3scale_onboarding/onboarding/addFavorite",
                            code = "994",
                            message = message
                        )
                    } else {
                        WrappedResponse(
                            provider.json.decode(
                                cachedResponse.responseString!!,
                                ManageFavouriteListResponse.serializer()
                            ) as ManageFavouriteListResponse,
                            "3scale_onboarding/onboarding/addFavorite",
                            "994",
                            message
                        )
                    }
                } catch (e: Exception) {
                    WrappedResponse(
                        path = "3scale_onboarding/onboarding/addFavorite",
                        code = "994",
                        message = e.toString()
                    )
                }
            }
            (scope as FlowCollector<Any?>).emit(ResponseError(wrappedResponse))
        } catch (e: ConnectException) {
            // The failure is logged here with code "900", while the emitted result uses "994".
            val failedAt = logConnectFailure(e, "catch_", "Connection", timeStamp)
            ApiHelper.logApiFailure(
                "3scale_onboarding/onboarding/addFavorite",
                failedAt,
                ErrorInfo("900", TextUtils.normalize(e.toString())),
                session
            )
            val message = provider.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
            val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> = run {
                val cachedResponse = try {
                    provider.json.decode(
                        provider.getCachedResponse(
                            "3scale_onboarding/onboarding/addFavorite",
                            "",
                            RequestType.NORMAL
                        ),
                        CachedResponse.serializer()
                    )
                } catch (e: Exception) {
                    return@run WrappedResponse(path = "3scale_onboarding/onboarding/addFavorite", code = "994")
                }
                try {
                    if (cachedResponse.responseString == null) {
                        WrappedResponse(
                            path = "3scale_onboarding/onboarding/addFavorite",
                            code = "994",
                            message = message
                        )
                    } else {
                        WrappedResponse(
                            provider.json.decode(
                                cachedResponse.responseString!!,
                                ManageFavouriteListResponse.serializer()
                            ) as ManageFavouriteListResponse,
                            "3scale_onboarding/onboarding/addFavorite",
                            "994",
                            message
                        )
                    }
                } catch (e: Exception) {
                    WrappedResponse(
                        path = "3scale_onboarding/onboarding/addFavorite",
                        code = "994",
                        message = e.toString()
                    )
                }
            }
            (scope as FlowCollector<Any?>).emit(ResponseError(wrappedResponse))
        } catch (e: SocketTimeoutException) {
            // A socket timeout is handled the same way as a request timeout: it is logged and
            // emitted as "994".
            val failedAt = logSocketTimeoutFailure(e, "catch_", "SocketTimeoutException", timeStamp)
            ApiHelper.logApiFailure(
                "3scale_onboarding/onboarding/addFavorite",
                failedAt,
                ErrorInfo("994", TextUtils.normalize(e.toString())),
                session
            )
            val message = provider.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
            val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> = run {
                val cachedResponse = try {
                    provider.json.decode(
                        provider.getCachedResponse(
                            "3scale_onboarding/onboarding/addFavorite",
                            "",
                            RequestType.NORMAL
                        ),
                        CachedResponse.serializer()
                    )
                } catch (e: Exception) {
                    return@run WrappedResponse(path = "3scale_onboarding/onboarding/addFavorite", code = "994")
                }
                try {
                    if (cachedResponse.responseString == null) {
                        WrappedResponse(
                            path = "3scale_onboarding/onboarding/addFavorite",
                            code = "994",
                            message = message
                        )
                    } else {
                        WrappedResponse(
                            provider.json.decode(
                                cachedResponse.responseString!!,
                                ManageFavouriteListResponse.serializer()
                            ) as ManageFavouriteListResponse,
                            "3scale_onboarding/onboarding/addFavorite",
                            "994",
                            message
                        )
                    }
                } catch (e: Exception) {
                    WrappedResponse(
                        path = "3scale_onboarding/onboarding/addFavorite",
                        code = "994",
                        message = e.toString()
                    )
                }
            }
            (scope as FlowCollector<Any?>).emit(ResponseError(wrappedResponse))
        } catch (e: Exception) {
            // Here logException's result is used only to look for a "504 Gateway" text, matched
            // regardless of letter case.
            val exceptionMessage = logException(e, "catch_", "Exception")
            if (exceptionMessage != null && StringUtils2.contains(exceptionMessage, "504 Gateway", true)
                && "3scale_onboarding/onboarding/addFavorite" == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = provider.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
                val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> = run {
                    val cachedResponse = try {
                        provider.json.decode(
                            provider.getCachedResponse(
                                "3scale_onboarding/onboarding/addFavorite",
                                "",
                                RequestType.NORMAL
                            ),
                            CachedResponse.serializer()
                        )
                    } catch (e: Exception) {
                        return@run WrappedResponse(path = "3scale_onboarding/onboarding/addFavorite", code = "994")
                    }
                    try {
                        if (cachedResponse.responseString == null) {
                            WrappedResponse(
                                path = "3scale_onboarding/onboarding/addFavorite",
                                code = "994",
                                message = message
                            )
                        } else {
                            WrappedResponse(
                                provider.json.decode(
                                    cachedResponse.responseString!!,
                                    ManageFavouriteListResponse.serializer()
                                ) as ManageFavouriteListResponse,
                                "3scale_onboarding/onboarding/addFavorite",
                                "994",
                                message
                            )
                        }
                    } catch (e: Exception) {
                        WrappedResponse(
                            path = "3scale_onboarding/onboarding/addFavorite",
                            code = "994",
                            message = e.toString()
                        )
                    }
                }
                (scope as FlowCollector<Any?>).emit(ResponseError(wrappedResponse))
            } else {
                // Any other exception results in code "999", with cached data attached when the
                // cache can be read and decoded.
                val message = provider.getTracker().getString("COMMON_SCREEN_lbl_something_wrong")
                val wrappedResponse: WrappedResponse<ManageFavouriteListResponse> = run {
                    val cachedResponse = try {
                        provider.json.decode(
                            provider.getCachedResponse(
                                "3scale_onboarding/onboarding/addFavorite",
                                "",
                                RequestType.NORMAL
                            ),
                            CachedResponse.serializer()
                        )
                    } catch (e: Exception) {
                        return@run WrappedResponse(path = "3scale_onboarding/onboarding/addFavorite", code = "999")
                    }
                    try {
                        if (cachedResponse.responseString == null) {
                            WrappedResponse(
                                path = "3scale_onboarding/onboarding/addFavorite",
                                code = "999",
                                message = message
                            )
                        } else {
                            WrappedResponse(
                                provider.json.decode(
                                    cachedResponse.responseString!!,
                                    ManageFavouriteListResponse.serializer()
                                ) as ManageFavouriteListResponse,
                                "3scale_onboarding/onboarding/addFavorite",
                                "999",
                                message
                            )
                        }
                    } catch (e: Exception) {
                        WrappedResponse(
                            path = "3scale_onboarding/onboarding/addFavorite",
                            code = "999",
                            message = e.toString()
                        )
                    }
                }
                (scope as FlowCollector<Any?>).emit(ResponseError(wrappedResponse))
            }
            // This failure is logged only after the result has been emitted. The request timestamp
            // is used as the failure time, rather than a time returned by a logging helper.
            ApiHelper.logApiFailure(
                "3scale_onboarding/onboarding/addFavorite",
                timeStamp.toLong(),
                ErrorInfo("999", TextUtils.normalize(e.toString())),
                session
            )
        }
    }
}
