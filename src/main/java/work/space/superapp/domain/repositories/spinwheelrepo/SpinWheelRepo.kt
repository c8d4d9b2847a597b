/*
 * Declares the contract for loading the spin wheel and claiming its reward. Each is a suspend call
 * that returns a Flow of a BaseResult whose two type arguments are the same WrappedResponse type.
 */
package work.space.superapp.domain.repositories.spinwheelrepo

import kotlinx.coroutines.flow.Flow
import payment.response.ChangeCardStatusResponse as ClaimSpinTheWheelRewardResponse
import work.space.superapp.data.remote.dto.spin_wheel.SpinTheWheelResponse as SpinWheelResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.models.daily_rewards.request.ClaimRewardRequestModel

interface SpinWheelRepo {
    suspend fun getSpinWheel(): Flow<BaseResult<WrappedResponse<SpinWheelResponse>,WrappedResponse<SpinWheelResponse>>>
    /**
     * The result type ClaimSpinTheWheelRewardResponse is an alias of the payment package's
     * ChangeCardStatusResponse, so any change to that type also reaches this call.
     */
    suspend fun claimSpinTheWheelReward(claimRewardRequestModel: ClaimRewardRequestModel): Flow<BaseResult<WrappedResponse<ClaimSpinTheWheelRewardResponse>,WrappedResponse<ClaimSpinTheWheelRewardResponse>>>
}
