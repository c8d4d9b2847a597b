/*
 * Waits 300 ms, then moves the bottom navigation to the stored destination.
 */
package work.space.superapp.presentation.routes

import kotlinx.coroutines.delay

import app.bottomnav.NavDestination

import work.space.superapp.presentation.common.Tools

class BottomNavMover(private val bottomItems: NavDestination) {
    suspend fun run() {
        delay(300)
        // The ?. call skips the move when no callback is set.
        Tools.moveToIndexBottomNav?.invoke(bottomItems)
    }
}
