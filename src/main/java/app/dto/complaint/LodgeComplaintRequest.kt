/*
 * Serializable request for lodging a complaint, where only mobileNumber is required and the
 * category, subcategory, initiator, city and srCode fields may be null.
 */
package app.dto.complaint

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.complaint.request.LodgeComplaintRequest")
data class LodgeComplaintRequest(
    val mobileNumber: String,
    val complaintCategory: String?,
    val subCategory1: String?,
    val subCategory2: String?,
    val initiatorMsisdn: String?,
    val city: String?,
    val srCode: String?
)
