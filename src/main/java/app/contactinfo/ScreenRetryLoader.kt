package app.contactinfo

import kotlinx.coroutines.CoroutineScope

/** Collects the home events with a mode-1 screen load task bound to the given scope. */
class ScreenRetryLoader(private val owner: ContactDetailsViewModel, private val scope: CoroutineScope) {
    suspend fun load() {
        val host = owner.homeViewModel.value
        host.menuFlowRef.collect(ScreenLoadTask(owner, scope, 1))
    }
}
