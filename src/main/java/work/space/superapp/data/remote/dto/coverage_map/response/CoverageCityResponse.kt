/*
 * Serializable nullable list of CategoryCityResponse entries, supplying the list field
 * CoverageCityBase declares.
 */
package work.space.superapp.data.remote.dto.coverage_map.response

import kotlinx.serialization.Serializable
import model.CoverageCityBase

@Serializable
data class CoverageCityResponse (
    override val list: List<CategoryCityResponse>?,
): CoverageCityBase()
