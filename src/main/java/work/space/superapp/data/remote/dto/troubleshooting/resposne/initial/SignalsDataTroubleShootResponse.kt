/*
 * Serializable response that overrides the superclass's key and label as nullable properties
 * defaulting to null, so missing fields still decode.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.initial

import kotlinx.serialization.Serializable
import o.forceNextSnapshot

@Serializable
data class SignalsDataTroubleShootResponse(
    override var key: String? = null,
    override var label: String? = null
) : forceNextSnapshot()
