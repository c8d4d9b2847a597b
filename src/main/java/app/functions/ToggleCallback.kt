package app.functions

import androidx.compose.material3.SheetState

suspend fun toggleCallback(repo: SheetState, callback: (Boolean) -> Unit) {
    // If hide throws, the callback is never invoked with false.
    repo.hide()
    callback(false)
}
