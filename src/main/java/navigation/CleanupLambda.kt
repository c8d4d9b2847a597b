/*
 * Suspend block that finishes pending dialog transitions. It marks complete each transitioning
 * entry that is neither on the dialog navigator's back stack nor queued in dialogsToDispose.
 */
package navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

internal class CleanupLambda(
    private val transitioningEntries: MutableState<Set<NavBackStackEntry>>,
    private val navigator: DialogNavigator,
    private val dialogsToDispose: SnapshotStateList<NavBackStackEntry>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (entry in transitioningEntries.value) {
            val backStackState =
                navigator.navigatorState.backStack.value

            // Entries still on the back stack or waiting for disposal stay in transition.
            if (!backStackState.contains(entry) &&
                !dialogsToDispose.contains(entry)
            ) {
                navigator.navigatorState.markTransitionComplete(entry)
            }
        }
    }
}
