/*
 * Suspends the calling coroutine for fifteen seconds without blocking its thread.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

suspend fun DashboardPaymentViewModel.delayThreat() {
    delay(1000 * 15)
}
