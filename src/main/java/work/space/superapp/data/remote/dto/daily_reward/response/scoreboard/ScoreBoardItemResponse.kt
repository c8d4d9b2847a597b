/*
 * Decoded scoreboard row implementing ScoreBoardItemEntity; every value, including the
 * numeric-looking ones, stays a nullable String.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.scoreboard

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.daily_rewards.response.scoreboard.ScoreBoardItemEntity

/**
 * No property has a default, so by default kotlinx.serialization requires each key, though its
 * value may be null.
 */
@Serializable
data class ScoreBoardItemResponse(
    override val index: String?,
    override val name: String?,
    override val claimedRewardGB: String?,
    override val totalRuns: String?
) : ScoreBoardItemEntity
