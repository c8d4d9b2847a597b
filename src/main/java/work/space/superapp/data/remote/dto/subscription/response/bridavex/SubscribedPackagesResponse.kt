/*
 * Serializable subscription-packages response implementing SubscribedPackagesBase, with nullable
 * incentive details and two offer groups.
 */
package work.space.superapp.data.remote.dto.subscription.response.bridavex

import kotlinx.serialization.Serializable
import base.SubscribedPackagesBase

/**
 * subscribedDMODetails reuses SubscribedOffersResponse, so both offer fields decode with one
 * structure.
 */
@Serializable
data class SubscribedPackagesResponse(
   override val otherIncentiveDetails: OtherIncentiveDetailsResponse?,
   override val subscribedOffers: SubscribedOffersResponse?,
   override val subscribedDMODetails: SubscribedOffersResponse?
): SubscribedPackagesBase()
