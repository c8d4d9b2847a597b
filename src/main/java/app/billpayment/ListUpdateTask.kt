/*
 * Replaces the owner's userCards with the given items before calling loadCards, so that call runs
 * after the list is swapped.
 */
package app.billpayment

import app.recharge.SavedCardItemListResponse
import kotlinx.coroutines.flow.update

internal class ListUpdateTask(private val owner: BillPaymentViewModel, private val items: List<SavedCardItemListResponse>) {
    suspend fun run() { owner.userCards.update { items }; owner.loadCards() }
}
