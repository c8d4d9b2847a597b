/*
 * Calls release on sessionStore's value cast to HomeViewModel; any other type throws
 * ClassCastException.
 */
package app.billpayment

import app.tab.HomeViewModel

class ReleaseLazyServiceCoroutine(private val viewModel: BillPaymentViewModel) {
    suspend fun run() {
        (viewModel.sessionStore.value as HomeViewModel).release()
    }
}
