/*
 * Carries an optional status string as a BaseDetailItem response.
 */
package app.schedulepayment2

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class AddSchedulePaymentsResponse(
    val status: String?,
) : BaseDetailItem() {
    companion object
}
