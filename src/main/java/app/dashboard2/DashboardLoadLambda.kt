/*
 * Runs the dashboard wallpaper overlay fetch once per ready state: it builds a flow from an
 * OverlayFetchBlock and collects it through FlowCollector2, whose extractor stamps SessionClock
 * and shows loading.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.biometric3.ScreenMode
import app.dashboard.SuspendDispatcher
import app.dashboard.usage.OverlayFetchBlock
import app.forms.showLoading
import app.net.tls.Dispatchers
import app.util3.CoreUtils
import dashboard.wallpapers.DashboardWallpapersModel
import flows.FlowBuilder
import kotlin.jvm.internal.Ref

private suspend fun DashboardLoadLambda(owner: DashboardRepository) {
    if (!owner.ready) return
    // Cleared before fetching, so repeat calls stop at the guard above until ready is set true
    // again.
    owner.ready = false
    val done = Ref.BooleanRef()
    val source = owner.dataSource
    val model = DashboardWallpapersModel("dashboard")
    val repository = source.repository
    val environment = Dispatchers.environment
    val screenMode = ScreenMode.SWIPE
    val res = FlowBuilder.build(OverlayFetchBlock(repository, model.screenName, model, environment))
    flows.FlowCollector2(
        extractor = { _: Any, _: Any ->
            SessionClock.lastStart = CoreUtils.nowMillis(Unit)
            SessionClock.count++
            showLoading()
        },
        flow = res
    ).collectWith(SuspendDispatcher(7, done, done))
}
