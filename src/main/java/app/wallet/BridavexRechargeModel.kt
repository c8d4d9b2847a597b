/*
 * Carries a subscriber MSISDN and a scratch card number; build, overriding HeadersBuilder, copies
 * both unchanged into a BridavexRechargeRequest.
 */
package app.wallet

import base.HeadersBuilder
import recharge.request.BridavexRechargeRequest

data class BridavexRechargeModel(
    val subscriberMsisdn: String,
    val scratchCardNumber: String
) : HeadersBuilder() {
    override fun build(): Any {
        return BridavexRechargeRequest(
            subscriberMsisdn = subscriberMsisdn,
            scratchCardNumber = scratchCardNumber
        )
    }
}
