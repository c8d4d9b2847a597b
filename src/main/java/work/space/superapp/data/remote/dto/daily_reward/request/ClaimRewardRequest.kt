/*
 * Holds a reward claim as seven string fields, including price, which kotlinx.serialization
 * encodes under their property names.
 */
package work.space.superapp.data.remote.dto.daily_reward.request

import kotlinx.serialization.Serializable

@Serializable
data class ClaimRewardRequest(
    val value: String,
    val apId: String,
    val day: String,
    val dayIdentifier: String,
    val claimType: String,
    val type: String,
    val price: String
)
