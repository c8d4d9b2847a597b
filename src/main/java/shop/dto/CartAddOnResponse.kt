/*
 * Decodes one cart add-on, its price and names included, as nullable strings typed as a
 * BaseDetailItem.
 */
package shop.dto

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.shop.CartAddOnResponse")
data class CartAddOnResponse(

	@SerialName("addonId")
	val addonId: String?,

	@SerialName("addonName")
	val addonName: String?,

	@SerialName("addonPrice")
	val addonPrice: String?,

	@SerialName("ecareNameEn")
	val ecareNameEn: String?,

	@SerialName("ecareNameUr")
	val ecareNameUr: String?,

	/** Read by the cart's connection checkouts (cart/ui CartCategoryLoadLambda); absent, null. */
	val description: String? = null,

	val imageUrl: String? = null,

	) : BaseDetailItem()
