/*
 * Holds one overlay item as read from or written to a serialized payload, and extends
 * BaseDetailItem. Every field, including counts and flags such as maxAppVisits, priority and
 * isZeroRated, is kept as a nullable String.
 */
package app.model.items

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

/**
 * No property has a default, so the library serializer requires every key to be present in the
 * input, though any of them may be null.
 */
@Serializable
data class OverLayItemResponse (
    val buttonBackgroundColor: String?,
    val buttonText: String?,
    val buttonTextColor: String?,
    val childNetwork: String?,
    val childPackage: String?,
    val childSubscriberType: String?,
    val closeButtonIcon: String?,
    val customSegmentId: String?,
    val deeplinkIdentifier: String?,
    val descriptionText: String?,
    val descriptionTextColor: String?,
    val dialerCode: String?,
    val headingText: String?,
    val headingTextColor: String?,
    val identifier: String?,
    val image: String?,
    val isZeroRated: String?,
    val magentoSegmentId: String?,
    val maxAppVisits: String?,
    val maxPageVisits: String?,
    val name: String?,
    val offerId: String?,
    val priority: String?,
    val redirectionType: String?,
    val screenOverlayFor: String?,
    val screenType: String?,
    val status: String?,
    val storeViews: String?,
    val visibleToGuest: String?,
    val webUrl: String?,
    val zeroRatedPageDescription: String?,
    val zeroRatedPageTitle: String?
) : BaseDetailItem()
