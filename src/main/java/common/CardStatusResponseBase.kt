package common

import work.space.superapp.data.remote.dto.daily_reward.response.DaysListResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ChangeCardStatusResponse: the fields it overrides. */
abstract class CardStatusResponseBase : BaseEntity() {
    abstract val status: String?
    abstract val data: DaysListResponse?
}
