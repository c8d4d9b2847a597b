package model

import work.space.superapp.data.remote.dto.coverage_map.response.CategoryCityResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CoverageCityResponse: the fields it overrides. */
abstract class CoverageCityBase : BaseEntity() {
    abstract val list: List<CategoryCityResponse>?
}
