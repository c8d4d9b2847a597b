/*
 * Holds one bill summary from a usage-history response, decoded from JSON by kotlinx.serialization
 * and exposed through the abstract members of BaseBillResponse. Totals for SMS, calls, offers,
 * data and used balance arrive as strings beside their display labels, so no number parsing
 * happens here.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.BaseBillResponse

/**
 * Every property accepts JSON null. The SerialName keys fix the wire names, so renaming a property
 * leaves decoding unchanged.
 */
@Serializable
data class BillResponse(
    @SerialName("smsTotalAmountLabel") override val smsTotalAmountLabel: String?,
    @SerialName("callTotalAmountLabel") override val callTotalAmountLabel: String?,
    @SerialName("offersTotalAmountLabel") override val offersTotalAmountLabel: String?,
    @SerialName("dataTotalAmount") override val dataTotalAmount: String?,
    @SerialName("offersTotalAmount") override val offersTotalAmount: String?,
    @SerialName("dataTotalAmountLabel") override val dataTotalAmountLabel: String?,
    @SerialName("balanceUsedLabel") override val balanceUsedLabel: String?,
    @SerialName("balanceUsedTax") override val balanceUsedTax: String?,
    @SerialName("smsTotalAmount") override val smsTotalAmount: String?,
    @SerialName("callTotalAmount") override val callTotalAmount: String?,
    @SerialName("balanceUsed") override val balanceUsed: String?,
    @SerialName("label") override val label: String?
): BaseBillResponse()
