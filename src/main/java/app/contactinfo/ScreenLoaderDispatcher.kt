package app.contactinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Launches collection of the home events with the screen loader on a new main-dispatcher scope. */
class ScreenLoaderDispatcher(private val owner: ContactDetailsViewModel) {
    suspend fun dispatch() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val host = owner.homeViewModel.value
            host.menuFlowRef.collect(ScreenLoadTask(owner, scope, 0))
        }
    }
}
