package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class SessionRefresher{
    suspend operator fun invoke(coroutineScope: Any) {

        // Same steps as SessionUpdater: timestamp, counter increment, then loading indicator.
        SessionClock.lastTick = CoreUtils.nowMillis(Unit)
        SessionClock.tickCount++
        showLoading()
    }
}
