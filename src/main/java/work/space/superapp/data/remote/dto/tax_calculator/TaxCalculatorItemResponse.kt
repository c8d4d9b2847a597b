/*
 * Serializable city entry holding wht and ait as nullable strings that override the superclass's
 * properties.
 */
package work.space.superapp.data.remote.dto.tax_calculator

import kotlinx.serialization.Serializable
import o.invokenOccac

@Serializable
data class TaxCalculatorItemResponse(
    override val cityName: String?,
    override val wht: String?,
    override val ait: String?
): invokenOccac()
