/*
 * Serializable response that groups voice, cash and internet rewards, each as a nullable label,
 * amount and unit string, plus optional filter and claimed-history lists.
 */
package app.rewards.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * It extends BaseResponse and implements RewardItem, so it can be passed wherever either type is
 * expected.
 */
@Serializable
data class RewardsHistoryResponse(
    val voiceLabel: String?,
    val voiceAmount: String?,
    val voiceUnit: String?,

    val cashLabel: String?,
    val cashAmount: String?,
    val cashUnit: String?,

    val internetLabel: String?,
    val internetAmount: String?,
    val internetUnit: String?,

    val filters: List<RewardsFiltersResponse>?,
    val claimedRewardHistory: List<ClaimedRewardHistoryResponse>?
) : BaseResponse(), rewards3.RewardItem
