/*
 * Serializable request body for complaint history; initiatorMsisdn may be null.
 */
package work.space.superapp.data.remote.dto.complaint.request

import kotlinx.serialization.Serializable

@Serializable
data class GetComplaintHistoryRequest(
    val initiatorMsisdn: String?,
)
