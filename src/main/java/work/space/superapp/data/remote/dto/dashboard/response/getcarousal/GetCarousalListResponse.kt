/*
 * Serializable top-level carousel payload: a nullable list of GetCarousalInnerListResponse groups,
 * overriding the property CarousalListBase declares.
 */
package work.space.superapp.data.remote.dto.dashboard.response.getcarousal

import kotlinx.serialization.Serializable
import o.CarousalListBase

@Serializable
data class GetCarousalListResponse(
    override val genericCarousalList: List<GetCarousalInnerListResponse>?,
) : CarousalListBase()
