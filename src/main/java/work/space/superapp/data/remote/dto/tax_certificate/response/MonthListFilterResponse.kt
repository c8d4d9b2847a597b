/*
 * Serializable response with an optional years string and an optional list of MonthsResponse, both
 * overriding properties declared by isNullOrEmpty.
 */
package work.space.superapp.data.remote.dto.tax_certificate.response

import kotlinx.serialization.Serializable
import o.isNullOrEmpty

@Serializable
data class MonthListFilterResponse(
    override val years: String?,
    override val months: List<MonthsResponse>?,
) : isNullOrEmpty()
