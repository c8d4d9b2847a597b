package app.shop.order

import app.error.HttpRequestTimeoutException
import common.NetworkUtils
import common.VerificationHandler
import app.settings.DeviceInfo
import app.settings.SignedRequest
import app.empty.CartListRequest
import go.ProducerScope
import hm.headers
import hm.post
import hm.setBody
import app.config.contentType
import app.auth2.isSuccess
import logging.Logger
import lm.ContentType
import lm.URLProtocol
import lm.takeFrom
import app.session5.SessionManager
import app.crypto.CryptoUtil
import oq.ErrorResult
import oq.SuccessResult
import shop.dto.CartListResponse
import app.biometric3.BaseRepository
import app.biometric3.CacheMode
import app.biometric3.VerificationStatus
import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfoProvider
import app.remote2.Endpoints
import app.remote2.ErrorResponse
import app.remote2.WrappedResultResponse
import vl.body
import app.util4.CommonUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

class CartFetchCoroutine(
    private val repository: BaseRepository,
    private val session: SessionManager,
    private val endpoints: Endpoints
) {
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val mode = CacheMode.NORMAL
        // Offline: answer from the cached cart response
        if (!NetworkUtils.isConnected(repository.context)) {
            val cached = repository.json.decode(
                repository.readCache(PATH, "", mode),
                WrappedResultResponse.serializer()
            ) as WrappedResultResponse
            // Blank cached data counts as no cart, and the result carries no list.
            val result = if (!cached.data.isNullOrBlank()) {
                val json = repository.json
                val cartList = json.decode(
                    CommonUtils.requireData(cached, json),
                    CartListResponse.serializer()
                ) as CartListResponse
                ApiResult(cartList, PATH, "900", repository.localizer.getString("Please Check your Internet"))
            } else {
                ApiResult<CartListResponse>(
                    null, PATH, "900",
                    repository.localizer.getString("Please Check your Internet")
                )
            }
            // Offline always sends ErrorResult with code 900, even when a cached cart is attached.
            scope.send(ErrorResult(result))
            return
        }
        if (NetworkUtils.isLoggable()) {
            CommonUtils.log("HUN_", "_Skip_")
        }
        // Captured once before the request: the same value goes into the signature, the
        // SignedRequest body, response logging and BaseRepository.verify, so a second reading of
        // the clock would break verification.
        val timestamp = System.currentTimeMillis().toString()
        try {
            val response = repository.client.post {
                url {
                    takeFrom(endpoints.url(PATH))
                    // HTTPS is forced whatever scheme endpoints.url returns.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val requestJson = repository.json.encode(
                    CartListRequest.serializer(),
                    session.request() as CartListRequest
                )
                // Device fields are refreshed on the session before deviceJson is encoded below,
                // so the request carries current values; moving this after the encode would send
                // stale ones.
                session.deviceInfo.latitude = DeviceInfoProvider.latitude().trim().toString()
                session.deviceInfo.longitude = DeviceInfoProvider.longitude().trim().toString()
                session.deviceInfo.deviceId = DeviceInfoProvider.deviceId().trim().toString()
                session.deviceInfo.deviceModel = DeviceInfoProvider.deviceModel().trim().toString()
                session.deviceInfo.osName = DeviceInfoProvider.osName().trim().toString()
                session.deviceInfo.osVersion = DeviceInfoProvider.osVersion().trim().toString()
                session.deviceInfo.networkType = DeviceInfoProvider.networkType().trim().toString()
                session.deviceInfo.ipAddress = DeviceInfoProvider.ipAddress().trim().toString()
                session.deviceInfo.appVersion = DeviceInfoProvider.appVersion().trim().toString()
                session.deviceInfo.manufacturer = DeviceInfoProvider.manufacturer().trim().toString()
                session.deviceInfo.brand = DeviceInfoProvider.brand().trim().toString()
                val deviceJson = repository.json.encode(
                    DeviceInfo.serializer(),
                    session.deviceInfo.toDeviceInfo()
                )
                val payload = repository.buildPayload(requestJson, deviceJson)
                // The signature covers this timestamp and the exact payload string, so nothing may
                // change either of them after this line.
                val signature = BaseRepository.sign(timestamp, payload)
                setBody(SignedRequest(signature, payload, timestamp))
                contentType(ContentType.Application.Json)
            }
            // The body is read once as text and reused for logging, decoding and caching.
            val responseText = response.body<String>()
            Logger.info("response_")
            repository.logResponse(responseText, PATH, timestamp, response, session)
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                // A non-success status becomes the result code, and the body is decoded as
                // ErrorResponse; a body that does not decode throws and lands in the generic catch
                // with code 999.
                scope.send(ErrorResult(responseResult(code, responseText)))
            } else {
                val envelope = repository.json.decode(
                    responseText,
                    WrappedResultResponse.serializer()
                ) as WrappedResultResponse
                val result = when (BaseRepository.verify(envelope, timestamp)) {
                    VerificationStatus.VERIFIED -> verifiedResult(envelope, responseText)
                    VerificationStatus.NOT_VERIFIED -> {
                        Logger.info("NotVerified_")
                        VerificationHandler.onNotVerified(PATH)
                        responseResult("993", "")
                    }
                    VerificationStatus.FAILED -> responseResult("995", "")
                }
                // Verified, unverified and failed outcomes are all sent as SuccessResult; callers
                // tell them apart by the code (993, 995 or the server's code).
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = CommonUtils.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", timestamp)
            BaseRepository.logError(PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (e: ConnectException) {
            val time = CommonUtils.logConnectError(e, "catch_", "Connection", timestamp)
            BaseRepository.logError(PATH, time, CodeDescription("900", ao.l.t1(e.toString())), session)
            val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = CommonUtils.logSocketTimeout(e, "catch_", "SocketTimeoutException", timestamp)
            BaseRepository.logError(PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (e: Exception) {
            val errorMessage = CommonUtils.logException(e, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true) &&
                PATH == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResult("994", message)))
            } else {
                val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResult("999", message)))
            }
            // Logged after the result is sent, using the request timestamp, with code 999 for
            // every generic exception.
            BaseRepository.logError(
                PATH,
                timestamp.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                session
            )
        }
    }

    // Stores and parses a verified response, falling back to the cache when it carries no data
    private fun verifiedResult(envelope: WrappedResultResponse, responseText: String): ApiResult<CartListResponse> {
        return try {
            val data = envelope.data
            // A literal "null" string, in any case, counts as no data, the same as null or blank.
            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                val message = envelope.message ?: ""
                // A missing server code falls back to 508.
                val code = envelope.code ?: "508"
                cachedResult(code, message)
            } else {
                // The raw response is stored before data is decoded. If decoding then fails, the
                // catch reads back this same entry, which fails again and yields a result with the
                // exception text as its message.
                val entry = BaseRepository.cacheEntry(PATH, "")
                if (entry.isNew) {
                    repository.cache.insert(entry.key, responseText)
                } else {
                    repository.cache.update(entry.key, responseText)
                }
                val cartList = repository.json.decode(data, CartListResponse.serializer()) as CartListResponse
                ApiResult(cartList, PATH, envelope.code, envelope.message)
            }
        } catch (e: Exception) {
            Logger.debug("catch_", "Verified")
            val message = envelope.message ?: ""
            val code = envelope.code ?: "508"
            cachedResult(code, message)
        }
    }

    // Result for a failed or unverified response; codes 993 and 995 use the offline message
    private fun responseResult(code: String, responseText: String): ApiResult<CartListResponse> {
        // Codes 993 and 995 come with no body to parse, so the localized offline text is used
        // instead.
        val message = if (code != "993" && code != "995") {
            (repository.json.decode(responseText, ErrorResponse.serializer()) as ErrorResponse).message
        } else {
            repository.localizer.getString("Please Check your Internet")
        }
        val cached = repository.json.decode(
            repository.readCache(PATH, "", CacheMode.NORMAL),
            WrappedResultResponse.serializer()
        ) as WrappedResultResponse
        return if (!cached.data.isNullOrBlank()) {
            val json = repository.json
            val cartList = json.decode(cached.data!!, CartListResponse.serializer()) as CartListResponse
            ApiResult(cartList, PATH, code, message)
        } else {
            ApiResult(null, PATH, code, message)
        }
    }

    // Builds a result from the cached cart response, tolerating a missing or unreadable cache
    private fun cachedResult(code: String, message: String): ApiResult<CartListResponse> {
        val cached = try {
            repository.json.decode(
                repository.readCache(PATH, "", CacheMode.NORMAL),
                WrappedResultResponse.serializer()
            ) as WrappedResultResponse
        } catch (e: Exception) {
            return ApiResult(10, null, PATH, code, null)
        }
        return try {
            // Only null is checked here; blank data fails to decode and is caught below.
            if (cached.data == null) {
                ApiResult(2, null, PATH, code, message)
            } else {
                val cartList = repository.json.decode(
                    cached.data!!,
                    CartListResponse.serializer()
                ) as CartListResponse
                ApiResult(cartList, PATH, code, message)
            }
        } catch (e: Exception) {
            ApiResult(2, null, PATH, code, e.toString())
        }
    }

    companion object {
        /**
         * PATH is both the endpoint and the cache key used by readCache and cacheEntry, so
         * changing it also orphans any cart cached under the old key.
         */
        private const val PATH = "3scale_shop/shop/cart/get"
    }
}
