package app.recharge2

import app.util3.CoreUtils
import appstate.AppSessionState
import flows.FlowCollector
import ui2.showLoading

internal class CounterUpdater {
    suspend fun run(collector: FlowCollector<Long?>) {
        // Stamps the current time and increments counterVersion before showing the loading
        // indicator.
        AppSessionState.cachedCounter = CoreUtils.nowMillis()
        AppSessionState.counterVersion = AppSessionState.counterVersion + 1
        showLoading()
    }
}
