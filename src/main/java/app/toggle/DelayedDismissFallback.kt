package app.toggle

import app.home.AccountViewModel
import androidx.compose.material3.SheetState

class DelayedDismissFallback(
    private val controller: SheetState,
    private val holder: AccountViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // set the controller to off
        controller.hide()
        // Runs only after hide returns, and is skipped when onVisibilityChange is null.
        holder.onVisibilityChange?.invoke(false)
    }
}
