/*
 * Holds one loyalty offer, decoded by kotlinx.serialization, with all fields as nullable strings
 * that override properties declared by TextAutoSizeCompanion.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import o.TextAutoSizeCompanion

@Serializable
data class LoyaltyOffersResponse(
    override val thumbnail:String?,
    override val popup:String?,
    override val learnMore:String?,
    override val id:String?,
    override val title:String?,
    override val desc:String?,
    override val points:String?,
    override val validityDays:String?,
):TextAutoSizeCompanion()
{
    /**
     * Returns this same instance, not a copy.
     */
    override fun offerObject(): LoyaltyOffersResponse {
        return this
    }
}
