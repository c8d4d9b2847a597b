package app.toggle

import app.home.AccountViewModel
import controls.Repository

class DelayedDismissFallback(
    private val controller: Repository,
    private val holder: AccountViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // set the controller to off
        controller.hide()
        // Runs only after hide returns, and is skipped when onVisibilityChange is null.
        holder.onVisibilityChange?.invoke(false)
    }
}
