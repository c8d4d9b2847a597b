/*
 * Serializable item of label, value and key strings, each nullable, that fill the IconImageFields
 * properties.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import base.IconImageFields

@Serializable
data class IconImagesResponseItem(
    override val label: String?,
    override val value: String?,
    override val key: String?
): IconImageFields()
