/*
 * Decodes the scheduled-payments list reply, mapping its JSON "data" array onto the base type's
 * schedulers property.
 */
package work.space.superapp.data.remote.dto.schedulepayment.response

import base.SchedulePaymentsListResponseBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.schedulepayment2.SchedulePaymentsListItemResponse

/**
 * Both the list and each of its entries may be null.
 */
@Serializable
data class SchedulePaymentsListResponse(
    @SerialName("data")
    override val schedulers: List<SchedulePaymentsListItemResponse?>?
) : SchedulePaymentsListResponseBase()
