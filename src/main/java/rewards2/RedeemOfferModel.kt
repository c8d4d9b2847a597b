/*
 * Maps a deal redemption, with its points figures kept as strings, into a RedeemPointsRequest
 * payload.
 */
package rewards2

import loyaltypoints.RedeemPointsRequest

import requests.BaseRequestModel

data class RedeemOfferModel(
    val dealId: String?,
    val sessionId: String?,
    val msisdn: String?,
    val operator: String?,
    val bundlePoints: String?,
    val bundleName: String?,
    val availablePoints: String?,
) : BaseRequestModel(3) {
    override fun toPayload(): Any {
        // Positional arguments must follow the parameter order of RedeemPointsRequest; nulls are
        // passed through unchecked.
        return RedeemPointsRequest(
            dealId, sessionId, msisdn, operator, bundlePoints, bundleName, availablePoints
        )
    }
}
