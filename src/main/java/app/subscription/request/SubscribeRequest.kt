package app.subscription.request

import kotlinx.serialization.Serializable

/** The subscribe request `BillingViewModel.submitSubscriptionId` builds from the subscription id it is given. */
@Serializable
data class SubscribeRequest(val token: String)
