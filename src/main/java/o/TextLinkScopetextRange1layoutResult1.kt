package o

import work.space.superapp.data.remote.dto.tax_calculator.TaxCalculatorItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TaxCalculatorResponse: the fields it overrides. */
abstract class TextLinkScopetextRange1layoutResult1 : BaseEntity() {
    abstract val regionWiseTax: List<TaxCalculatorItemResponse>?
    abstract val loanAmount: String?
}
