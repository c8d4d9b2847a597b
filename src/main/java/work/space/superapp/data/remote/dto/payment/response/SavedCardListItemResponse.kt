/*
 * Serializable record of one saved payment card that fills in the domain SavedCardItemEntity by
 * overriding its properties.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.payment.response.SavedCardItemEntity

/**
 * Every field is a nullable String, isPrimary included; isPrimary is the only var, so it can
 * change after decoding.
 */
@Serializable
data class SavedCardListItemResponse(
    override val savedCardId: String?,
    override val brandName: String?,
    override var isPrimary: String?,
    override val cardId: String?,
    override val mask: String?,
    override val token: String?,
    override val transactionId: String?,
    override val cardBrand: String?
) : SavedCardItemEntity()
