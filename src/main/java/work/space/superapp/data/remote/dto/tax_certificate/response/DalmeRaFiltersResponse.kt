/*
 * Holds tax-certificate filter data decoded with kotlinx.serialization, exposed to callers through
 * the TaxCertificateFilters members it overrides.
 */
package work.space.superapp.data.remote.dto.tax_certificate.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.TaxCertificateFilters

/**
 * Each of the five fields is nullable, so an explicit JSON null in any of them decodes without
 * error.
 */
@Serializable
data class DalmeRaFiltersResponse(
    override val years: String?,
    override val fiscalYears: String?,
    override val identifier: String?,
    override val months: List<MonthsResponse>?,
    // Serialized under the key "list".
    @SerialName("list")
    override val monthsListFinal: List<MonthListFilterResponse>?,
): TaxCertificateFilters()
