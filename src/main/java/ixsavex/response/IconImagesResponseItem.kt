/*
 * Serializable BaseDetailItem with nullable label, value and key; the generated serializer goes
 * through the primary constructor, not the swatch one.
 */
package ixsavex.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class IconImagesResponseItem(
    val label : String?,
    val value : String?,
    val key: String?,
) : BaseDetailItem() {
    // Swatch item for the given value.
    constructor(value: String?) : this("Swatch", value, "swatch_image")
}
