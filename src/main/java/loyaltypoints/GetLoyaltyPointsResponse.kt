/*
 * Serializable response carrying a nullable session id and a points value held as a string.
 */
package loyaltypoints

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class GetLoyaltyPointsResponse(
    val sessionId: String?,
    val points: String?
) : BaseDetailItem()
