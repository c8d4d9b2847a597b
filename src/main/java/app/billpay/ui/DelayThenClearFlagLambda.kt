/*
 * Waits one second, then sets the owner's card-list-empty flag to false.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

internal class DelayThenClearFlagLambda(private val owner: PaymentViewModel) {
    suspend operator fun invoke() {
        delay(1_000L); owner.isCardListEmptyState.value = false
    }
}
