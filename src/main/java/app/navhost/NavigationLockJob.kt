package app.navhost

import kotlinx.coroutines.delay

/**
 * Suspends for one second; the lock it holds is read only by NavHostState.popBackStack.
 */
class NavigationLockJob(
    private val host: NavHostState
) {
    // Blocks further pops for one second after a pop.
    suspend fun run() {
        host.navigating = true
        delay(1000)
        host.navigating = false
    }
}
