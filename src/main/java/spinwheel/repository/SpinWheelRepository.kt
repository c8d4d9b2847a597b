package spinwheel.repository

import app.holder3.withSession
import app.net.tls.Dispatchers
import app.crypto.CryptoUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import payment.PaymentCall
import payment.response.ChangeCardStatusResponse
import spinwheel.ServiceWrapper
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.daily_reward.request.ClaimRewardRequest
import work.space.superapp.data.remote.dto.spin_wheel.SpinTheWheelResponse
import work.space.superapp.domain.models.base.BaseRequestModel
import work.space.superapp.domain.models.daily_rewards.request.ClaimRewardRequestModel
import work.space.superapp.domain.repositories.spinwheelrepo.SpinWheelRepo

/**
 * The spin wheel's two requests (DiModuleLambda case 3 builds this over the ServiceWrapper). No file of the app holds
 * their paths, so the settings "endpoint.spinWheel" and "endpoint.claimSpinWheel" give them. The wheel takes no
 * request: its body is an empty one.
 */
class SpinWheelRepository(private val wrapper: ServiceWrapper) : SpinWheelRepo {
    override suspend fun getSpinWheel(): Flow<BaseResult<WrappedResponse<SpinTheWheelResponse>, WrappedResponse<SpinTheWheelResponse>>> =
        call(CryptoUtil.setting("endpoint.spinWheel"), NoRequest(), JsonObject.serializer(), SpinTheWheelResponse.serializer())

    override suspend fun claimSpinTheWheelReward(claimRewardRequestModel: ClaimRewardRequestModel): Flow<BaseResult<WrappedResponse<ChangeCardStatusResponse>, WrappedResponse<ChangeCardStatusResponse>>> =
        call(CryptoUtil.setting("endpoint.claimSpinWheel"), claimRewardRequestModel, ClaimRewardRequest.serializer(), ChangeCardStatusResponse.serializer())

    @Suppress("UNCHECKED_CAST")
    private fun <R, T : Any> call(path: String, model: BaseRequestModel, request: KSerializer<R>, data: KSerializer<T>): Flow<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
        withSession(model.requestHeadersModel)
        return PaymentCall(wrapper.service, path, model, request, data, Dispatchers.current())()
            .map { result ->
                val r = result as BaseResult<*, *>
                val w = (if (r is BaseResult.Success<*>) r.responseData else (r as BaseResult.Error<*>).cacheResponse) as app.remote2.WrappedResponse<T>
                val wrapped = WrappedResponse(w.request, w.data, w.responseCode, w.responseDesc)
                if (r is BaseResult.Success<*>) BaseResult.Success(wrapped) else BaseResult.Error(wrapped) as BaseResult<WrappedResponse<T>, WrappedResponse<T>>
            }
    }

    private class NoRequest : BaseRequestModel() {
        override fun toRequestModel(): Any = JsonObject(emptyMap())
    }
}
