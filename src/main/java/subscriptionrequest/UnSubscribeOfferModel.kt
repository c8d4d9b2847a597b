package subscriptionrequest

import base.HeadersBuilder

/**
 * The unsubscribe request of UnsubscribeOfferLambda: the subscribed offer's id as apId.
 */
data class UnSubscribeOfferModel(val apId: String) : HeadersBuilder() {
    override fun build(): Any = UnSubscribeOfferRequest(apId)
}
