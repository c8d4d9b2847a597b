package o

import work.space.superapp.data.remote.dto.coverage_map.response.CityResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CategoryCityResponse: the fields it overrides. */
abstract class observeHideEvents : BaseEntity() {
    abstract val category: String?
    abstract val coverageCities: List<CityResponse>?
    abstract val keyForCategory: String?
}
