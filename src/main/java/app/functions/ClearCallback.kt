package app.functions

import app.timing2.FilterViewModel
import androidx.compose.material3.SheetState

suspend fun clearCallback(repo: SheetState, viewModel: FilterViewModel) {
    repo.hide()
    // Runs only after hide; a null onToggle is skipped.
    viewModel.onToggle?.invoke(false)
}
