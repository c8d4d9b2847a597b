/*
 * Loads the validity listing. A flow runs MyobBundleFetcher.fetch on the repository's API, with
 * RecordTickLambdaB as its tick hook, and ResultCollector kind 0 writes each result into the view
 * model.
 */
package app.calvivo.screen

import app.calvivo.MyobBundleFetcher
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import flows.FlowCollector2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class LoadItemsLambda(private val owner: OfferViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val flow = flow<Any> { with(MyobBundleFetcher(owner.offerRepo.api, EmptyModel(), Dispatchers.current())) { fetch() } }
        FlowCollector2(RecordTickLambdaB(), flow).collect(ResultCollector(0, owner))
    }
}
