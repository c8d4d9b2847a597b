package app.scheduler

import app.controller.ProfileController
import app.state.Schedulers

/** Publishes "schedule" to [Schedulers.instance], then calls [ProfileController.onScheduled]. */
class ScheduleLambda(val owner: ProfileController) {
	suspend fun run() {
		// The event is published before the owner is notified.
		Schedulers.instance.emit("schedule")
		ProfileController.onScheduled()
	}
}
