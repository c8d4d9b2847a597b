/*
 * Holds one subscribed package decoded from a remote response with kotlinx.serialization, and
 * overrides SubscribedPackagesItemEntity's properties so code using that domain type can take it
 * without mapping.
 */
package work.space.superapp.data.remote.dto.subscription.response.bridavex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.subscription.response.ptcl.IncentiveDetailsResponse
import work.space.superapp.domain.models.subscription.response.bridavex.SubscribedPackagesItemEntity

/**
 * Each field reads the JSON key of its own name, except reSubscribable, which reads
 * re_subscribable; the incentive list and its elements may both be null.
 */
@Serializable
data class SubscribedPackagesItemResponse(
    override val expiry: String?,
    override val expiryLabel: String?,
    override val offerName: String?,
    override val price: String?,
    override val priceUnit: String?,
    override val subscribable: String?,
    override val unsubscribable: String?,
    override val validity: String?,
    override val validityLabel: String?,
    override val offerId: String?,
    override val incentiveDetails: List<IncentiveDetailsResponse?>?,
    @SerialName("re_subscribable")
    override val reSubscribable: String?,
    override val buyAgain: String?,
    override val service: String?
    ) : SubscribedPackagesItemEntity()
