package work.space.superapp.data.remote.dto.shop.request.cart

import kotlinx.serialization.Serializable
import o.accessbeforePadding

/**
 * The request carries only the cart id, a required non-null String.
 */
@Serializable
data class RemoveCartRequest(
    @field:accessbeforePadding(r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo = "cartId")
    val cartId: String
)
