/*
 * Serializable wrapper whose nullable results field holds the history-and-saving payload,
 * fulfilling the HistoryAndSavingResult contract.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import domain.HistoryAndSavingResult
import kotlinx.serialization.Serializable

@Serializable
data class HistoryAndSavingResponse(
    override val results: HistoryAndSavingEntityDataResponse?
) : HistoryAndSavingResult()
