/*
 * Holds a number and a date range for the transaction history graph and converts them into a
 * TransactionHistoryGraphRequest.
 */
package wallet.models

import a4.MSISDNParam
import app.payment.TransactionHistoryGraphRequest

data class TransactionHistoryGraphModel(
    val msisdn: String,
    val startDate: String,
    val endDate: String
) : MSISDNParam() {
    override fun toRequest(): Any {
        // The msisdn is sent in the request's category parameter, while both dates pass through as
        // given.
        return TransactionHistoryGraphRequest(
            category = msisdn,
            startDate = startDate,
            endDate = endDate
        )
    }
}
