package app.home

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

/** onStart of the favourites request: takes one loader hold (FavouriteCollector releases it), stamps its start and shows the loader. */
class FavouriteLoadStart : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }
}
