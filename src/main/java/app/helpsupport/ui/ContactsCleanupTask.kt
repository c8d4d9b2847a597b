/*
 * Forces the lazily created bill payment view model's card list store to refresh.
 */
package app.helpsupport.ui

import app.billpayment.BillPaymentViewModel
import kotlin.Lazy

class ContactsCleanupTask(private val viewModelLazy: Lazy<BillPaymentViewModel>) {
    suspend fun run() {
        viewModelLazy.value.cardListStore.value.refresh()
    }
}
