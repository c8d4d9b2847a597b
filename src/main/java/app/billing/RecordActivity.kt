package app.billing

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call must be matched by one ActionHandler emit, which decrements this same count.
 */
internal class RecordActivity {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        val now = CoreUtils.nowMillis(Unit)

        // Remember when the request started and count it as pending; the idle timeout checks both.
        SessionClock.lastMillis = now
        SessionClock.count++

        showLoading()
    }
}
