/*
 * Wraps a Compose navigation controller in a state flow and sends pops, navigations and
 * saved-state reads and writes through it. Pops take a lock: claimNavigation sets navigating, and
 * a NavigationLockJob on the IO dispatcher clears it about a second later, so any pop in that
 * window is dropped. Navigation skips a route that is already shown and reports failures to
 * AnalyticsTracker instead of throwing. Until Content stores a controller, pops and navigations
 * reach no controller and getSavedValue returns null.
 */
package app.navhost

import app.analytics4.AnalyticsTracker
import app.analytics4.SessionClock
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NavHostState(val context: Context) {
    val hostState = MutableStateFlow<NavHostController?>(null)
    /**
     * Checked and set under the monitor in claimNavigation but cleared from an IO coroutine in
     * NavigationLockJob, so writes must be visible across threads.
     */
    @Volatile
    var navigating = false

    /**
     * Test-and-set: only the caller that flips navigating from false to true gets true, and a
     * second concurrent pop gets false.
     */
    private fun claimNavigation(): Boolean = synchronized(this) {
        if (navigating) false else { navigating = true; true }
    }

    @Composable
    fun Content() {
        hostState.update { rememberNavController() }
    }

    /**
     * Reads the current entry's SavedStateHandle, the handle setArguments fills on the entry
     * below, so values set before a pop are readable here after it.
     */
    fun getSavedValue(key: String): Any? {
        val entry = hostState.value?.currentBackStackEntry ?: return null
        return entry.savedStateHandle.getLiveData<Any>(key).value
    }

    /**
     * The whole pop is skipped while navigating is set, but refreshCurrentEntry still runs at the
     * end.
     */
    fun popBackStack(route: String?, inclusive: Boolean) {
        if (claimNavigation()) {
            SessionClock.value = 0
            val state = hostState
            try {
                // The routed pop returns a Boolean, so a route that is not on the stack gives
                // false and does not reach the plain-pop fallback below.
                val popped = if (route != null) {
                    state.value?.popBackStack(route, inclusive)
                } else {
                    null
                }
                // Without a route, or without a controller, fall back to the plain pop.
                if (popped == null) {
                    state.value?.popBackStack()
                }
            } catch (e: Exception) {
                e.toString()
                AnalyticsTracker.trackError("parentHost_", "popUp")
            }
            // Runs even when the pop threw, so the lock taken by claimNavigation is released about
            // 1000 ms later.
            CoroutineScope(Dispatchers.IO).launch {
                NavigationLockJob(this@NavHostState).run()
            }
        }
        refreshCurrentEntry()
    }

    fun refreshCurrentEntry() {
        hostState.value?.currentBackStackEntry
    }

    fun listRoutes() {
        val controller = hostState.value
        if (controller != null) {
            for (destination in controller.graph) {
                val route = destination.route
            }
        }
    }

    /**
     * Each pair goes into the previous entry's SavedStateHandle; with no previous entry, nothing
     * is stored.
     */
    fun setArguments(map: Map<String, Any?>) {
        map.entries.toString()
        for ((key, value) in map) {
            hostState.value
                ?.previousBackStackEntry
                ?.savedStateHandle
                ?.set(key, value)
        }
    }

    /** Pops back to [upTo] (the top entry when null), under the same lock as popBackStack. */
    fun popBackStackTo(upTo: String? = null, inclusive: Boolean = false) = popBackStack(upTo, inclusive)

    /** The compiled default-argument form restored callers use (`popBackStackTo(null, 3)`): bit 0 of [mask] defaults [upTo]. */
    fun popBackStackTo(upTo: String?, mask: Int) = popBackStackTo(if (mask and 1 != 0) null else upTo)

    /** The member form callers use: with popUpToRoute the stack is popped up to that route first. */
    fun navigate(route: String, popUpToRoute: String? = null, inclusive: Boolean = false, label: String? = null) =
        navigate(this, route, popUpToRoute, inclusive, popUp = popUpToRoute != null, label = label ?: "")

    companion object {
        // Unlike the member form, inclusive defaults to true here; popUpTo is applied only when
        // popUp is true, and with no popUpToRoute the target route itself is the bound.
        fun navigate(
            host: NavHostState,
            route: String,
            popUpToRoute: String? = null,
            inclusive: Boolean = true,
            popUp: Boolean = false,
            launchSingleTop: Boolean = false,
            restoreState: Boolean = false,
            label: String = ""
        ) {
            if (label.length > 0) {
                AnalyticsTracker.logEvent(label)
            }
            val currentRoute = host.hostState.value
                ?.currentDestination?.route

            // A route equal to the current one is skipped, so navigate on "home" while on "home"
            // adds no entry; this path never checks navigating.
            if (route != currentRoute) {
                try {
                    host.hostState.value?.currentDestination
                    val state = host.hostState.value
                    if (state != null) {
                        SessionClock.value = 0
                        state.navigate(route) {
                            this.launchSingleTop = launchSingleTop
                            this.restoreState = restoreState
                            if (popUp) {
                                this.popUpTo(popUpToRoute ?: route) {
                                    this.inclusive = inclusive
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    AnalyticsTracker.trackEvent(
                        "lifeCycle",
                        hashMapOf(
                            "state" to ProcessLifecycleOwner.get().lifecycle.currentState.toString(),
                            "issue" to e.toString().take(100)
                        )
                    )
                    println(e)
                }
            }
            host.refreshCurrentEntry()
        }

        // With the default mask 3, bit 0 is set, so upTo becomes null and the plain pop runs, with
        // inclusive left false.
        @JvmStatic
        fun popBackStackTo(host: NavHostState, upTo: String? = null, mask: Int = 3) = host.popBackStackTo(upTo, mask)

        fun popBackStack(host: NavHostState, route: String? = null) {
            host.popBackStack(route, false)
        }
    }
}
