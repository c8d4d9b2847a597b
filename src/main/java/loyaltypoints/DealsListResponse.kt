/*
 * Describes one deal record with 29 nullable properties: 28 strings and one nested
 * ImagesListResponse. The annotation binds it to DealsListResponseSerializer, which still requires
 * every key to be present even though each value may be null.
 */
package loyaltypoints

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

/**
 * The constructor parameter order is the order in which DealsListResponseSerializer passes decoded
 * values, so reordering these same-typed properties would silently swap data.
 */
@Serializable(with = DealsListResponseSerializer::class)
data class DealsListResponse(
    val distance: String?,
    val endDate: String?,
    val actualPrice: String?,
    val latitude: String?,
    val businessName: String?,
    val businessId: String?,
    val save: String?,
    val description: String?,
    val title: String?,
    val restaurantId: String?,
    val popupHeader: String?,
    val id: String?,
    val isCoinsDeals: String?,
    val isBogo: String?,
    val longitude: String?,
    val businessMainId: String?,
    val businessLogo: String?,
    val webStore: String?,
    val isVouch: String?,
    val isDelivery: String?,
    val discountedPrice: String?,
    val popupChargingInfo: String?,
    val location: String?,
    val isPremium: String?,
    val premiumText: String?,
    val images: ImagesListResponse?,
    val isEcommerce: String?,
    val popupLogo: String?,
    val dealDetail: String?
) : BaseDetailItem() {

}
