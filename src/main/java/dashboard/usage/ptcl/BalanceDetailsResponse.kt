/*
 * Holds the balance, expiry and expiry label for a usage balance as display strings that default
 * to "--". BalanceDetailsResponseSerializer builds it through the bitMask constructor, where bits
 * 1, 2 and 4 mark which of the three values were read.
 */
package dashboard.usage.ptcl

import base.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BalanceDetailsResponse(
    @SerialName(value = "balance")
    val balance: String = "--",
    @SerialName(value = "expiry")
    val expiry: String = "--",
    @SerialName(value = "expiryLabel")
    val expiryLabel: String = "--",
) : BaseModel() {

    // Fields whose bit is not set in bitMask fall back to "--"
    constructor(bitMask: Int, balance: String?, expiry: String?, expiryLabel: String?) : this(
        if ((bitMask and 1) == 0) "--" else balance!!,
        if ((bitMask and 2) == 0) "--" else expiry!!,
        if ((bitMask and 4) == 0) "--" else expiryLabel!!,
    )

    companion object
}
