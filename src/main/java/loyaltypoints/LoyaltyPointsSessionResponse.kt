/*
 * Carries one nullable session identifier as a serializable detail item.
 */
package loyaltypoints

import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

@Serializable
public data class LoyaltyPointsSessionResponse(public val sessionId: String?) : BaseDetailItem() {
	public companion object
}
