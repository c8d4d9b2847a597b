/*
 * Serializable detail entry whose fields are all nullable and have no default values, so under
 * kotlinx.serialization's default settings every key must be present in the input even when its
 * value is null.
 */
package loyaltypoints

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryAndSavingDetailResponse(
    val saving: String?,
    val endDate: String?,
    val businessName: String?,
    val businessLogo: String?,
    val redeemTime: String?,
    val id: Int?,
    val title: String?,
    val redeemedOn: Int?,
    val status: String?,
    @SerialName("redeem_date")
    val redeemDate: String?,
    val images: ImagesListResponse?
) : BaseDetailItem()
