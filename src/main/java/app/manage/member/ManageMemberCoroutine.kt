/*
 * Fetches the managed members list as a Flow that sends at most one error or success result per
 * collection. A request is built by filling the session's header model with trimmed device
 * details, encrypting it together with the request model, signing it with a millisecond timestamp
 * and posting it as JSON. The same timestamp is later used to verify the response and to tag logs.
 * A verified response with data is written to the cache, and most failure paths read that cached
 * envelope back so callers still get the last saved list alongside an error code and message. The
 * offline and demo checks end the flow before any request is made.
 */
package app.manage.member

import ixvezo.member.response.ManageMemberResponse
import work.space.superapp.data.remote.dto.ixsavex.request.GetOfferListingRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import network.ApiResult
import remote.DeviceInfo as DeviceInfoProvider
import app.remote2.CodeDescription as ErrorInfo
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.Environment2 as RequestConfig
import app.remote2.WrappedResultResponse as ResponseEnvelope
import app.biometric3.ApiHelper as BaseRepository
import repository.RefreshMode as LoadType
import app.remote2.VerificationState as VerificationStatus
import app.settings.BaseRequest as EncryptedRequest
import offers2.GetOfferListingModel as UserSession
import result.ErrorResult as ErrorState
import result.SuccessResult as SuccessState
import app.policy.AccessPolicy as AppEnvironment
import app.analytics4.AnalyticsTracker as SessionEvents
import app.dailyreward.EndpointUrlBuilder

/**
 * Used as the cache key, the log tag and the endpoint stored in every ApiResult this code builds.
 */
private const val ENDPOINT = "3scale_ixvezo/ixvezo/manage/members"

/**
 * Loads the family members list. Emits [ErrorState] or [SuccessState]; on failure the
 * last cached response for the endpoint is used as data where available.
 */
fun manageMembers(
    repository: BaseRepository,
    session: UserSession,
    requestConfig: RequestConfig
): Flow<Any> = channelFlow {
    // Without a network the flow sends cached data with code 900 and a localized message, then
    // stops. This call sits outside the try, so a cache read failure here is not caught below.
    if (!AppEnvironment.isNetworkAvailable(repository.context)) {
        val result = repository.cachedResult("900", repository.localizer.getString("Please Check your Internet"))
        send(ErrorState(result))
        return@channelFlow
    }
    // Demo mode answers without any HTTP call, from an object decoded from an empty JSON body.
    if (AppEnvironment.isDemoMode()) {
        val response = repository.json.decodeFromString<ManageMemberResponse>("{}")
        send(SuccessState(ApiResult(response, ENDPOINT, "992")))
        return@channelFlow
    }
    // Captured once so that the signature, the response verification and every log entry share the
    // same value; the catch blocks convert it back with toLong.
    val timestamp = System.currentTimeMillis().toString()
    try {
        val client = repository.httpClient
        val response = client.post {
            url(EndpointUrlBuilder(requestConfig, this, 17))
            val headerJson = repository.json.encodeToString(session.toRequestModel() as GetOfferListingRequest)
            // These assignments mutate the caller's session and must run before the header model
            // is encoded for the payload.
            session.requestHeadersModel.latitude = DeviceInfoProvider.latitude().trim()
            session.requestHeadersModel.longitude = DeviceInfoProvider.longitude().trim()
            session.requestHeadersModel.deviceId = DeviceInfoProvider.deviceId().trim()
            session.requestHeadersModel.deviceModel = DeviceInfoProvider.deviceModel().trim()
            session.requestHeadersModel.osVersion = DeviceInfoProvider.osVersion().trim()
            session.requestHeadersModel.platform = DeviceInfoProvider.platform().trim()
            session.requestHeadersModel.networkType = DeviceInfoProvider.networkType().trim()
            session.requestHeadersModel.ipAddress = DeviceInfoProvider.ipAddress().trim()
            session.requestHeadersModel.appVersion = DeviceInfoProvider.appVersion().trim()
            session.requestHeadersModel.manufacturer = DeviceInfoProvider.manufacturer().trim()
            session.requestHeadersModel.brand = DeviceInfoProvider.brand().trim()
            // The encrypted payload combines the request model JSON with the just-filled header
            // JSON, and the signature covers the timestamp plus this payload.
            val payload = repository.encrypt(headerJson, repository.json.encodeToString(session.requestHeadersModel.toRequestModel()))
            val signature = BaseRepository.sign(timestamp, payload)
            setBody(EncryptedRequest(signature, payload, timestamp))
            contentType(ContentType.Application.Json)
        }
        // The body is read once as text and logged before the status check, so failed responses
        // are logged too.
        val responseBody = response.body<String>()
        repository.logResponse(responseBody, ENDPOINT, timestamp, response, session)
        // For a non-2xx status such as 500, the server's error body supplies the message, and the
        // cached list is sent with code "500" as an error.
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value.toString()
            val message = repository.errorMessage(statusCode, responseBody)
            send(ErrorState(repository.cachedResult(statusCode, message)))
        } else {
            val envelope = repository.json.decodeFromString<ResponseEnvelope>(responseBody)
            // Every verification outcome ends in a SuccessState. Only Verified can carry fresh
            // data; the other two fall back to the cache with codes 993 or 995.
            val result = when (BaseRepository.verify(envelope, timestamp)) {
                VerificationStatus.Verified -> repository.verifiedResult(envelope, responseBody)
                VerificationStatus.NotVerified -> {
                    SessionEvents.track(ENDPOINT)
                    repository.cachedResult("993", repository.errorMessage("993", ""))
                }
                VerificationStatus.ResponseIsEmpty -> repository.cachedResult("995", repository.errorMessage("995", ""))
            }
            send(SuccessState(result))
        }
    } catch (e: HttpRequestTimeoutException) {
        // Timeouts and connection failures log their own code but all send a fallback result with
        // code 994 and the generic localized message.
        val time = timestamp.toLong()
        BaseRepository.logError(ENDPOINT, time, ErrorInfo("994", e.toString().trimIndent()), session)
        val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorState(repository.fallbackResult("994", message)))
    } catch (e: ConnectException) {
        val time = timestamp.toLong()
        BaseRepository.logError(ENDPOINT, time, ErrorInfo("900", e.toString().trimIndent()), session)
        val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorState(repository.fallbackResult("994", message)))
    } catch (e: SocketTimeoutException) {
        val time = timestamp.toLong()
        BaseRepository.logError(ENDPOINT, time, ErrorInfo("994", e.toString().trimIndent()), session)
        val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorState(repository.fallbackResult("994", message)))
    } catch (e: Exception) {
        // Any other failure, including a body that does not decode as an envelope or error
        // response, lands here; the log entry uses code 999 and is written after the error is
        // sent.
        val errorMessage = e.message
        if (errorMessage != null && errorMessage.contains("504 Gateway", true)
            && ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(repository.fallbackResult("994", message)))
        } else {
            val message = repository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorState(repository.fallbackResult("999", message)))
        }
        BaseRepository.logError(ENDPOINT, timestamp.toLong(), ErrorInfo("999", e.toString().trimIndent()), session)
    }
}

