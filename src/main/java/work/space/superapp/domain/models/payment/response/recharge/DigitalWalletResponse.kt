/*
 * Holds a digital wallet recharge receipt as serializable fields, every one a nullable string,
 * overriding the receipt properties that TransactionReceipt declares.
 */
package work.space.superapp.domain.models.payment.response.recharge

import kotlinx.serialization.Serializable
import model.TransactionReceipt

@Serializable
data class DigitalWalletResponse(
    override val transactionId: String?,
    override val date: String?,
    override val time: String?,
    override val amount: String?,
    override val productName: String?,
    override val totalAmount: String?,
    override val status: String?,
    override val paymentMode: String?,
    override val paymentWallet: String?
) : TransactionReceipt() {
    /**
     * An empty companion gives other code a target for extension functions called as
     * DigitalWalletResponse.someFunction().
     */
    companion object
}
