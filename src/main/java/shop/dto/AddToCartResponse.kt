/*
 * Holds a nullable cart identifier, decoded by kotlinx.serialization, typed as a BaseDetailItem.
 */
package shop.dto

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.shop.AddToCartResponse")
data class AddToCartResponse(

	@SerialName("cartId")
	val cartId: String?,

	) : BaseDetailItem()
