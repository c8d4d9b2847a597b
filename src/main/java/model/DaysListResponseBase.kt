package model

import work.space.superapp.data.remote.dto.daily_reward.response.GoogleResponse
import work.space.superapp.data.remote.dto.daily_reward.response.LocalResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DaysListResponse: the fields it overrides. */
abstract class DaysListResponseBase : BaseEntity() {
    abstract val price: String?
    abstract val apId: String?
    abstract val google: GoogleResponse?
    abstract val day: String?
    abstract val value: String?
    abstract val local: LocalResponse?
    abstract val dayIdentifier: String?
    abstract val campaignImage: String?
    abstract val tileColor: String?
    abstract val rewardType: String?
}
