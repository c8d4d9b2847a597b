/*
 * Passes false to the callback directly in the caller's coroutine.
 */
package work.space.superapp.presentation.widgets

internal object NotifyDismissed {
    suspend fun notifyDismissed(
        onContinueClick: (Boolean) -> Unit
    ) {
        onContinueClick(false) // Сворачиваем диалог
    }
}
