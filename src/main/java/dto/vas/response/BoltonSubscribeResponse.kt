/*
 * A response carrying one nullable status string, encoded and decoded by
 * BoltonSubscribeResponseSerializer.
 */
package dto.vas.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

@Serializable(with = BoltonSubscribeResponseSerializer::class)
data class BoltonSubscribeResponse(
    @SerialName("status") val status: String?
) : BaseDetailItem()
