/*
 * Serializable request body of five required strings; none has a default, so every field must be
 * present when decoded.
 */
package work.space.superapp.data.remote.dto.ixvezo.request

import kotlinx.serialization.Serializable

@Serializable
data class ValleNorRequest(
    val owner: String,
    val identifier: String,
    val toRemove : String,
    val toAdd : String,
    val isSelf : String
)
