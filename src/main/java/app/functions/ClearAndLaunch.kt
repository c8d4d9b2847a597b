package app.functions

import app.timing2.FilterViewModel
import app.timing2.UpdateProfileLambda
import yp.CoroutineLauncher
import z0.Repository

suspend fun clearAndLaunch(repo: Repository, viewModel: FilterViewModel) {
    repo.hide()
    viewModel.onToggle?.invoke(false)
    // The update is launched only after hide and the toggle callback have completed.
    CoroutineLauncher.launch(null) { UpdateProfileLambda(viewModel)() }
}
