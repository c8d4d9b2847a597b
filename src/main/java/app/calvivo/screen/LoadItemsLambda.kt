package app.calvivo.screen

import app.calvivo.MyobBundleFetcher
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import flows.FlowBuilder
import flows.FlowCollector2
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the bundle listing with an empty model. ResultCollector kind 0 turns the results into
 * list, tags and validity values.
 */
class LoadItemsLambda(private val owner: OfferViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val flow = FlowBuilder.build(MyobBundleFetcher(owner.offerRepo.value.api.apiHelper, EmptyModel(), Dispatchers.current(), null))
        FlowCollector2(RecordTickLambdaB(), flow).collect(ResultCollector(0, owner))
    }
}
