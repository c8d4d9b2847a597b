/*
 * Declares the rewards and loyalty contract: deals, loyalty sessions, points, history, offers,
 * scoreboard and redemption, plus daily reward listing, claiming and history. Every method returns
 * a flow of results wrapped in the same response type on both sides. The deals and loyalty methods
 * are not suspend functions, so they can be called outside a coroutine, while the last three
 * suspend.
 */
package work.space.superapp.domain.repositories.daily_rewards

import kotlinx.coroutines.flow.Flow

import models.ActionResponse
import models.DailyRewardsList
import models.Deals
import models.DealsRequest
import models.HistoryAndSavings
import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyHistoryRequest
import models.LoyaltyOffers
import models.LoyaltyPoints
import models.LoyaltyPointsHistory
import models.LoyaltyRequest
import models.LoyaltyRewardsSession
import models.RedeemOffersRequest
import models.RedeemOffersResponse
import models.RewardsHistory
import models.ScoreBoard
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.models.daily_rewards.request.ClaimRewardRequestModel
import work.space.superapp.domain.models.daily_rewards.request.RewardHistoryRequestModel

interface DailyRewardsRepo {

    fun getDeals(request: DealsRequest): Flow<BaseResult<WrappedResponse<Deals>, WrappedResponse<Deals>>>
    /**
     * The cache-named variants here take no request; such pairs exist for deals, loyalty sessions
     * and loyalty points.
     */
    fun getDealsFromCache(): Flow<BaseResult<WrappedResponse<Deals>, WrappedResponse<Deals>>>

    fun getLoyaltyRewardsSession(request: LoyaltyRequest): Flow<BaseResult<WrappedResponse<LoyaltyRewardsSession>, WrappedResponse<LoyaltyRewardsSession>>>
    fun getLoyaltyRewardsSessionCache(): Flow<BaseResult<WrappedResponse<LoyaltyRewardsSession>, WrappedResponse<LoyaltyRewardsSession>>>
    fun getLoyaltyPoints(request: LoyaltyRequest): Flow<BaseResult<WrappedResponse<LoyaltyPoints>, WrappedResponse<LoyaltyPoints>>>
    fun getLoyaltyPointsCache(): Flow<BaseResult<WrappedResponse<LoyaltyPoints>, WrappedResponse<LoyaltyPoints>>>
    /**
     * History and history-with-savings share LoyaltyHistoryRequest, which is imported from a
     * remote DTO package, while most other request types come from the models package.
     */
    fun getLoyaltyPointsHistory(request: LoyaltyHistoryRequest): Flow<BaseResult<WrappedResponse<LoyaltyPointsHistory>, WrappedResponse<LoyaltyPointsHistory>>>
    fun getHistoryAndSavings(request: LoyaltyHistoryRequest): Flow<BaseResult<WrappedResponse<HistoryAndSavings>, WrappedResponse<HistoryAndSavings>>>
    fun getLoyaltyPointsOffers(): Flow<BaseResult<WrappedResponse<LoyaltyOffers>, WrappedResponse<LoyaltyOffers>>>
    fun scoreBoard(): Flow<BaseResult<WrappedResponse<ScoreBoard>, WrappedResponse<ScoreBoard>>>
    fun redeemOffers(request: RedeemOffersRequest): Flow<BaseResult<WrappedResponse<RedeemOffersResponse>, WrappedResponse<RedeemOffersResponse>>>

    suspend fun getDailyRewardsList(): Flow<BaseResult<WrappedResponse<DailyRewardsList>, WrappedResponse<DailyRewardsList>>>

    /**
     * Claiming and history take domain request models rather than models-package types, and
     * claiming answers with the generic ActionResponse.
     */
    suspend fun claimReward(request: ClaimRewardRequestModel): Flow<BaseResult<WrappedResponse<ActionResponse>, WrappedResponse<ActionResponse>>>

    suspend fun getRewardsHistoryList(request: RewardHistoryRequestModel): Flow<BaseResult<WrappedResponse<RewardsHistory>, WrappedResponse<RewardsHistory>>>
}
