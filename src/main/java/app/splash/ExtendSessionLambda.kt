/*
 * Emits the "extend" event on the shared events flow, then resets ProfileController.
 */
package app.splash

import app.profile.ProfileController
import app.signals.Schedulers

suspend fun extendSessionLambda(host: ProfileController) {
    val flow = Schedulers.events
    flow.emit("extend")
    ProfileController.reset()
}
