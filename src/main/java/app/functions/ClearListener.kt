package app.functions

import app.timing2.FilterViewModel
import z0.Repository

suspend fun clearListener(repo: Repository, viewModel: FilterViewModel) {
    repo.hide()
    // If hide throws, onToggle never receives false.
    viewModel.onToggle?.invoke(false)
}
