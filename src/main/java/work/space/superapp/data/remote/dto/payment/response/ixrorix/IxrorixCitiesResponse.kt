/*
 * Serializable wrapper whose nullable areaDetails list of CityItemEntityResponse entries overrides
 * the member declared by setFontFamilyResolver.
 */
package work.space.superapp.data.remote.dto.payment.response.ixrorix

import kotlinx.serialization.Serializable
import o.setFontFamilyResolver

@Serializable
internal data class IxrorixCitiesResponse(
    override val areaDetails: List<CityItemEntityResponse>?
) : setFontFamilyResolver()
