/*
 * Serializable holder for one icon image entry, made of a label, a value and a key, each of which
 * may be null.
 */
package work.space.superapp.data.remote.dto.ixsavex.dto

import kotlinx.serialization.Serializable

@Serializable
data class IconImagesResponseTransfer(
    val label: String?,
    val value: String?,
    val key: String?
)
