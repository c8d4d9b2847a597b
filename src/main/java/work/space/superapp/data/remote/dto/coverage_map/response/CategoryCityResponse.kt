/*
 * Holds one coverage-map category decoded by kotlinx.serialization: a nullable name, a nullable
 * list of cities, and a key read from the JSON field "key".
 */
package work.space.superapp.data.remote.dto.coverage_map.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import o.observeHideEvents

@Serializable
data class CategoryCityResponse(
    override val category: String?,
    override val coverageCities: List<CityResponse>?,
    @SerialName("key")
    override val keyForCategory: String?,
): observeHideEvents()
