/*
 * Suspends the caller for 15000 ms, the same window the timeout checks use.
 */
package work.space.superapp.presentation.viewModels.settings

import kotlinx.coroutines.delay

internal class SettingsViewModelNotificationDelay() {
    suspend fun await() {
        delay(15000L)
    }
}
