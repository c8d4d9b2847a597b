/*
 * Holds one incentive entry as six nullable strings. IncentiveDetailsResponseSerializer calls the
 * checking constructor after decoding, and it rejects input that lacks any field.
 */
@file:OptIn(InternalSerializationApi::class)

package subscription.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class IncentiveDetailsResponse(
    val consumed: String?,
    val id: String?,
    val name: String?,
    val total: String?,
    val unit: String?,
    val isUnlimited: String?
) {

    /**
     * seen needs bits 0–5 all set (63). For example, without isUnlimited it is 31, which fails.
     */
    constructor(
        seen: Int,
        consumed: String?,
        id: String?,
        name: String?,
        total: String?,
        unit: String?,
        isUnlimited: String?
    ) : this(consumed, id, name, total, unit, isUnlimited) {
        // all six fields are required
        if (63 != (seen and 0x3f)) {
            throwMissingFieldException(seen, 63, IncentiveDetailsResponseSerializer.descriptor)
        }
    }
}