// Codes 993 and 995 use the generic connection message instead of the server's error body.
private fun BaseRepository.errorMessage(code: String, body: String): String? =
    if (code != "993" && code != "995") {
        // A non-JSON error body throws here, which sends the request into the generic catch block.
        json.decodeFromString<ErrorResponse>(body).message
    } else {
        localizer.getString("Please Check your Internet")
    }

/**
 * Unlike fallbackResult, this catches no decoding errors: a corrupt cache throws to the caller,
 * and within the request that means the generic catch. Blank cached data yields a result with no
 * data.
 */
private fun BaseRepository.cachedResult(code: String, message: String?): ApiResult<List<ManageMemberResponse>> {
    val cached = json.decodeFromString<ResponseEnvelope>(readCache(ENDPOINT, "", LoadType.NORMAL))
    val data = cached.data
    return if (!data.isNullOrBlank()) {
        ApiResult(json.decodeFromString<List<ManageMemberResponse>>(data), ENDPOINT, code, message)
    } else {
        ApiResult<List<ManageMemberResponse>>(null, ENDPOINT, code, message)
    }
}

/**
 * Never throws on cache problems. An unreadable cache or null data gives a result without data,
 * and undecodable data replaces the message with the exception text.
 */
private fun BaseRepository.fallbackResult(code: String, message: String?): ApiResult<List<ManageMemberResponse>> {
    val cached = try {
        json.decodeFromString<ResponseEnvelope>(readCache(ENDPOINT, "", LoadType.NORMAL))
    } catch (e: Exception) {
        // An unreadable cache yields a result with no data and the given message.
        return ApiResult(endpoint = ENDPOINT, code = code, message = message)
    }
    return try {
        // Only null is checked, so an empty data string reaches the list decoder, fails, and
        // returns the exception text as the message.
        if (cached.data == null) {
            ApiResult(endpoint = ENDPOINT, code = code, message = message)
        } else {
            ApiResult(json.decodeFromString<List<ManageMemberResponse>>(cached.data!!), ENDPOINT, code, message)
        }
    } catch (e: Exception) {
        ApiResult(endpoint = ENDPOINT, code = code, message = e.toString())
    }
}

// A verified response with usable data is cached; otherwise the cached copy is served.
private fun BaseRepository.verifiedResult(
    envelope: ResponseEnvelope,
    responseBody: String
): ApiResult<List<ManageMemberResponse>> =
    try {
        val data = envelope.data
        // A literal "null" in any letter case, such as "NULL", counts as missing data, so the
        // cached copy is served with the envelope's code or 508.
        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
            val message = envelope.message ?: ""
            val code = envelope.code ?: "508"
            fallbackResult(code, message)
        } else {
            // The whole response body is stored, not just the data, because the cache readers
            // decode it again as an envelope and then read its data field.
            val cacheKey = BaseRepository.cacheKey(ENDPOINT, "")
            if (cacheKey.isEncrypted) {
                cache.putEncrypted(cacheKey.key, responseBody)
            } else {
                cache.put(cacheKey.key, responseBody)
            }
            // The envelope's own code and message pass through unchanged. A list decoding failure
            // here is caught below and served from the cache, which this call has already
            // overwritten.
            ApiResult(json.decodeFromString<List<ManageMemberResponse>>(data), ENDPOINT, envelope.code, envelope.message)
        }
    } catch (e: Exception) {
        val message = envelope.message ?: ""
        val code = envelope.code ?: "508"
        fallbackResult(code, message)
    }
