/*
 * Serializable request body that pairs a subscriber MSISDN with a scratch card number.
 */
package work.space.superapp.data.remote.dto.payment.recharge.request

import kotlinx.serialization.Serializable

@Serializable
data class BridavexRechargeRequest(
    val subscriberMsisdn: String,
    val scratchCardNumber: String,
)
