package bridavex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.ui.util.UiHelpers

/**
 * Usage details; the dialer listing is read from the "listing" key.
 */
@Serializable
data class UsageDetailsResponse(
    @SerialName("listing")
    val dialerListing: List<VasOffersListItemResponse>?,
    val remainingUsageLabel: String?
) : UiHelpers()
