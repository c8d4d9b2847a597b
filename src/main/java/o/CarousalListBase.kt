package o

import work.space.superapp.data.remote.dto.dashboard.response.getcarousal.GetCarousalInnerListResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetCarousalListResponse: the fields it overrides. */
abstract class CarousalListBase : BaseEntity() {
    abstract val genericCarousalList: List<GetCarousalInnerListResponse>?
}
