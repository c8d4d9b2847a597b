package common

import work.space.superapp.data.remote.dto.payment.response.TransactionHistoryItemResponse

/** Domain side of TransactionHistoryItemResponse: the fields it overrides. */
interface TransactionHistoryInterface {
    val transactionType: String?
    val refNo: String?
    val msisdn: String?
    val cardType: String?
    val cardNo: String?
    val amount: String?
    val date: String?
    val packageName: String?
    val balanceType: String?
    val category: String?
    val transactionMode: String?
    val offerId: String?
    val time: String?
    val attributesList: List<TransactionHistoryItemResponse?>?
    val sortId: String?
    val dmoMainOfferPrice: String?
    val productType: String?
    val txnStatus: String?
    val txnStatusLabel: String?
}
