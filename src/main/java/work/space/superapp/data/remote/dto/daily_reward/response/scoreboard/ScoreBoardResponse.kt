/*
 * Decoded scoreboard payload, a background image plus ScoreBoardItemResponse rows, exposed as a
 * ScoreBoardEntity; either field may be null.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.scoreboard

import kotlinx.serialization.Serializable
import models.ScoreBoardEntity

@Serializable
data class ScoreBoardResponse(
    override val backgroundImage: String?,
    override val scoreBoard: List<ScoreBoardItemResponse>?
) : ScoreBoardEntity()
