package work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl

import kotlinx.serialization.Serializable
import o.TextFieldCursor_androidKt

/**
 * Fields missing from the serialized input decode as "--" instead of failing.
 */
@Serializable
data class BalanceDetailsResponse(
    override val balance: String = "--",
    override val expiry: String = "--",
    override val expiryLabel: String = "--",
    /** The bill's unit, which the first commit's balance card shows after the amount; absent, empty. */
    val unit: String = ""
) : TextFieldCursor_androidKt()
