package app.feed

import app.net.tls.Dispatchers
import app.provisioning.model.PtclNumberName
import app.troubleshoot.TroubleShootModel
import app.troubleshoot3.TroubleShootCollector
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import ui2.showLoading

class SwipeAction(
    private val viewModel: FeedState,
    private val item: PtclNumberName
) : suspend CoroutineScope.() -> Unit {

    /**
     * Runs the troubleshoot call for the swiped number; responses go to the kind 1 handler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.getSession()

        flow(
            block = TroubleShootCollector(
                apiHelper = session.api.apiHelper,
                model = TroubleShootModel(
                    msisdn = item.number,
                    email = null,
                    cnic = null,
                    troubleshootType = null,
                    networkStrength = null,
                    errorMessage = null,
                    remarks = null,
                    billingAddress = null
                ),
                environment = Dispatchers.environment()
            )
        ).onStart {
            // Sets lastTime and increments the count that StateCollector decrements when the
            // response arrives.
            SessionClock.lastTime = System.currentTimeMillis()
            SessionClock.count++
            showLoading()
        }.collect(StateCollector(state = viewModel, kind = 1))
    }

}
