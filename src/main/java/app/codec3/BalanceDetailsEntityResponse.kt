/*
 * Holds the three strings of a balance response; BalanceDetailsSerializer builds it with a bit
 * mask of the elements it read, and equality, hashing and text output use all three fields.
 */
package app.codec3

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable(with = BalanceDetailsSerializer::class)
class BalanceDetailsEntityResponse(
    i: Int, balance: String?, expiry: String?, expiryLabel: String?
) : BaseResponse() {
    val balance: String
    val expiry: String
    val expiryLabel: String

    init {
        // Elements missing from the input fall back to an empty string
        this.balance = if ((i and 1) == 0) "" else balance!!
        this.expiry = if ((i and 2) == 0) "" else expiry!!
        this.expiryLabel = if ((i and 4) == 0) "" else expiryLabel!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceDetailsEntityResponse) return false
        if (balance != other.balance) return false
        if (expiry != other.expiry) return false
        if (expiryLabel != other.expiryLabel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = result * 31 + expiry.hashCode()
        return result * 31 + expiryLabel.hashCode()
    }

    override fun toString(): String =
        "BalanceDetailsEntityResponse(balance=$balance, expiry=$expiry, expiryLabel=$expiryLabel)"

    companion object {}
}
