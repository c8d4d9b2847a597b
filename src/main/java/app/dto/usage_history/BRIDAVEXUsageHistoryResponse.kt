/*
 * Bundles five usage sections, each nullable; with no defaults, decoding still expects each key,
 * even when its value is null.
 */
package app.dto.usage_history

import kotlinx.serialization.Serializable

@Serializable
public data class BRIDAVEXUsageHistoryResponse(
    public val offers: OffersResponse?,
    public val sms: OffersResponse?,
    public val data: OffersResponse?,
    public val calls: TotalCallsResponse?,
    public val all: BillResponse?,
) {
    public companion object
}
