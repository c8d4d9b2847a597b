/*
 * Serializable response whose nullable orderId and srNumber override members of textRange.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import o.textRange

@Serializable
data class LeadGenrationResponse(
    override val orderId: String?,
    override val srNumber: String?
): textRange()
