/*
 * Holds the fields of a card status change and copies each one unchanged into a
 * ChangeCardStatusRequest by name. cardType falls back to "jazzcash" when the caller omits it.
 */
package wallet.models

import a4.MSISDNParam
import app.payment.ChangeCardStatusRequest

data class ChangeCardStatusModel(
    val cardId: String,
    val isPrimary: String,
    val cardType: String = "jazzcash",
    val walletMsisdn : String
) : MSISDNParam() {
    override fun toRequest(): Any {
        return ChangeCardStatusRequest(
            cardId = cardId,
            isPrimary = isPrimary,
            cardType = cardType,
            walletMsisdn = walletMsisdn
        )
    }
}
