package app.dashboard

import app.biometric3.ScreenMode
import app.raldetia.OfferActionCallback
import app.raldetia.SubmitCallback
import app.net.tls.Dispatchers
import flows.FlowBuilder
import flows.OnStartFlow
import payment.SubscriberTypeFetch
import bravator.FrequentTransitionModel

class SwipeRequestFlow(
    private val host: FamilyService,
    private val eventName: String,
    private val onSuccess: OfferActionCallback,
    private val onFailure: SubmitCallback
) {
    suspend fun run() {
        // The environment comes from host.subscriber, unlike the other flows, which read
        // host.repository.
        val subscriber = host.subscriber
        val model = FrequentTransitionModel(eventName)
        val environment = subscriber.environment
        val dispatcher = Dispatchers.get()
        val mode = ScreenMode.SWIPE
        val flow = FlowBuilder.flow(SubscriberTypeFetch(environment, model, dispatcher, null))
        // RecordTimestampC stamps SessionClock and shows loading, and SuspendDispatcher takes 1
        // with the callbacks.
        OnStartFlow(RecordTimestampC::invoke, flow).collect(SuspendDispatcher(1, onSuccess, onFailure))
    }
}
