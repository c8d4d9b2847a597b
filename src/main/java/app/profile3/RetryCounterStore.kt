package app.profile3

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.showLoading

// Records the request start time, counts the running request and shows the loader.
class RetryCounterStore {

    suspend fun store(result: Any) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(result)
        // Every increment here needs a matching decrement in ResponseHandler.
        SessionClock.retryCount++
        showLoading()
    }
}
