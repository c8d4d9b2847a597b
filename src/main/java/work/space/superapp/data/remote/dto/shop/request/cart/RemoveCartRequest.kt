/*
 * Request body naming the cart to remove by its string id, under the JSON key cartId.
 */
package work.space.superapp.data.remote.dto.shop.request.cart

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class RemoveCartRequest(
    @field:SerializedName("cartId")
    val cartId: String
)
