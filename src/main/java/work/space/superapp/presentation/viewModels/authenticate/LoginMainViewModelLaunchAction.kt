package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginMainViewModelLaunchAction(private val viewModel: LoginMainViewModel) {

    suspend fun runLaunch() {
        // A fresh Main scope is created for each call. The collector cancels it after navigating,
        // and runLaunch returns without waiting.
        val job = CoroutineScope(Dispatchers.Main)
        job.launch {
            LoginMainViewModel.Companion.dataSourceOf(viewModel).getTitleState2()
                .collect(LoginMainViewModelNavigateCollector(viewModel, job))
        }
    }
}
