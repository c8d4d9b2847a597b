/*
 * Runs the device check and, only if it answers "YES", switches to the main dispatcher to emit the
 * extend event.
 */
package app.splash

import app.profile.ProfileController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rootCheckLambda(host: ProfileController) {
    if (isDeviceRooted() == "YES") {
        withContext(Dispatchers.Main) { extendSessionLambda(host) }
    }
}
