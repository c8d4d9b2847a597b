/*
 * Builds a TransactionFilterFlow from the card repository's service, an EmptyModel and the current
 * Dispatchers environment, wraps it with FlowBuilder.create, and collects it into a case-3
 * EmitHandler for viewModel. CounterUpdateLambda (case 2) serves as the collector's start hook.
 */
package app.home

import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import payment.TransactionFilterFlow
import app.session5.EmptyModel
import flows.FlowBuilder
import flows.FlowCollector2

class SwipeFlowCoroutine(private val viewModel: IxrorixAccountViewModel) {

    suspend fun run() {
        val repository = viewModel.getCardRepository()
        val service = repository.source.service
        val environment = Dispatchers.currentEnvironment()
        val model = EmptyModel()
        val mode = ScreenMode.SWIPE
        val flow = FlowBuilder.create(TransactionFilterFlow(service, model, environment, null))
        val onStart = CounterUpdateLambda(2, null)
        val collector = FlowCollector2(onStart, flow)
        val handler = EmitHandler(viewModel, 3)
        collector.collect(handler)
    }
}
