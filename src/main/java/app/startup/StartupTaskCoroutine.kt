/*
 * Runs as a suspendable startup step that ignores the given scope, creates ProfileController(11)
 * and initializes it with the application, letting any exception propagate.
 */
package app.startup

import android.MyApplication
import kotlinx.coroutines.CoroutineScope
import app.profile.ProfileController

class StartupTaskCoroutine(private val application: MyApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProfileController(11).initialize(application)
    }
}
