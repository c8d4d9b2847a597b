/*
 * Serializable polygon with one outer coordinate list and a list of inner coordinate lists, both
 * nullable, filling the properties of PolygonShape.
 */
package work.space.superapp.data.remote.dto.coverage_map.response

import model.PolygonShape
import kotlinx.serialization.Serializable

@Serializable
data class PolygonResponse(
    override val outerBoundary: List<CoordinatesResponse>?,
    override val innerBoundary: List<List<CoordinatesResponse>>?
) : PolygonShape()
