package app.startup2

import android.content.Context
import app.admob.AdMobContentLoader
import app.net.tls.Dispatchers
import app.billing.ActionHandler2
import app.session5.EmptyModel
import kotlinx.coroutines.flow.onStart
import unnamed.RuntimeUtils

suspend fun swipeFlowLambda(
    host: ResourceProvider,
    context: Context,
) {
    // The same ref is passed twice to the collector, so both flags share one value.
    val flags = RuntimeUtils.createBooleanRef(Unit)
    val apiHelper = host.holder.apiHelper
    val callback = EmptyModel()
    val config = Dispatchers.current()
    val flow = ho.w0.f(AdMobContentLoader(apiHelper, callback, config, null))
    // onStart records the timestamp before the first upstream value is collected.
    flow.onStart { resultCaptureLambda(Unit) }
        .collect(ActionHandler2(flags, flags, host, context, 13))
}
