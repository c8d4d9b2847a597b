package app.dashboard

import app.biometric3.ScreenMode
import app.devicefilter.ScreenLambda
import app.dispatch3.DispatchLambda
import app.manage.member.UnsubscribeCoroutine
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import flows.FlowBuilder
import flows.OnStartFlow

class SwipeSessionFlow(
    private val host: FamilyService,
    private val onSuccess: DispatchLambda,
    private val onFailure: ScreenLambda
) {
    suspend fun run() {
        val repository = host.repository
        val environment = repository.environment
        val dispatcher = Dispatchers.current()
        val model = EmptyModel()
        val mode = ScreenMode.SWIPE
        val flow = FlowBuilder.create(UnsubscribeCoroutine(environment, model, dispatcher, null))
        // RecordTimestampA stamps SessionClock and shows loading. SuspendDispatcher gets 4 here,
        // while SendEventFlow passes 0 and SwipeRequestFlow passes 1.
        OnStartFlow(RecordTimestampA::invoke, flow).collect(SuspendDispatcher(4, onSuccess, onFailure))
    }
}
