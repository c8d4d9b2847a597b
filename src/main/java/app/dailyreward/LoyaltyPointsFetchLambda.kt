package app.dailyreward

import app.analytics4.AnalyticsTracker
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.error.ErrorResult
import app.error.SuccessResult
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.json.decode
import app.json.encode
import appstate.AppUtils
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import loyaltypoints.GetLoyaltyPointsResponse
import loyaltypoints.LoyaltyHistoryRequest
import loyaltypoints.LoyaltyPointsHistoryResponse
import repository.RefreshMode
import requests.BaseRequestModel
import rewards2.GetLoyaltySessionModel
import rewards2.LoyaltyHistoryRequestModel
import work.space.superapp.data.remote.dto.base.RequestHeaders
import work.space.superapp.data.remote.dto.daily_reward.request.GetLoyaltySessionRequest

/**
 * The loyalty points request (points/get) of [msisdn], declared in no file and written from its caller
 * (LoyaltyPointsFetch2, which makes a flow of it): the signed request as the other loyalty requests
 * (HistoryFetchCoroutine) send it, one result to the collector.
 */
class LoyaltyPointsFetchLambda(
    private val api: ApiHelper,
    private val msisdn: String,
    private val session: GetLoyaltySessionModel,
    private val endpoints: Environment2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = loyaltyRequest(
        api, endpoints, "3scale_loyalty_points/loyaltyPoints/points/get", msisdn, session,
        api.json.encode(GetLoyaltySessionRequest.serializer(), session.toPayload() as GetLoyaltySessionRequest),
        GetLoyaltyPointsResponse.serializer(), collector
    )
}

/**
 * The loyalty points history request (SwipeFetch's), declared in no file and written from its caller: its path is
 * the setting endpoint.loyaltyPointsHistory, since no file names it.
 */
class LoyaltyHistoryLambda(
    private val api: ApiHelper,
    private val request: LoyaltyHistoryRequestModel,
    private val endpoints: Environment2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = loyaltyRequest(
        api, endpoints, System.getProperty("endpoint.loyaltyPointsHistory", ""), "", request,
        api.json.encode(LoyaltyHistoryRequest.serializer(), request.toPayload() as LoyaltyHistoryRequest),
        LoyaltyPointsHistoryResponse.serializer(), collector
    )
}

// One signed POST of [body] to [path]; a verified answer is cached and sent as a success, anything else as an error
// with the cached answer, if any (as HistoryFetchCoroutine does).
private suspend fun <T> loyaltyRequest(
    api: ApiHelper, endpoints: Environment2, path: String, cacheId: String, model: BaseRequestModel, body: String,
    serializer: KSerializer<T>, collector: FlowCollector<Any?>,
) {
    fun cached(code: String, message: String?): WrappedResponse<T> = try {
        val data = api.json.decode(api.cachedResponse(path, cacheId, RefreshMode.NORMAL), WrappedResultResponse.serializer()).data
        WrappedResponse(if (data.isNullOrBlank()) null else api.json.decode(data, serializer), path, code, message)
    } catch (e: Exception) {
        WrappedResponse<T>(null, path, code, message)
    }
    if (!AppUtils.isNetworkConnected(api.context)) {
        collector.emit(ErrorResult(cached("900", api.localizer.text("Please Check your Internet"))))
        return
    }
    val time = System.currentTimeMillis().toString()
    try {
        val builder = hm.c_2()
        builder.c(jd.b_2.O())
        builder.a.d(endpoints.resolveUrl(path))
        builder.a.f(lm.a0_2.C)
        builder.c.D("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
        val payload = api.buildRequestBody(body, api.json.encode(RequestHeaders.serializer(), model.requestHeadersModel.toRequestModel()))
        builder.a(BaseRequest(ApiHelper.sign(time, payload), payload, time))
        builder.b(io.ktor.util.reflect.TypeInfo(BaseRequest::class, typeOf<BaseRequest>()))
        ip.l.v(builder, lm.b_2.a())
        val response = im.i_2(builder, api.client).b()
        val data = response.b().a(io.ktor.util.reflect.TypeInfo(String::class, typeOf<String>())) as String
        api.logApiResponse(data, path, time, response, model)
        if (!kh.t1_2.B(response.g())) {
            val code = response.g().a().toString()
            val message = if (code == "993" || code == "995") api.localizer.text("Please Check your Internet")
            else runCatching { api.json.decode(data, ErrorResponse.serializer()).message }.getOrNull()
            collector.emit(ErrorResult(cached(code, message)))
            return
        }
        val raw = api.json.decode(data, WrappedResultResponse.serializer())
        if (ApiHelper.verify(raw, time).ordinal != 0) {
            DebugText.of("NotVerified_")
            AnalyticsTracker.track(path)
            collector.emit(SuccessResult(cached("993", api.localizer.text("Please Check your Internet"))))
            return
        }
        val payloadData = raw.data
        if (payloadData.isNullOrBlank() || payloadData.lowercase() == "null") {
            collector.emit(SuccessResult(cached(raw.code ?: "508", raw.message ?: "")))
            return
        }
        val target = ApiHelper.cacheTarget(path, cacheId)
        if (target.isSecure) api.cacheStore.saveSecure(target.key, data) else api.cacheStore.save(target.key, data)
        collector.emit(SuccessResult(WrappedResponse(api.json.decode(payloadData, serializer), path, raw.code, raw.message)))
    } catch (e: Exception) {
        ApiHelper.logFailure(path, time.toLong(), CodeDescription("999", e.toString()), model)
        collector.emit(ErrorResult(cached("999", api.localizer.text("COMMON_SCREEN_lbl_something_wrong"))))
    }
}
