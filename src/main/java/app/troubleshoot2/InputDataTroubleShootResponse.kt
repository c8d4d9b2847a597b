/*
 * Holds one troubleshooting input entry: an optional key and label, and a value that has no
 * default.
 */
package app.troubleshoot2

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = InputDataTroubleShootResponseSerializer::class)
data class InputDataTroubleShootResponse(

    val  key: String? = null,

    val label: String? = null,

    val value: String?

) : BaseDetailItem() {

    companion object
}
