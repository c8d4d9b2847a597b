package app.startup

import android.MyApplication
import eo.e0_2
import app.profile.ProfileController

class StartupTaskCoroutine(private val application: MyApplication) : suspend (e0_2) -> Unit {
    override suspend fun invoke(scope: e0_2) {
        // Each invocation creates and initializes a new ProfileController.
        ProfileController(11).initialize(application)
    }
}
