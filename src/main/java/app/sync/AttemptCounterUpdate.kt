package app.sync

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

class AttemptCounterUpdate {
    // Opens a new attempt window and counts the request
    suspend operator fun invoke(collector: FlowCollector<*>){
        // Every start moves the window start to now, so the 15 second checks measure from the
        // latest request.
        SessionClock.attemptWindowStart = System.currentTimeMillis()
        SessionClock.attemptCount++
        showLoading()

    }
}
