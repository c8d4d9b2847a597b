/*
 * Decodes the reply to adding scheduled payments, exposing its nullable JSON "status" value
 * through the shared base type.
 */
package work.space.superapp.data.remote.dto.schedulepayment.response

import base.AddSchedulePaymentsResponseBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddSchedulePaymentsResponse(
    @SerialName("status")
    override val status: String?
) : AddSchedulePaymentsResponseBase()
