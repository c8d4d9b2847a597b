/*
 * Serializable DTO that carries a nullable cart id and exposes it to domain code as an
 * AddToCartEntity.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.shop.response.cart.AddToCartEntity

@Serializable
data class AddToCartResponse(override val cartId: String?) : AddToCartEntity()
