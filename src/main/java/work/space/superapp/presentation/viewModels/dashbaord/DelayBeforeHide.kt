/*
 * Suspends for 15 seconds, the wait before the idle loader check.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

suspend fun delayBeforeHide() {
    delay(15000)
}
