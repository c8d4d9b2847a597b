package model

import work.space.superapp.data.remote.dto.tax_certificate.response.MonthListFilterResponse
import work.space.superapp.data.remote.dto.tax_certificate.response.MonthsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DalmeRaFiltersResponse: the fields it overrides. */
abstract class TaxCertificateFilters : BaseEntity() {
    abstract val years: String?
    abstract val fiscalYears: String?
    abstract val identifier: String?
    abstract val months: List<MonthsResponse>?
    abstract val monthsListFinal: List<MonthListFilterResponse>?
}
