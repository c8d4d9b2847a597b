package coveragesearch

import work.space.superapp.data.remote.dto.coverage_map.request.CoverageMapRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** The coverage map's request for one city's polygons: [id] is the city's id. */
data class SearchRequest(val id: String) : BaseRequestModel() {
    override fun toRequestModel(): CoverageMapRequest = CoverageMapRequest(id)
}
