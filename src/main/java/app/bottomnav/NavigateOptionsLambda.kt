/*
 * Fills a NavOptionsBuilder for navigate calls. Both modes set single top and restore saved state.
 * Mode 0 pops to the current destination's route, and skips the pop when there is no current
 * destination or route. Other modes pop to the graph's start destination and save the popped
 * state.
 */
package app.bottomnav

import androidx.navigation.NavHostController as ListHolder
import androidx.navigation.NavOptionsBuilder as ProfileStateSink

class NavigateOptionsLambda(
    private val navGraph: ListHolder,
    private val mode: Int,
) : Function1<ProfileStateSink, Unit> {
    override fun invoke(builder: ProfileStateSink) {
        when (mode) {
            0 -> {
                builder.launchSingleTop = true
                builder.restoreState = true
                navGraph.currentDestination?.route?.let {
                    // With inclusive left at false, the current destination stays on the back
                    // stack.
                    builder.popUpTo(it)
                }
            }
            else -> {
                builder.launchSingleTop = true
                builder.restoreState = true
                // popUpTo with a PopUpToBuilder: inclusive stays false, saveState is set.
                builder.popUpTo(navGraph.graph.startDestinationId) {
                    saveState = true
                }
            }
        }
    }
}
