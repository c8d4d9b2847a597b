/*
 * Holds nine nullable string fields of a wallet transaction response and gives them value
 * behaviour by hand, since the class is not a data class: equals, hashCode and toString each cover
 * all nine fields in declaration order. The secondary constructor is what
 * DigitalWalletResponseSerializer calls. It passes a bitmask of the keys it read, and construction
 * fails unless all nine bits are set.
 */
package app.recharge

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DigitalWalletResponseSerializer::class)
class DigitalWalletResponse (
    val transactionId: String?,
    val date: String?,
    val time: String?,
    val amount: String?,
    val productName: String?,
    val totalAmount: String?,
    val status: String?,
    val paymentMode: String?,
    val paymentWallet: String?
) {

    // Used by the serializer; every field must have been read.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        transactionId: String?,
        date: String?,
        time: String?,
        amount: String?,
        productName: String?,
        totalAmount: String?,
        status: String?,
        paymentMode: String?,
        paymentWallet: String?
    ) : this(transactionId, date, time, amount, productName, totalAmount, status, paymentMode, paymentWallet) {
        // 511 sets bits 0 to 8, one per field in descriptor order. If paymentWallet was never
        // read, seen is 255, and 255 and 511 gives 255, so the exception is thrown. A field read
        // as null still sets its bit.
        if (511 != (seen and 511)) {
            throwMissingFieldException(seen, 511, DigitalWalletResponseSerializer.descriptor)
        }
    }

    override fun toString(): String {
        return "DigitalWalletResponse(transactionId=$transactionId, date=$date, time=$time, amount=$amount, productName=$productName, totalAmount=$totalAmount, status=$status, paymentMode=$paymentMode, paymentWallet=$paymentWallet)"
    }

    /**
     * Keep this in step with equals: any field compared there must be folded in here, with null
     * hashing as 0.
     */
    override fun hashCode(): Int {
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (paymentMode?.hashCode() ?: 0)
        result = 31 * result + (paymentWallet?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DigitalWalletResponse) return false

        if (transactionId != other.transactionId) return false
        if (date != other.date) return false
        if (time != other.time) return false
        if (amount != other.amount) return false
        if (productName != other.productName) return false
        if (totalAmount != other.totalAmount) return false
        if (status != other.status) return false
        if (paymentMode != other.paymentMode) return false
        if (paymentWallet != other.paymentWallet) return false

        return true
    }
}
