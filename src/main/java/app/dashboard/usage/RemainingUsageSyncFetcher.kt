package app.dashboard.usage

import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.VerificationState
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.session5.EmptyModel
import app.settings.BaseRequest
import app.empty.AmountListRequest
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.data.remote.dto.dashboard.response.usage.bridavex.RemainingUsageBridavexResponse

/**
 * Pulls the selected number's remaining usage and balance (3scale_dashboard/dashboard/get/bridavex, a fixed line's get/ptcl). The
 * request carries no parameters: the backend finds the account from the session headers. Sends one
 * BaseResult.Success or BaseResult.Error of WrappedResponse of the usage (RemainingUsageBridavexResponse, a fixed line's RemainingUsagePtclResponse); a failed or offline call
 * answers with the last stored response under its code (900 offline, 993/995 signature, 999 other).
 */
class RemainingUsageSyncFetcher(
    private val repository: ApiHelper,
    private val mode: ScreenMode,
    private val request: EmptyModel,
    private val endpoints: Environment2,
) {
    /** A fixed-line (PTCL) account asks get/ptcl, as the first commit picks the dashboard path by the stored operator. */
    private val fixedLine = AppSession.getNetwork() == "ptcl"
    private val keyRemUsages = if (fixedLine) "3scale_dashboard/dashboard/get/ptcl" else "3scale_dashboard/dashboard/get/bridavex"

    /** The answer's body: a fixed line's usage tabs (RemainingUsagePtclResponse), else the mobile usage. */
    private fun decodeUsage(data: String): Any =
        if (fixedLine) repository.json().decodeFromString(work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.RemainingUsagePtclResponse.serializer(), data)
        else repository.json().decodeFromString(RemainingUsageBridavexResponse.serializer(), data)

    suspend fun load(flow: ProducerScope<Any?>) {
        if (!AppUtils.isNetworkConnected(repository.context)) {
            flow.send(BaseResult.Error(cached("900", repository.getStrings().getLabel("Please Check your Internet"))))
            return
        }
        val time = System.currentTimeMillis().toString()
        try {
            val headers = request.requestHeadersModel
            // The session's current values go into the signed headers of every request.
            headers.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
            headers.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
            headers.token = AppSession.getToken().trim()
            headers.subToken = AppSession.getSubToken().trim()
            headers.network = AppSession.getNetwork().trim()
            headers.language = AppSession.getSavedLanguage().trim()
            headers.isGuest = AppSession.getIsGuest().trim()
            headers.subscriberType = AppSession.getSubscriberType().trim()
            val json = repository.json()
            val plain = repository.encrypt(
                json.encodeToString(AmountListRequest.serializer(), request.toRequestModel()),
                json.encodeToString(RequestHeaders.serializer(), headers.toRequestModel()),
            )
            val response = repository.getHttpClient().post {
                url {
                    takeFrom(endpoints.resolveUrl(keyRemUsages))
                    protocol = URLProtocol.HTTPS
                }
                headers { append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")) }
                contentType(ContentType.Application.Json)
                setBody(BaseRequest(ApiHelper.signature(time, plain), ApiHelper.checksum(plain, time), time))
            }
            val body = response.bodyAsText()
            repository.logResponse(body, keyRemUsages, time, response, request)
            if (!response.status.isSuccess()) {
                flow.send(BaseResult.Error(cached(response.status.value.toString(), repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"))))
                return
            }
            val wrapped = json.decodeFromString(WrappedResultResponse.serializer(), body)
            when (ApiHelper.verifyResponse(wrapped, time)) {
                VerificationState.Verified -> {
                    val data = wrapped.responseString
                    if (data == null || data.isBlank() || data.equals("null", ignoreCase = true)) {
                        flow.send(BaseResult.Error(cached(wrapped.responseCode ?: "508", wrapped.responseDesc)))
                    } else {
                        // Kept so the dashboard can show it offline.
                        val key = ApiHelper.buildCacheKey(keyRemUsages, "")
                        if (key.isLocal) repository.getCache().putString(key.key, body) else repository.getCache().putLocalString(key.key, body)
                        val usage = decodeUsage(data)
                        flow.send(BaseResult.Success(WrappedResponse(usage, keyRemUsages, wrapped.responseCode, wrapped.responseDesc)))
                    }
                }
                VerificationState.NotVerified -> flow.send(BaseResult.Error(cached("993", repository.getStrings().getLabel("Please Check your Internet"))))
                else -> flow.send(BaseResult.Error(cached("995", repository.getStrings().getLabel("Please Check your Internet"))))
            }
        } catch (e: Exception) {
            flow.send(BaseResult.Error(cached("999", repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"))))
        }
    }

    /** The stored answer of this call, if any, under [code] and [message]. */
    private fun cached(code: String, message: String?): WrappedResponse<Any> {
        val usage = try {
            val stored = repository.json().decodeFromString(WrappedResultResponse.serializer(), repository.getCachedResponse(keyRemUsages, "", mode))
            stored.responseString?.takeIf { it.isNotBlank() && it != "null" }
                ?.let { decodeUsage(it) }
        } catch (e: Exception) {
            null
        }
        return WrappedResponse(usage, keyRemUsages, code, message)
    }
}
