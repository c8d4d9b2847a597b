package work.space.superapp.data.remote.dto.dashboard.response.usage.common

import kotlinx.serialization.Serializable
import model.BalanceDetailsEntity

/**
 * Empty-string defaults let responses that omit these fields still decode.
 */
@Serializable
data class BalanceDetailsEntityResponse(
    override val balance: String = "",
    override val expiry: String = "",
    override val expiryLabel: String = "",
    /** The balance's unit, which the first commit's balance card shows after the amount; absent, empty. */
    val unit: String = ""
) : BalanceDetailsEntity()
