/*
 * Serializable nullable list of PolygonResponse items, supplying the polygons field
 * CoverageMapBase declares.
 */
package work.space.superapp.data.remote.dto.coverage_map.response

import kotlinx.serialization.Serializable
import model.CoverageMapBase

@Serializable
data class CoverageMapResponse (
    override val polygons: List<PolygonResponse>?,
): CoverageMapBase()
