package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class LoginMainViewModelLaunchAction(private val viewModel: LoginMainViewModel) {

    suspend fun runLaunch() {
        // A fresh Main scope, a child of the caller's job, is created for each call. The collector
        // cancels it after navigating, and runLaunch returns without waiting.
        val job = CoroutineScope(Dispatchers.Main + Job(coroutineContext[Job]))
        job.launch {
            LoginMainViewModel.Companion.dataSourceOf(viewModel).getTitleState2()
                .collect(LoginMainViewModelNavigateCollector(viewModel, job))
        }
    }
}
