/*
 * Loads the help-and-support dashboard through the owner's current app state and passes each
 * emitted result to StateCollector with id 1.
 */
package app.session7

import app.util3.nowMillis
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import support.HelpAndSupportModel
import ui2.showLoading

class LoadDashboardLambda(private val owner: SupportViewModel) {
    /**
     * api call
     */
    suspend fun CoroutineScope.invoke() {
        val result = owner.appState.value.loadDashboard(
            HelpAndSupportModel("dashboard")
        )
        // onStart runs before the first result, so the request is counted before the collector
        // decrements it.
        result.onStart {
            SessionClock.timestamp = nowMillis()
            SessionClock.count++
            showLoading()
        }
            .collect(StateCollector(owner, 1))

    }
}
