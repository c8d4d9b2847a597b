/*
 * Carries a subscription response of usage tabs, package details, VAS offers and boltons,
 * overriding the properties of SubscriptionResponse.
 */
package work.space.superapp.data.remote.dto.subscription.response.ptcl

import base.SubscriptionResponse
import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.UsageTabsResponse

/**
 * All four fields and every list element may be null, so consumers must handle missing data.
 */
@Serializable
data class SubscriptionResponsePtcl(
    override val usageDetails: List<UsageTabsResponse?>?,

    override val packageDetails: PackageDetailsResponse?,

    override val vasOffers: List<OfferInnerResponseItem?>?,
    override val boltons: List<OfferInnerResponseItem?>?
) : SubscriptionResponse()
