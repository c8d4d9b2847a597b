/*
 * Navigator registered as dialog. It pushes entries with plain push, and when popping it completes
 * the transitions of every entry listed after the popped one.
 */
package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

@Navigator.Name("dialog")
public class DialogNavigator : Navigator<DialogDestination>() {

    // Gives the dialog host access to the navigator state.
    internal val navigatorState: NavigatorState
        get() = state

    override fun createDestination(): DialogDestination {
        val content = DialogSingletons.instance
        return DialogDestination(this)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        for (backStackEntry in entries) {
            state.push(backStackEntry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // For example, with transitions [a, b, c] and popUpTo b, foundIndex is 1 and only c is
        // completed. If popUpTo is not in the list, indexOf gives -1 and every entry is completed.
        var foundIndex = state.transitionsInProgress.value.indexOf(popUpTo)

        state.transitionsInProgress.value.forEachIndexed { index, value ->
            if (index > foundIndex) {
                state.markTransitionComplete(value)
            }
        }
    }
}
