/*
 * Serializable input field from the initial troubleshooting response, filling InputDataItem's
 * properties.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.initial

import base.InputDataItem
import kotlinx.serialization.Serializable

/**
 * key and label default to null and may be omitted; value has no default, so default decoding
 * requires it.
 */
@Serializable
data class InputDataTroubleShootResponse(
    override var key: String? = null,
    override var label: String? = null,
    override val value: String?
) : InputDataItem()
