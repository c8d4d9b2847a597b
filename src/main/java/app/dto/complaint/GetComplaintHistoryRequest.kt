/*
 * Serializable request carrying a single nullable initiatorMsisdn, under a fixed serial name.
 */
package app.dto.complaint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.complaint.request.GetComplaintHistoryRequest")
data class GetComplaintHistoryRequest(
    val initiatorMsisdn: String?
)
