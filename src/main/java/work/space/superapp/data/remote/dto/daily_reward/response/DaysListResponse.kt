/*
 * Serializable daily-reward day entry whose constructor properties override those of
 * DaysListResponseBase; each is nullable, so a JSON null is accepted for any of them.
 */
package work.space.superapp.data.remote.dto.daily_reward.response

import kotlinx.serialization.Serializable
import model.DaysListResponseBase

@Serializable


data class DaysListResponse(
    override val price: String?,
    override val apId: String?,
    override val google: GoogleResponse?,
    override val day: String?,
    override val value: String?,
    override val local: LocalResponse?,
    override val dayIdentifier: String?,
    override val campaignImage: String?,
    override val tileColor: String?,
    override val rewardType: String?,
) : DaysListResponseBase() {
    /**
     * The serialization plugin adds serializer() to this companion object.
     */
    companion object
}
