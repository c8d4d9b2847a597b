package app.dashboard

import app.biometric3.ScreenMode
import app.session5.EmptyModel
import flows.OnStartFlow

class SwipeSessionFlow(
    private val host: FamilyService,
    private val onSuccess: (Any?) -> Any?,
    private val onFailure: (Any?) -> Any?
) {
    suspend fun run() {
        val model = EmptyModel()
        val mode = ScreenMode.SWIPE
        // The unsubscribe call (ixvezo/unSub) that UnsubscribeCoroutine makes, as FamilyService makes the family calls.
        val flow = host.unsubscribe(model)
        // RecordTimestampA stamps SessionClock and shows loading. SuspendDispatcher gets 4 here,
        // while SendEventFlow passes 0 and SwipeRequestFlow passes 1.
        OnStartFlow(RecordTimestampA::invoke, flow).collect(SuspendDispatcher(4, onSuccess, onFailure))
    }
}
