/*
 * Collects what is needed to delete a saved card and copies each field by name into a
 * DeleteSavedCardsRequest.
 */
package wallet.models

import a4.MSISDNParam
import app.payment.DeleteSavedCardsRequest

/**
 * cardType and walletType both default to "jazzcash", so callers need only supply savedCardId,
 * walletMsisdn and tokenNumber.
 */
data class DeleteSavedCardModel(
    val savedCardId: String,
    val cardType: String = "jazzcash",
    val walletMsisdn: String,
    val walletType: String = "jazzcash",
    val tokenNumber: String
) : MSISDNParam() {
    override fun toRequest(): Any {
        return DeleteSavedCardsRequest(
            savedCardId = savedCardId,
            cardType = cardType,
            walletMsisdn = walletMsisdn,
            walletType = walletType,
            tokenNumber = tokenNumber
        )
    }
}
