package models

import work.space.superapp.data.remote.dto.daily_reward.response.scoreboard.ScoreBoardItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ScoreBoardResponse: the fields it overrides. */
abstract class ScoreBoardEntity : BaseEntity() {
    abstract val backgroundImage: String?
    abstract val scoreBoard: List<ScoreBoardItemResponse>?
}
