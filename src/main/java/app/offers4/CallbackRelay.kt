/*
 * Asks the analytics tracker to refresh the dashboard, handing a dispatch lambda the view model
 * and a new boolean reference holder.
 */
package app.offers4

import app.dispatch3.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.RuntimeUtils

class CallbackRelay(val viewModel: OfferTypeViewModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        val success = RuntimeUtils.createBooleanRef()

        viewModel.analyticsTracker.value.refreshDashboard(DispatchLambda(27, viewModel, success))
    }
}
