/*
 * Serializable bolton subscription payload whose last three fields are nullable but have no
 * defaults, so every caller must pass them, possibly as null.
 */
package app.vas.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.vas.request.BoltonSubscribeRequest")
data class BoltonSubscribeRequest(
    val msisdn: String,
    val identifier: String,
    val partNumber: String,
    val isBolton: String?,
    val speedValue: String?,
    val offerId: String?
) {
    companion object
}
