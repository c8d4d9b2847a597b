/*
 * Hides the owner's error after 2.5 seconds, unless the coroutine is cancelled before then.
 */
package app.billpayment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class FlagResetTask(private val owner: BillPaymentViewModel) {
    suspend fun run() { delay(2500); owner.isErrorVisible.update { false } }
}
