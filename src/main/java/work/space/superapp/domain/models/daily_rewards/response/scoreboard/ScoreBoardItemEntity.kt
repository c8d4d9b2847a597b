/*
 * Read-only contract for one scoreboard row, in which every property may be null.
 */
package work.space.superapp.domain.models.daily_rewards.response.scoreboard

interface ScoreBoardItemEntity {
    val claimedRewardGB: String?
    val index: String?
    val name: String?
    val totalRuns: String?
}
