package o

import work.space.superapp.data.remote.dto.tax_certificate.response.MonthsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of MonthListFilterResponse: the fields it overrides. */
abstract class isNullOrEmpty : BaseEntity() {
    abstract val years: String?
    abstract val months: List<MonthsResponse>?
}
