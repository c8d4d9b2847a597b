/*
 * Reports a login event through both the Facebook and TikTok calls in TecAnalytics.
 */
package work.space.superapp.presentation.common

import kotlinx.coroutines.CoroutineScope

class LogLoginEvents() {
    suspend fun runLoginEvents(scope: CoroutineScope) {
        TecAnalytics.logEventsToFacebook("login")
        TecAnalytics.eventsTikTok("login")
    }
}
