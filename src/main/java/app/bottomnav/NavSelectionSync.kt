package app.bottomnav

import app.toggle.ActionHandler
import eo.CoroutineBuilders
import eo.CoroutineScopeFactory
import jo.Flow
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavDestination
import androidx.navigation.NavController

internal class NavSelectionSync(private val owner: CurvedBottomNavigation) {
    /**
     * Each item whose route equals the destination, or one of its parents, schedules a selection
     * of its index.
     */
    fun syncSelection(navControllers: NavController, destination: NavDestination) {
        val size = owner.menuItems.size
        for (j in 0 until size) {
            val model = owner.menuItems[j]
            // An item matches when its route is the current destination or one of its parents
            val match = generateSequence(navControllers.currentDestination) { it.parent }.any { it.route == model.navigationRouteLink }
            if (match) {
                // Switching to a different item while an animation runs cancels that animation
                // first.
                if (owner.selectedIndex != j && owner.isAnimating) {
                    owner.animatorSet.cancel()
                    owner.isAnimating = false
                }

                // ActionHandler receives the index j and runs when the launched job completes.
                // The launched job is the 50 ms wait of NavDelay50Task.
                val wait: suspend CoroutineScope.() -> Unit = { NavDelay50Task().run() }
                CoroutineBuilders.launch(CoroutineScopeFactory.create(Flow.dispatcher), null, wait).invokeOnCompletion(ActionHandler(j, 1, owner))
            }
        }
    }
}
