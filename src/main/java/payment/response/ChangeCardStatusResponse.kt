/*
 * Pairs a nullable status with nullable DaysListResponse data, encoded and decoded by
 * ChangeCardStatusResponseSerializer.
 */
package payment.response

import dailyreward2.DaysListResponse
import kotlinx.serialization.Serializable

@Serializable(with = ChangeCardStatusResponseSerializer::class)
data class ChangeCardStatusResponse(
    val status: String?,
    val data: DaysListResponse?
): app.request.BaseDetailItem() {

}
