/*
 * Decodes the complaint category listing and serves directly as the domain list entity it extends.
 */
package work.space.superapp.data.remote.dto.complaint.response

import kotlinx.serialization.Serializable
import models.ComplaintOptionsListEntity

@Serializable
data class ComplaintOptionsListResponse(
    override val complaintsListing: List<ComplaintCategoryItemResponse?>?
) : ComplaintOptionsListEntity()
