package app.functions

import app.timing2.FilterViewModel
import app.timing2.UpdateProfileLambda
import yp.CoroutineLauncher
import androidx.compose.material3.SheetState

suspend fun clearAndLaunch(repo: SheetState, viewModel: FilterViewModel) {
    repo.hide()
    viewModel.onToggle?.invoke(false)
    // The update is launched only after hide and the toggle callback have completed.
    CoroutineLauncher.launch(null) { UpdateProfileLambda(viewModel)() }
}
