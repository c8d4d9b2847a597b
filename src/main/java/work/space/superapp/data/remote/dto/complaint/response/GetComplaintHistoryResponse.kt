/*
 * Deserializable complaint-history response supplying GetComplaintHistory's active and closed
 * complaint lists, each of which may be null.
 */
package work.space.superapp.data.remote.dto.complaint.response

import kotlinx.serialization.Serializable
import o.GetComplaintHistory

/**
 * A null list means the field was absent or null, which differs from an empty list.
 */
@Serializable
data class GetComplaintHistoryResponse(
    override val activeComplaints: List<LaunchComplaintResponse>?,
    override val closedComplaints: List<LaunchComplaintResponse>?,
):GetComplaintHistory()
