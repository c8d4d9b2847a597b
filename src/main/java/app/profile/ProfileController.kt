package app.profile

import app.signals.Schedulers

/** Owner of the splash screen's device checks ([kind] names the check set). */
class ProfileController(val kind: Int) {
    companion object {
        /** Clears the published check result once it has been delivered. */
        fun reset() = Schedulers.events.resetReplayCache()
    }
}
