/*
 * Describes one add-on in an add-to-cart request; every value, the price included, is a required
 * non-null string.
 */
package work.space.superapp.data.remote.dto.shop.request.cart

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson and kotlinx.serialization write the same JSON keys, because each field annotation repeats
 * its property's name.
 */
@Serializable
data class AddToCartAddOnsData(
    @field:SerializedName("addonId")
    val addonId: String,
    @field:SerializedName("addonName")
    val addonName: String,
    @field:SerializedName("addonPrice")
    val addonPrice: String,
    @field:SerializedName("ecareNameEn")
    val ecareNameEn: String,
    @field:SerializedName("ecareNameUr")
    val ecareNameUr: String
)
