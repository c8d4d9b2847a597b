/*
 * Groups eight string values, each defaulting to empty so any can be omitted, with data-class
 * equality and copy.
 */
package work.space.superapp.presentation.activities.user.rewards.spin_wheel

data class ClaimRewardData(
    val value: String = "",
    val apId: String = "",
    val day: String = "",
    val dayIdentifier: String = "",
    val claimType: String = "",
    val type: String = "",
    val price: String = "",
    val rewardType: String = ""
)
