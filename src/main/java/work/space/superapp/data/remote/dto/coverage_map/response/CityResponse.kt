/*
 * Holds one city decoded by kotlinx.serialization, with a nullable id and city name that override
 * properties of its base class.
 */
package work.space.superapp.data.remote.dto.coverage_map.response

import kotlinx.serialization.Serializable

import o.getCodepointTransformation

@Serializable
data class CityResponse(
    override val id: String?,
    override val city: String?
): getCodepointTransformation()
