package app.carousel2

import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

/**
 * No property has a default value, so the generated serializer treats every key as required; a
 * nullable type only lets the value be null.
 */
@Serializable
data class GetCarousalItemListResponse(
    val isZeroRated: String?,
    val smallImage: String?,
    val vasType: String?,
    val pageTitle: String?,
    val redirectionType: String?,
    val description: String?,
    val deeplinkUrl: String?,
    val title: String?,
    val priority: String?,
    val vasLabel: String?,
    val deeplinkIdentifier: String?,
    val mainImage: String?,
    val webUrl: String?,
    val pageDescription: String?,
    val partnerId: String?,
    val deeplinkParams: String?,
    val dialerCode: String?,
    val buttonText: String?,
    val sortOrder: String?,
    val validity: String?,
    val buttonSelectColor: String?,
    val buttonUnselectColor: String?,
    val buttonSelectTextColor: String?,
    val buttonUnselectTextColor: String?,
    val buttonSelectBorderColor: String?,
    val buttonUnselectBorderColor: String?,
    val adType: String?
) : BaseDetailItem()
