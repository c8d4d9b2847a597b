/*
 * Holds one cart add-on from the shop API as nullable fields that fill in the properties of
 * BaseCartAddOn.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shared.BaseCartAddOn
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The first three keys use kotlinx SerialName, while both ecare names carry Gson's annotation on
 * the backing field; every key matches its property name.
 */
@Serializable
data class CartAddOnResponse(
    @SerialName("addonId") override val addonId: String?,
    @SerialName("addonName") override val addonName: String?,
    @SerialName("addonPrice") override val addonPrice: String?,
    @field:JsonFieldName("ecareNameEn") override val ecareNameEn: String?,
    @field:JsonFieldName("ecareNameUr") override val ecareNameUr: String?,

    ) : BaseCartAddOn()
