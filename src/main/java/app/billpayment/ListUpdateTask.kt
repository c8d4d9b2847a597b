package app.billpayment

import kotlinx.coroutines.flow.update

internal class ListUpdateTask(private val owner: BillPaymentViewModel, private val items: List<Any?>) {
    /**
     * The cards state already holds items by the time loadCards is called.
     */
    suspend operator fun run() { owner.cards.update { items }; owner.loadCards() }
}
