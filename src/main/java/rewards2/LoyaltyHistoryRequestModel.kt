/*
 * Turns a loyalty history query of date range, session, msisdn and operator into a
 * LoyaltyHistoryRequest payload.
 */
package rewards2

import loyaltypoints.LoyaltyHistoryRequest

import requests.BaseRequestModel

data class LoyaltyHistoryRequestModel(
    val startDate: String?,
    val endDate: String?,
    val sessionId: String?,
    val msisdn: String?,
    val operator: String?
) : BaseRequestModel(3) {
    override fun toPayload(): Any {
        // Arguments are positional, so their order must match LoyaltyHistoryRequest.
        return LoyaltyHistoryRequest(
            startDate,
            endDate,
            sessionId,
            msisdn,
            operator
        )
    }
}
