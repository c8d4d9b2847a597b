/*
 * Runs AdMobContentLoader inside a channel flow, using an ApiHelper from Koin, an EmptyModel
 * callback and the current config. Before the loader starts, resultCaptureLambda records a session
 * timestamp. Each emitted item then goes to ActionHandler2, which receives the same boolean ref
 * twice.
 */
package app.startup2

import android.content.Context
import app.admob.AdMobContentLoader
import app.net.tls.Dispatchers
import app.billing.ActionHandler2
import app.session5.EmptyModel
import app.biometric3.ApiHelper
import kotlinx.coroutines.flow.channelFlow
import org.koin.java.KoinJavaComponent.get
import kotlinx.coroutines.flow.onStart
import unnamed.RuntimeUtils

suspend fun swipeFlowLambda(
    host: ResourceProvider,
    context: Context,
) {
    val flags = RuntimeUtils.createBooleanRef(Unit)
    val apiHelper = get<ApiHelper>(ApiHelper::class.java)
    val callback = EmptyModel()
    // This Dispatchers is app.net.tls's, not the kotlinx one.
    val config = Dispatchers.current()
    val flow = channelFlow<Any> { AdMobContentLoader(apiHelper, callback, config)(this) }
    // onStart runs before the channel flow block, so the timestamp is set before loading begins.
    // collect suspends until the flow completes.
    flow.onStart { resultCaptureLambda(Unit) }
        .collect(ActionHandler2(flags, flags, host, context, 13))
}
