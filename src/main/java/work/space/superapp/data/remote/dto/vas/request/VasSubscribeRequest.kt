/*
 * Serializable payload holding vasId, both ecareName fields and an identifier; kotlinx
 * serialization requires all four as non-null strings.
 */
package work.space.superapp.data.remote.dto.vas.request

import kotlinx.serialization.Serializable

@Serializable
data class VasSubscribeRequest(
    val vasId: String,
    val ecareNameUr: String,
    val ecareNameEn: String,
    val identifier: String
)
