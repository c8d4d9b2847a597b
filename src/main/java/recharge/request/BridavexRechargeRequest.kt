/*
 * Carries a subscriber number and a scratch card number, both required, through its custom
 * serializer.
 */
package recharge.request

import kotlinx.serialization.Serializable

@Serializable(with = BridavexRechargeRequestSerializer::class)
data class BridavexRechargeRequest(
    val subscriberMsisdn: String,

    val scratchCardNumber: String,
)
