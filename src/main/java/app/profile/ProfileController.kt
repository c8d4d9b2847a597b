package app.profile

import android.app.Application
import app.analytics4.AnalyticsTracker
import app.crypto.DeviceEnvironmentDetector
import app.helpsupport.ui.ScreenInitJob
import app.navhost.NavHostState
import app.signals.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/** Owner of the splash screen's device checks ([kind] names the check set). */
class ProfileController(val kind: Int) {

    /**
     * Started with the application (StartupTaskCoroutine): for the app's lifetime, a device check's finding, a rooted
     * or emulated device ("extend") or an su binary ("ltrs"), is reported and stops the app's navigation, as the Frida
     * check's finding does (ScreenInitJob, which then publishes "dot").
     */
    fun initialize(application: Application) {
        CoroutineScope(Dispatchers.IO).launch {
            Schedulers.events.collect { signal ->
                if (signal == "extend" || signal == "ltrs") {
                    AnalyticsTracker.trackNrEvent(signal, DeviceEnvironmentDetector.placeholder)
                    ScreenInitJob(inject(NavHostState::class.java)).run()
                }
            }
        }
    }

    companion object {
        /** Clears the published check result once it has been delivered. */
        fun reset() = Schedulers.events.resetReplayCache()
    }
}
