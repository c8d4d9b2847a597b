/*
 * Holds one bill summary decoded by kotlinx.serialization, pairing each total amount with its
 * display label, all as nullable strings.
 */
package app.dto.usage_history

import kotlinx.serialization.Serializable

/**
 * Property names double as JSON keys, so renaming one changes decoding.
 */
@Serializable
data class BillResponse(
    val smsTotalAmountLabel: String?,
    val callTotalAmountLabel: String?,
    val offersTotalAmountLabel: String?,
    val dataTotalAmount: String?,
    val offersTotalAmount: String?,
    val dataTotalAmountLabel: String?,
    val balanceUsedLabel: String?,
    val balanceUsedTax: String?,
    val smsTotalAmount: String?,
    val callTotalAmount: String?,
    val balanceUsed: String?,
    val label: String?
)
