/*
 * Holds transaction history filter values and copies each one unchanged into a
 * TransactionHistoryRequest.
 */
package work.space.superapp.domain.models.payment.request

import work.space.superapp.data.remote.dto.dashboard.request.TransactionHistoryRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class TransactionHistoryModel(
    val category: String,
    val paymentMethod: String,
    val msisdn: String,
    val transactionFor: String,
    val startDate: String,
    val endDate: String
): BaseRequestModel(){
    override fun toRequestModel(): TransactionHistoryRequest {
        // Named arguments keep each field matched to the right parameter whatever the request's
        // parameter order; dates and other values pass through as given.
        return TransactionHistoryRequest(
            category= this.category,
            paymentMethod= this.paymentMethod,
            msisdn= this.msisdn,
            transactionFor =  this.transactionFor,
            startDate = this.startDate,
            endDate =this.endDate
        )
    }
}
