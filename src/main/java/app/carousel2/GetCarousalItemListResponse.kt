/*
 * Holds one carousel item as 27 nullable string properties and is serialized by the
 * plugin-generated serializer for this class. No property has a default, so each one must be
 * present in the input even when its value is null. The extra constructor receives a bit mask of
 * the elements that were read. It first builds the object through the primary constructor and then
 * throws a missing-field exception unless all 27 bits are set.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.carousel2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.request.BaseDetailItem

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
) : BaseDetailItem() {
    // Used by GetCarousalItemListResponseSerializer: all 27 elements are required, one bit each in seen.
    constructor(
        seen: Int,
        isZeroRated: String?,
        smallImage: String?,
        vasType: String?,
        pageTitle: String?,
        redirectionType: String?,
        description: String?,
        deeplinkUrl: String?,
        title: String?,
        priority: String?,
        vasLabel: String?,
        deeplinkIdentifier: String?,
        mainImage: String?,
        webUrl: String?,
        pageDescription: String?,
        partnerId: String?,
        deeplinkParams: String?,
        dialerCode: String?,
        buttonText: String?,
        sortOrder: String?,
        validity: String?,
        buttonSelectColor: String?,
        buttonUnselectColor: String?,
        buttonSelectTextColor: String?,
        buttonUnselectTextColor: String?,
        buttonSelectBorderColor: String?,
        buttonUnselectBorderColor: String?,
        adType: String?
    ) : this(isZeroRated, smallImage, vasType, pageTitle, redirectionType, description, deeplinkUrl, title, priority, vasLabel, deeplinkIdentifier, mainImage, webUrl, pageDescription, partnerId, deeplinkParams, dialerCode, buttonText, sortOrder, validity, buttonSelectColor, buttonUnselectColor, buttonSelectTextColor, buttonUnselectTextColor, buttonSelectBorderColor, buttonUnselectBorderColor, adType) {
        // 0x7FFFFFF has its 27 low bits set, one per property, and any bits above them are
        // ignored. For example, seen = 0x3FFFFFF leaves bit 26 clear, so the masked value differs
        // and the call below throws.
        if (0x7FFFFFF != (seen and 0x7FFFFFF)) {
            // The descriptor from serializer() lets the exception report which properties were
            // missing, and this check runs only after the primary constructor has completed.
            throwMissingFieldException(seen, 0x7FFFFFF, serializer().descriptor)
        }
    }
}
