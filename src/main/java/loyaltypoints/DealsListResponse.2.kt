package loyaltypoints

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable String, including flags such as isBogo and the coordinates, so callers
 * must parse them. images is the only nested object. No field has a default, so under the default
 * decoder settings every key must appear, though an explicit null is accepted.
 */
@Serializable
data class DealsListResponse(

    @SerialName("distance")
    val distance: String?,

    @SerialName("endDate")
    val endDate: String?,

    @SerialName("actualPrice")
    val actualPrice: String?,

    @SerialName("latitude")
    val latitude: String?,

    @SerialName("businessName")
    val businessName: String?,

    @SerialName("businessId")
    val businessId: String?,

    @SerialName("save")
    val save: String?,

    @SerialName("description")
    val description: String?,

    @SerialName("title")
    val title: String?,

    @SerialName("restaurantId")
    val restaurantId: String?,

    @SerialName("popupHeader")
    val popupHeader: String?,

    @SerialName("id")
    val id: String?,

    @SerialName("isCoinsDeals")
    val isCoinsDeals: String?,

    @SerialName("isBogo")
    val isBogo: String?,

    @SerialName("longitude")
    val longitude: String?,

    @SerialName("businessMainId")
    val businessMainId: String?,

    @SerialName("businessLogo")
    val businessLogo: String?,

    @SerialName("webStore")
    val webStore: String?,

    @SerialName("isVouch")
    val isVouch: String?,

    @SerialName("isDelivery")
    val isDelivery: String?,

    @SerialName("discountedPrice")
    val discountedPrice: String?,

    @SerialName("popupChargingInfo")
    val popupChargingInfo: String?,

    @SerialName("location")
    val location: String?,

    @SerialName("isPremium")
    val isPremium: String?,

    @SerialName("premiumText")
    val premiumText: String?,

    @SerialName("images")
    val images: ImagesListResponse?,

    @SerialName("isEcommerce")
    val isEcommerce: String?,

    @SerialName("popupLogo")
    val popupLogo: String?,

    @SerialName("dealDetail")
    val dealDetail: String?
):BaseDetailItem()
