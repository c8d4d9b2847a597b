package app.functions

import app.timing2.FilterViewModel
import androidx.compose.material3.SheetState

suspend fun clearListener(repo: SheetState, viewModel: FilterViewModel) {
    repo.hide()
    // If hide throws, onToggle never receives false.
    viewModel.onToggle?.invoke(false)
}
