package settingsflow

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.VerificationState
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.FlowCollector
import settings.SettingContentRequest as SettingContentRequestDto
import settings.response.SettingContentResponse
import settingsrequest.SettingContentRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.base.RequestHeaders

/**
 * Fetches one static settings page (general/getSettingContent) and emits one result: offline, code 900 with the
 * cached page; a verified answer is cached (per identifier) and is a Success; an unverified one 993, an empty one 995,
 * a failed status its error text, a timeout 994 and anything else 999, each an Error carrying the cached page if any.
 */
class SettingContentFlow(
    private val api: ApiHelper,
    private val request: SettingContentRequest,
    private val env: Environment2,
) {
    private val path = "3scale_general/general/getSettingContent"

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val json = api.json
        fun cached(code: String?, message: String?): WrappedResponse<SettingContentResponse> = try {
            val stored = json.decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(path, request.identifier, ScreenMode.NORMAL)).responseString
            WrappedResponse(if (stored.isNullOrBlank()) null else json.decodeFromString(SettingContentResponse.serializer(), stored), path, code, message)
        } catch (e: Exception) {
            WrappedResponse<SettingContentResponse>(data = null, endpoint = path, code = code, message = message)
        }
        if (!AppUtils.isNetworkConnected(api.context)) {
            collector.emit(BaseResult.Error(cached("900", api.getStrings().getLabel("Please Check your Internet"))))
            return
        }
        // One time value signs the request, is sent with it and checks the answer.
        val time = System.currentTimeMillis().toString()
        val result = try {
            val call = api.getHttpClient().post {
                url {
                    takeFrom(env.resolveUrl(path))
                    protocol = URLProtocol.HTTPS
                }
                headers { append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")) }
                val headersModel = request.requestHeadersModel
                headersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                headersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                headersModel.isGuest = AppSession.getIsGuest().trim()
                headersModel.language = AppSession.getSavedLanguage().trim()
                headersModel.subscriberType = AppSession.getSubscriberType().trim()
                headersModel.token = AppSession.getToken().trim()
                headersModel.subToken = AppSession.getSubToken().trim()
                headersModel.network = AppSession.getNetwork().trim()
                headersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
                headersModel.segmentIds = AppSession.getSegmentIds().trim()
                headersModel.fcmId = AppSession.getFcmId().trim()
                val body = api.buildRequestBody(
                    json.encodeToString(SettingContentRequestDto.serializer(), request.toRequestModel()),
                    json.encodeToString(RequestHeaders.serializer(), headersModel.toRequestModel())
                )
                setBody(BaseRequest(ApiHelper.computeSignature(time, body), body, time))
                contentType(ContentType.Application.Json)
            }
            val answer = call.body<String>()
            api.logApiResponse(answer, path, time, call, request)
            if (!call.status.isSuccess()) {
                BaseResult.Error(cached(call.status.value.toString(), json.decodeFromString(WrappedResponseError.serializer(), answer).error))
            } else {
                val wrapped = json.decodeFromString(WrappedResultResponse.serializer(), answer)
                when (ApiHelper.verifyResponse(wrapped, time)) {
                    VerificationState.Verified -> {
                        val payload = wrapped.responseString
                        if (payload == null || payload.isBlank() || payload.equals("null", ignoreCase = true)) {
                            BaseResult.Error(cached(wrapped.responseCode ?: "508", wrapped.responseDesc ?: ""))
                        } else {
                            val key = ApiHelper.buildCacheKey(path, request.identifier)
                            if (key.isLocal) api.getCache().putString(key.key, answer) else api.getCache().putLocalString(key.key, answer)
                            BaseResult.Success(WrappedResponse(json.decodeFromString(SettingContentResponse.serializer(), payload), path, wrapped.responseCode, wrapped.responseDesc))
                        }
                    }
                    VerificationState.NotVerified -> {
                        AnalyticsTracker.track(path)
                        BaseResult.Error(cached("993", api.getStrings().getLabel("Please Check your Internet")))
                    }
                    VerificationState.ResponseIsEmpty -> BaseResult.Error(cached("995", api.getStrings().getLabel("Please Check your Internet")))
                }
            }
        } catch (e: Exception) {
            val timeout = e is java.net.SocketTimeoutException || e is java.net.ConnectException || e is io.ktor.client.plugins.HttpRequestTimeoutException
            val code = if (timeout) "994" else "999"
            ApiHelper.logApiCall(path, time.toLong(), CodeDescription(code, e.toString().trimIndent()), request)
            BaseResult.Error(cached(code, api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")))
        }
        collector.emit(result)
    }
}
