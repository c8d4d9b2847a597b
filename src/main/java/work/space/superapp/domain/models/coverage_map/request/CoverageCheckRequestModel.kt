/*
 * Domain request holding coordinates as required strings and mapping them, in latitude then
 * longitude order, into a CoverageCheckRequest.
 */
package work.space.superapp.domain.models.coverage_map.request

import work.space.superapp.data.remote.dto.coverage_map.request.CoverageCheckRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class CoverageCheckRequestModel(
    val latitude: String,
    val longitude: String,
) : BaseRequestModel() {
    override fun toRequestModel(): CoverageCheckRequest {
        return CoverageCheckRequest(latitude, longitude)
    }

}
