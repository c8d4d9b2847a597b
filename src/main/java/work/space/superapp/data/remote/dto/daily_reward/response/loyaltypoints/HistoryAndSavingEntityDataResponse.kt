/*
 * Serializable payload with a nullable total saving and a nullable list of nullable detail
 * entries, overriding the members of HistoryAndSavingData.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import domain.HistoryAndSavingData
import kotlinx.serialization.Serializable

@Serializable
data class HistoryAndSavingEntityDataResponse(
    override val totalSaving: Int?,
    override val detail: List<HistoryAndSavingDetailResponse?>?
) : HistoryAndSavingData() {

}
