/*
 * Decodes one serialized record with kotlinx.serialization and exposes its values through the
 * properties it overrides from SavingDetailBase.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import base.SavingDetailBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each JSON key matches its property name except redeemDate, which is read from redeem_date. Every
 * value may be null, but none has a default, so default Json settings still require each key to be
 * present.
 */
@Serializable
data class HistoryAndSavingDetailResponse(
    override val saving: String?,
    override val endDate: String?,
    override val businessName: String?,
    override val businessLogo: String?,
    override val redeemTime: String?,
    override val id: Int?,
    override val title: String?,
    override val redeemedOn: Int?,
    override val status: String?,
    @SerialName("redeem_date")
    override val redeemDate: String?,
    override val images: ImagesListResponse?,
) : SavingDetailBase()
