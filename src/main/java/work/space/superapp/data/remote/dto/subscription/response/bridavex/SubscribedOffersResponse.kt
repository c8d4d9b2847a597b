/*
 * Holds a decoded subscribed-offers response and supplies the properties that BaseSubscribedOffers
 * declares.
 */
package work.space.superapp.data.remote.dto.subscription.response.bridavex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.BaseSubscribedOffers

/**
 * The JSON key "subscribedPackages" fills subscribedPackagesItem, and both the list and its
 * entries accept null.
 */
@Serializable
data class SubscribedOffersResponse(
    override val subscribedOffersLabel: String?,
    @SerialName("subscribedPackages")
    override val subscribedPackagesItem: List<SubscribedPackagesItemResponse?>?,
) : BaseSubscribedOffers()
