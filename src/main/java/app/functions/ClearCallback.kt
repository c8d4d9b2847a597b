package app.functions

import app.timing2.FilterViewModel
import z0.Repository

suspend fun clearCallback(repo: Repository, viewModel: FilterViewModel) {
    repo.hide()
    // Runs only after hide; a null onToggle is skipped.
    viewModel.onToggle?.invoke(false)
}
