/*
 * Wraps a single cart id into the RemoveCartRequest returned by toRequest.
 */
package cart

import cartdto.RemoveCartRequest
import base.HeadersBuilder

data class RemoveCartModel(
    val cartId: String
) : HeadersBuilder() {
    override fun toRequest(): RemoveCartRequest {
        return RemoveCartRequest(cartId = cartId)
    }
}
