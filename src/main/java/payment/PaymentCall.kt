package payment

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.model.CachedResponse
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.settings.BaseRequest
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.domain.models.base.BaseRequestModel
import java.util.Locale

/**
 * One payment-service call made the way the request classes make theirs (ApiHelper's signed body): posts [model]'s
 * request to [endpoint] and emits one BaseResult around a WrappedResponse<T>: Success for a verified answer with data,
 * Error otherwise (900 offline, the HTTP status, 993 unverified, 508 no data, 994/999 on an exception).
 */
class PaymentCall<R, T : Any>(
    private val api: ApiHelper,
    private val endpoint: String,
    private val model: BaseRequestModel,
    private val request: KSerializer<R>,
    private val data: KSerializer<T>,
    private val environment: Environment2,
    /** Keeps a verified answer with data as the request classes do (under ApiHelper.buildCacheKey(endpoint, it)), when given. */
    private val cacheId: String? = null,
    /** Sets the URL, user_key header and timeout instead (a request class's EndpointUrlBuilder case), when given. */
    private val urlSetup: ((HttpRequestBuilder) -> Unit)? = null,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<Any> = flow {
        if (!AppUtils.isNetworkConnected(api.context)) {
            emit(BaseResult.Error(WrappedResponse<T>(null, endpoint, "900", api.getStrings().getLabel("Please Check your Internet"))))
            return@flow
        }
        val time = System.currentTimeMillis().toString()
        emit(
            try {
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.Post
                if (urlSetup != null) urlSetup.invoke(builder) else {
                builder.url.takeFrom(environment.resolveUrl(endpoint))
                builder.url.protocol = URLProtocol.HTTPS
                builder.headers.append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                val payload = api.buildRequestBody(
                    api.json.encodeToString(request, model.toRequestModel() as R),
                    api.json.encodeToString(RequestHeaders.serializer(), model.requestHeadersModel.toRequestModel())
                )
                builder.setBody(BaseRequest(ApiHelper.signature(time, payload), ApiHelper.checksum(payload, time), time))
                builder.contentType(ContentType.Application.Json)
                val response = HttpStatement(builder, api.getHttpClient()).execute()
                val text = response.body<String>()
                api.logResponse(text, endpoint, time, response, model)
                val envelope = api.json.decodeFromString(CachedResponse.serializer(), text)
                val answer = envelope.data
                when {
                    !response.status.isSuccess() -> BaseResult.Error(WrappedResponse<T>(null, endpoint, response.status.value.toString(), envelope.message))
                    ApiHelper.verifyResponse(envelope, time).ordinal != 0 -> {
                        AnalyticsTracker.track(endpoint)
                        BaseResult.Error(WrappedResponse<T>(null, endpoint, "993", api.getStrings().getLabel("Please Check your Internet")))
                    }
                    answer != null && answer.isNotBlank() && answer.lowercase(Locale.ENGLISH) != "null" -> {
                        cacheId?.let { ApiHelper.buildCacheKey(endpoint, it) }?.let { if (it.isLocal) api.getCache().putString(it.key, text) else api.getCache().putLocalString(it.key, text) }
                        BaseResult.Success(WrappedResponse(api.json.decodeFromString(data, answer), endpoint, envelope.code, envelope.message))
                    }
                    else -> BaseResult.Error(WrappedResponse<T>(null, endpoint, envelope.code ?: "508", envelope.message))
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiHelper.logApiCall(endpoint, time.toLong(), CodeDescription("999", e.toString()), model)
                val code = if (e is java.net.SocketTimeoutException || e is io.ktor.client.plugins.HttpRequestTimeoutException) "994" else "999"
                BaseResult.Error(WrappedResponse<T>(null, endpoint, code, api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")))
            }
        )
    }
}
