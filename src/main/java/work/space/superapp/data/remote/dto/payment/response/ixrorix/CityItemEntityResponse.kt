/*
 * Serializable city entry whose nullable area name and selected value override members declared by
 * setDensity.
 */
package work.space.superapp.data.remote.dto.payment.response.ixrorix

import kotlinx.serialization.Serializable
import o.setDensity

@Serializable
internal data class CityItemEntityResponse(
    override val areaName: String?,
    override val selectedValue: String?
) : setDensity()
