/*
 * Runs the FAQ request for the owner's current searchQuery and hands every emitted result to
 * StateCollector with id 0, which stores the FAQ list.
 */
package app.session7

import helpsupport.HelpAndSupportFaqModel
import app.util3.nowMillis
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import ui2.showLoading

class LoadStateLambda(private val owner: SupportViewModel) {
    /**
     * api call
     */
    suspend fun CoroutineScope.invoke() {
        val result = owner.appState.value.loadFaq(HelpAndSupportFaqModel(owner.searchQuery))

        // Stamps the start time and raises the shared counter before any result can reach the
        // collector.
        result.onStart {
            SessionClock.timestamp = nowMillis()
            SessionClock.count++
            showLoading()
        }.collect(StateCollector(owner, 0))
    }
}
