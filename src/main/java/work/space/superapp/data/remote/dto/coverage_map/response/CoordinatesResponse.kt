/*
 * Serializable longitude and latitude, each a nullable string, supplying the fields
 * CoordinatesBase declares.
 */
package work.space.superapp.data.remote.dto.coverage_map.response

import kotlinx.serialization.Serializable
import model.CoordinatesBase

@Serializable
data class CoordinatesResponse (
    override val longitude: String?,
    override val latitude: String?,
): CoordinatesBase()
