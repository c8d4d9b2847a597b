package app.contactinfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/** Launches collection of the home events with the screen loader on a main-dispatcher scope that ends with the view model. */
class ScreenLoaderDispatcher(private val owner: ContactDetailsViewModel) {
    suspend fun dispatch() {
        val scope = CoroutineScope(Job(owner.viewModelScope.coroutineContext.job) + Dispatchers.Main)
        scope.launch {
            val host = owner.homeViewModel.value
            host.menuFlowRef.collect(ScreenLoadTask(owner, scope, 0))
        }
    }
}
