package app.billpay.ui

import app.recharge.SavedCardItemListResponse
import kotlinx.coroutines.CoroutineScope

/** Puts a freshly loaded, sorted saved-wallet list in place of the bills and re-sorts them (primary first). */
internal class UpdateOfferListLambda(
    private val owner: PaymentViewModel,
    private val list: List<SavedCardItemListResponse>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.billsState.value = list
        owner.sortBills()
    }
}
