/*
 * Holds a serializable request body of msisdn, identifier and part number, plus three nullable
 * strings.
 */
package work.space.superapp.data.remote.dto.vas.request

import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so callers must pass null explicitly.
 */
@Serializable
data class BoltonSubscribeRequest(
    val msisdn: String,
    val identifier: String,
    val partNumber: String,
    val isBolton: String?,
    val speedValue: String?,
    val offerId: String?
)
