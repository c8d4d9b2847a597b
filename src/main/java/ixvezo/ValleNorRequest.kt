/*
 * Serializable request of five required strings, with isSelf held as a String, not a Boolean.
 */
package ixvezo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.ixvezo.request.ValleNorRequest")
public data class ValleNorRequest(
    val owner: String,
    val identifier: String,
    val toRemove: String,
    val toAdd: String,
    val isSelf: String,
)
