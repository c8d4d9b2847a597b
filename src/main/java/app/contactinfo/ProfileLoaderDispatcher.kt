package app.contactinfo

import app.dashboard.SuspendDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Launches collection of the home events with the profile loader on a new main-dispatcher scope. */
class ProfileLoaderDispatcher(private val owner: ProfileUpdateViewModel) {
    suspend fun dispatch() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val host = owner.simRepository.value
            host.menuFlowRef.collect(SuspendDispatcher(10, owner, scope))
        }
    }
}
