/*
 * Serializable BaseDetailItem holding a nullable orderId and srNumber, registered under an
 * explicit serial name.
 */
package shop.dto

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.shop.LeadGenrationResponse")
data class LeadGenrationResponse(
    val orderId: String?,
    val srNumber: String?
):BaseDetailItem()
