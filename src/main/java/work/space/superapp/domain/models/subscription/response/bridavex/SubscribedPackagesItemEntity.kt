/*
 * Abstract model of one subscribed package. It exposes offer identity, price, validity and expiry
 * values with their labels, plus nullable IncentiveDetail entries. Every member is nullable.
 */
package work.space.superapp.domain.models.subscription.response.bridavex

import shared.IncentiveDetails as IncentiveDetail

abstract class SubscribedPackagesItemEntity {

    abstract val offerId: String?

    abstract val offerName: String?

    abstract val service: String?

    abstract val price: String?

    abstract val priceUnit: String?
    abstract val validity: String?

    abstract val expiry: String?

    abstract val expiryLabel: String?

    abstract val validityLabel: String?

    abstract val incentiveDetails: List<IncentiveDetail?>?
    abstract val subscribable: String?

    abstract val reSubscribable: String?
    abstract val buyAgain: String?

    abstract val unsubscribable: String?
}
