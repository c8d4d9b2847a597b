package app.composables

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis

class CounterCollector {
    // The value handed on is the lambda's resume value, which is always Unit here.
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        SessionClock.lastTime = nowMillis(Unit)
        // count goes up on every call and is never reset here.
        SessionClock.count++
        showLoading()
    }
}
