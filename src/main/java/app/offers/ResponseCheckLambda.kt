/*
 * Checks whether the parsed response code equals "200", ignoring case. If it does, this logs "VAS"
 * analytics and launches the state update on the main thread; otherwise it shows the message.
 */
package app.offers

import app.analytics4.AnalyticsTracker
import dashboard.DashboardOffer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui2.showMessage

suspend fun responseCheckLambda(
    msg: Ref.ObjectRef<String>,
    resp: DashboardOffer?,
    viewModel: OffersViewModel,
    parsedResponse: Ref.ObjectRef<String>
) {
    val success = parsedResponse.element.equals("200", ignoreCase = true)
    if (success) {
        AnalyticsTracker.logEvent("VAS")
        AnalyticsTracker.trackLogin("VAS")
        // The launch is not awaited, so this returns before the update runs.
        CoroutineScope(Dispatchers.Main).launch {
            statusUpdateFlow(viewModel, msg, parsedResponse)
        }
    } else {
        showMessage(msg.element, 0L, 253)
    }
    resp.toString()
}
