/*
 * Holds one complaint history record decoded from remote JSON; subclassing the domain entity lets
 * decoded objects reach domain code without mapping.
 */
package work.space.superapp.data.remote.dto.complaint.response

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.complaint.response.GetComplaintHistoryItemEntity

@Serializable
data class GetComplaintHistoryItemResponse(

        override val date: String?,
        override val number: String?,
        override val statusDescription: String?,
        override val subCategory2: String?,
        override val complaintId: String?,
        override val subCategory1: String?,
        override val systemName: String?,
        override val time: String?,
        override val category: String?,
        override val statusLevel: String?,
        override val status: String?
) : GetComplaintHistoryItemEntity()
