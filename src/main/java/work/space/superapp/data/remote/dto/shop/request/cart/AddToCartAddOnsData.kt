package work.space.superapp.data.remote.dto.shop.request.cart

import kotlinx.serialization.Serializable
import o.accessbeforePadding

/**
 * All five fields are required non-null Strings with no defaults, so even the price is sent as
 * text and none can be left out.
 */
@Serializable
data class AddToCartAddOnsData(
    @field:accessbeforePadding(r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo = "addonId")
    val addonId: String,
    @field:accessbeforePadding(r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo = "addonName")
    val addonName: String,
    @field:accessbeforePadding(r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo = "addonPrice")
    val addonPrice: String,
    @field:accessbeforePadding(r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo = "ecareNameEn")
    val ecareNameEn: String,
    @field:accessbeforePadding(r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo = "ecareNameUr")
    val ecareNameUr: String
)
