/*
 * Holds four required strings and copies each one unchanged into a VasSubscribeRequest through
 * toRequest.
 */
package app.subscribe.model

import base.HeadersBuilder
import app.vas.dto.VasSubscribeRequest

data class VasSubscribeModel(
    val vasId: String,
    val ecareNameUr: String,
    val ecareNameEn: String,
    val identifier: String
) : HeadersBuilder(3)
{
    /**
     * Fields map one to one by name, so a field added here needs a matching request parameter.
     */
    override fun toRequest(): VasSubscribeRequest = VasSubscribeRequest(
        vasId = vasId,
        ecareNameUr = ecareNameUr,
        ecareNameEn = ecareNameEn,
        identifier = identifier
    )
}
