package work.space.superapp.data.remote.dto.tax_certificate.response

import kotlinx.serialization.Serializable
import model.IdentifierValueItem

/**
 * Element type of DalmeRaFiltersResponse.months; identifier and value may both be null.
 */
@Serializable
data class MonthsResponse(
    override val identifier: String?,
    override val value: String?,
) : IdentifierValueItem()
