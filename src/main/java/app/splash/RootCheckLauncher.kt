/*
 * Starts the root check in a new IO scope and returns without waiting for it.
 */
package app.splash

import app.profile.ProfileController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun rootCheckLauncher(host: ProfileController) {
    // This scope is not a child of the caller, so cancelling the calling LaunchedEffect does not
    // cancel the check.
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch { rootCheckLambda(host) }
}
