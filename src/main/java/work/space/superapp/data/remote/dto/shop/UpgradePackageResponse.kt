/*
 * Holds orderId and srNumber, both of which may be null, as overrides of members declared by
 * OrderResponse.
 */
package work.space.superapp.data.remote.dto.shop

import base.OrderResponse
import kotlinx.serialization.Serializable

@Serializable
data class UpgradePackageResponse(
    override val orderId: String?,
    override val srNumber: String?,
) : OrderResponse()
