package app.login2

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.empty.AmountListRequest
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.VerificationState
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.session5.EmptyModel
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
import kotlinx.serialization.KSerializer
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.domain.models.base.BaseRequestModel

/**
 * One call of [path] with an empty request, answered the way the app's request classes answer (AppVersionCheckLambda,
 * TranslationLoader): offline, code 900 with the cached data; a verified answer is cached and is a Success; an
 * unverified one 993, an empty one 995, a failed status its error text, a timeout 994 and anything else 999, each
 * an Error carrying the cached data if there is any.
 */
internal suspend fun <T : Any> emptyRequestCall(
    api: ApiHelper, model: EmptyModel, env: Environment2, path: String, data: KSerializer<T>
): BaseResult<WrappedResponse<T>, WrappedResponse<T>> = requestCall(api, model, AmountListRequest.serializer(), env, path, data)

/** The same call with a request body: [model]'s request model, encoded with [body] (BiometricLoginSuspend). */
@Suppress("UNCHECKED_CAST")
internal suspend fun <B, T : Any> requestCall(
    api: ApiHelper, model: BaseRequestModel, body: KSerializer<B>, env: Environment2, path: String, data: KSerializer<T>
): BaseResult<WrappedResponse<T>, WrappedResponse<T>> {
    val json = api.json
    fun cached(code: String?, message: String?): WrappedResponse<T> = try {
        val stored = json.decode(api.getCachedResponse(path, "", ScreenMode.NORMAL), WrappedResultResponse.serializer()).responseString
        WrappedResponse(if (stored.isNullOrBlank()) null else json.decode(stored, data), path, code, message)
    } catch (e: Exception) {
        WrappedResponse<T>(data = null, endpoint = path, code = code, message = message)
    }
    if (!AppUtils.isNetworkConnected(api.context)) {
        return BaseResult.Error(cached("900", api.getStrings().getLabel("Please Check your Internet")))
    }
    // One time value signs the request, is sent with it and checks the answer.
    val time = System.currentTimeMillis().toString()
    return try {
        val call = api.getHttpClient().post {
            url {
                takeFrom(env.resolveUrl(path))
                protocol = URLProtocol.HTTPS
            }
            headers { append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")) }
            val headersModel = model.requestHeadersModel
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
                json.encode(body, model.toRequestModel() as B),
                json.encode(RequestHeaders.serializer(), headersModel.toRequestModel())
            )
            setBody(BaseRequest(ApiHelper.computeSignature(time, body), body, time))
            contentType(ContentType.Application.Json)
        }
        val answer = call.body<String>()
        api.logApiResponse(answer, path, time, call, model)
        if (!call.status.isSuccess()) {
            return BaseResult.Error(cached(call.status.value.toString(), json.decode(answer, WrappedResponseError.serializer()).error))
        }
        val wrapped = json.decode(answer, WrappedResultResponse.serializer())
        when (ApiHelper.verifyResponse(wrapped, time)) {
            VerificationState.Verified -> {
                val payload = wrapped.responseString
                if (payload == null || payload.isBlank() || payload.equals("null", ignoreCase = true)) {
                    BaseResult.Error(cached(wrapped.responseCode ?: "508", wrapped.responseDesc ?: ""))
                } else {
                    val key = ApiHelper.buildCacheKey(path, "")
                    if (key.isLocal) api.getCache().putString(key.key, answer) else api.getCache().putLocalString(key.key, answer)
                    BaseResult.Success(WrappedResponse(json.decode(payload, data), path, wrapped.responseCode, wrapped.responseDesc))
                }
            }
            VerificationState.NotVerified -> {
                AnalyticsTracker.track(path)
                BaseResult.Error(cached("993", api.getStrings().getLabel("Please Check your Internet")))
            }
            VerificationState.ResponseIsEmpty -> BaseResult.Error(cached("995", api.getStrings().getLabel("Please Check your Internet")))
        }
    } catch (e: Exception) {
        if (e is kotlin.coroutines.cancellation.CancellationException && e !is io.ktor.client.plugins.HttpRequestTimeoutException) throw e
        val timeout = e is java.net.SocketTimeoutException || e is java.net.ConnectException || e is io.ktor.client.plugins.HttpRequestTimeoutException
        val code = if (timeout) "994" else "999"
        ApiHelper.logApiCall(path, time.toLong(), CodeDescription(code, e.toString().trimIndent()), model)
        BaseResult.Error(cached(code, api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")))
    }
}
