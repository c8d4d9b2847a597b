/*
 * Holds bolton subscription inputs and copies each one unchanged into a BoltonSubscribeRequest
 * through toRequest, passing the three nullable fields on as they are.
 */
package app.subscribe.model

import base.HeadersBuilder
import app.vas.dto.BoltonSubscribeRequest

data class BoltonSubscribeModel(
    val msisdn: String,
    val identifier: String,
    val partNumber: String,
    val isBolton: String?,
    val speedValue: String?,
    val offerId: String?
) : HeadersBuilder(3)
{
    override fun toRequest(): BoltonSubscribeRequest = BoltonSubscribeRequest(
        msisdn = msisdn,
        identifier = identifier,
        partNumber = partNumber,
        isBolton = isBolton,
        speedValue = speedValue,
        offerId = offerId
    )
}
