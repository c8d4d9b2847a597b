/*
 * Logs the "payments_card_save_case" analytics event every time it is invoked in a coroutine
 * scope.
 */
package app.recharge2

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class LogCardSaveEvent(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { AnalyticsTracker.logEvent("payments_card_save_case") }
}
