package app.dispatch3

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the current time in [SessionClock] when the account flow starts.
 */
class StaticValueStorerThree : suspend (FlowCollector<*>) -> Unit {

    /**
     * Runs before the first upstream value, so the stamp marks collection start.
     */
    override suspend operator fun invoke(arg: FlowCollector<*>) {
        SessionClock.timestampMillis = CoreUtils.nowMillis(Unit)
    }
}
