package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TaxCalculatorItemResponse: the fields it overrides. */
abstract class invokenOccac : BaseEntity() {
    abstract val cityName: String?
    abstract val wht: String?
    abstract val ait: String?
}
