package model

import work.space.superapp.data.remote.dto.coverage_map.response.CoordinatesResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PolygonResponse: the fields it overrides. */
abstract class PolygonShape : BaseEntity() {
    abstract val outerBoundary: List<CoordinatesResponse>?
    abstract val innerBoundary: List<List<CoordinatesResponse>>?
}
