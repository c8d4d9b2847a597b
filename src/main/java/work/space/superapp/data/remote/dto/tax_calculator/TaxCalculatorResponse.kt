/*
 * Serializable response wrapping a nullable list of city tax items and a nullable loan amount,
 * both overriding superclass properties.
 */
package work.space.superapp.data.remote.dto.tax_calculator

import kotlinx.serialization.Serializable
import o.TextLinkScopetextRange1layoutResult1

@Serializable
data class TaxCalculatorResponse(
    override val regionWiseTax: List<TaxCalculatorItemResponse>?,
    override val loanAmount: String?
): TextLinkScopetextRange1layoutResult1()
