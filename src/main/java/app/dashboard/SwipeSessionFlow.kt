package app.dashboard

import app.biometric3.ScreenMode
import app.manage.member.UnsubscribeCoroutine
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import flows.FlowBuilder
import flows.OnStartFlow

class SwipeSessionFlow(
    private val host: FamilyService,
    private val onSuccess: (Any?) -> Any?,
    private val onFailure: (Any?) -> Any?
) {
    suspend fun run() {
        val environment = host.api
        val dispatcher = Dispatchers.current()
        val model = EmptyModel()
        val mode = ScreenMode.SWIPE
        // The first commit's FlowBuilder.flow over UnsubscribeCoroutine (ixvezo/unSub) as a compiled suspend lambda: the
        // same channelFlow, running its invoke.
        val flow = FlowBuilder.build { UnsubscribeCoroutine(environment, model, dispatcher).invoke(this) }
        // RecordTimestampA stamps SessionClock and shows loading. SuspendDispatcher gets 4 here,
        // while SendEventFlow passes 0 and SwipeRequestFlow passes 1.
        OnStartFlow(RecordTimestampA::invoke, flow).collect(SuspendDispatcher(4, onSuccess, onFailure))
    }
}
