/*
 * Runs a countdown that lowers countdownSeconds by one each second, starting from count.
 */
package app.billpayment

import kotlinx.coroutines.delay

internal class CountdownTask(private val owner: BillPaymentViewModel, private val count: Int) {
    /**
     * The card is valid and CVV loading is off only during the loop; count 3 waits about three
     * seconds, and count ≤ 0 flips them back at once.
     */
    suspend fun run() { owner.countdownSeconds.value = count; owner.isCardValid.value = true; owner.isCvvLoading.value = false; while (owner.countdownSeconds.value > 0) { delay(1000); owner.countdownSeconds.value = owner.countdownSeconds.value - 1 }; owner.isCvvLoading.value = true; owner.isCardValid.value = false }
}
