package app.profile3

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.showLoading

// Records the request start time, counts the running request and shows the loader.
class RetryCounterSave {

    suspend fun save(result: Any) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(result)
        // Same steps as RetryCounterStore; each increment needs a matching decrement.
        SessionClock.retryCount++
        showLoading()
    }
}
