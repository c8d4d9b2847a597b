/*
 * Navigator registered under the name composable. navigate pushes every entry with
 * pushWithTransition, popBackStack pops with popWithTransition, and markStarted lets callers move
 * an entry into transition through prepareForTransition.
 */
package navigation

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("composable")
public class ComposableNavigator : Navigator<ComposableDestination>() {

    /**
     * popBackStack sets this to true and navigate sets it to false.
     */
    private val transitioning = mutableStateOf(false)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
        transitioning.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        transitioning.value = true
    }

    override fun createDestination(): ComposableDestination {
        // Every destination created here gets the same ComposableSingletons.instance.
        return ComposableDestination(this, ComposableSingletons.instance)
    }

    fun markStarted(entry: NavBackStackEntry) {
        state.prepareForTransition(entry)
    }
}
