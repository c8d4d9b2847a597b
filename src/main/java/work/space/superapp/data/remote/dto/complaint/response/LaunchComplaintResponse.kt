/*
 * Describes a launched-complaint response that kotlinx.serialization can decode, with every field
 * a nullable string overriding a BaseComplaintResponse property.
 */
package work.space.superapp.data.remote.dto.complaint.response

import common.BaseComplaintResponse
import kotlinx.serialization.Serializable

/**
 * No field has a default, so with default Json settings each key must be present in the input,
 * though its value may be null.
 */
@Serializable
data class LaunchComplaintResponse(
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
) : BaseComplaintResponse()
