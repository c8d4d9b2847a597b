package model

import work.space.superapp.data.remote.dto.coverage_map.response.PolygonResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CoverageMapResponse: the fields it overrides. */
abstract class CoverageMapBase : BaseEntity() {
    abstract val polygons: List<PolygonResponse>?
}
