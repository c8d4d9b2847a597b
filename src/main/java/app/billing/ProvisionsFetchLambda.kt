/*
 * Fetches provisions for the billing screen by building a flow around a FetchProvisionsBlock,
 * prefixing it with an onStart step and collecting it into a ProvisionCollector that gets the view
 * model, jobRef and scope.
 */
package app.billing

import flows.FlowBuilder
import flows.OnStartFlow
import kotlinx.coroutines.CoroutineScope
import params.RequestParams
import requestcontext.RequestContexts
import requests.FetchProvisionsBlock
import sources.EntrySource
import kotlin.jvm.internal.Ref

class ProvisionsFetchLambda(
    val viewModel: BillingViewModel,
    val jobRef: Ref.ObjectRef<Any?>,
    val scope: CoroutineScope
) {
    suspend operator fun invoke(launchScope: CoroutineScope) {
        // The store, remote client and request context are read once, when this invocation starts.
        val repository = viewModel.store.value
        val client = repository.remote.client
        val context = RequestContexts.current()
        val requestParams = RequestParams()
        val source = EntrySource.SWIPE
        val flow = FlowBuilder.build(FetchProvisionsBlock(client, requestParams, context, null))
        val transformed = OnStartFlow(FlowStepLambda(2, null), flow)
        val ref = jobRef
        val collector = ProvisionCollector(ref, viewModel, ref, scope)
        // Suspends until the flow completes; kotlinx onStart runs FlowStepLambda once before the first
        // emission, and every emission reaches ProvisionCollector.
        transformed.collect(collector)
    }
}
