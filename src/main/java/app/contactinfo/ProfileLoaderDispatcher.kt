package app.contactinfo

import androidx.lifecycle.viewModelScope
import app.dashboard.SuspendDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/** Launches collection of the home events with the profile loader on a main-dispatcher scope that ends with the view model. */
class ProfileLoaderDispatcher(private val owner: ProfileUpdateViewModel) {
    suspend fun dispatch() {
        val scope = CoroutineScope(Job(owner.viewModelScope.coroutineContext.job) + Dispatchers.Main)
        scope.launch {
            val host = owner.simRepository.value
            host.menuFlowRef.collect(SuspendDispatcher(10, owner, scope))
        }
    }
}
