/*
 * Reports dismissal by passing false to the callback in a new coroutine.
 */
package work.space.superapp.presentation.widgets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object LaunchDismissCallback {
    /**
     * Does not suspend or wait for the callback.
     */
    suspend fun launchDismiss(
        scope: CoroutineScope,
        onContinueClick: (Boolean) -> Unit
    ) {
        scope.launch {
            onContinueClick(false) // Сворачиваем диалог
        }
    }
}
