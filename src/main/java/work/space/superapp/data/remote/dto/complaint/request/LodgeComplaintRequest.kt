/*
 * Describes a complaint lodging request as a serializable value; only mobileNumber must be
 * non-null.
 */
package work.space.superapp.data.remote.dto.complaint.request

import kotlinx.serialization.Serializable

/**
 * Serialized keys follow these property names as written.
 */
@Serializable
data class LodgeComplaintRequest(
    val mobileNumber: String,
    val complaintCategory: String?,
    val subCategory1: String?,
    val subCategory2: String?,
    val initiatorMsisdn: String?,
    val city: String?,
    val srCode: String?
)
