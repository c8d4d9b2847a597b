/*
 * Emits the "ltrs" event on the shared events flow, then resets ProfileController.
 */
package app.splash

import app.profile.ProfileController
import app.signals.Schedulers

suspend fun extendLtrsLambda(host: ProfileController) {
    val flow = Schedulers.events
    flow.emit("ltrs")
    ProfileController.reset()
}
