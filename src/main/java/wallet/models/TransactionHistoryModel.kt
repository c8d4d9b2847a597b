/*
 * Describes a transaction history query by category, paymentMethod, msisdn, transactionFor and
 * date range. It copies each field by name into a TransactionHistoryRequest.
 */
package wallet.models

import a4.MSISDNParam
import app.dashboard.request.TransactionHistoryRequest

data class TransactionHistoryModel(
    val category: String,
    val paymentMethod: String,
    val msisdn: String,
    val transactionFor: String,
    val startDate: String,
    val endDate: String,
) : MSISDNParam() {
    /**
     * Dates are passed as plain strings with no parsing or range check here, so their format is up
     * to the caller.
     */
    override fun toRequest(): Any {
        return TransactionHistoryRequest(
            category = category,
            paymentMethod = paymentMethod,
            msisdn = msisdn,
            transactionFor = transactionFor,
            startDate = startDate,
            endDate = endDate
        )
    }
}
