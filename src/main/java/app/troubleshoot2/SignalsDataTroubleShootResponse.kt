/*
 * Holds one troubleshooting signal as a mutable key and label, both null by default.
 */
package app.troubleshoot2

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = SignalsDataTroubleShootResponseSerializer::class)
data class SignalsDataTroubleShootResponse(

    var key: String? = null,

    var label: String? = null

) : BaseDetailItem() {

    companion object
}
