/*
 * Deletes an offer by its query string. It wraps the query in DeleteCardModel and builds a flow
 * from DeleteMyobOfferCoroutine over the repository's API helper. It then collects that flow with
 * RecordTickLambda as its tick hook and ActionHandler kind 2 as the receiver.
 */
package app.calvivo.screen

import app.billing2.DeleteCardModel
import app.dispatch.ActionHandler
import app.calvivo.DeleteMyobOfferCoroutine
import app.net.tls.Dispatchers
import flows.FlowBuilder
import flows.FlowCollector2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FetchRequestLambda(private val owner: OfferViewModel, private val query: String?, private val resultRef: Ref.ObjectRef<Any?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A null query throws here, before any request is built or loader tick recorded.
        val flow = FlowBuilder.build(DeleteMyobOfferCoroutine(owner.offerRepo.api.apiHelper, DeleteCardModel(query!!), Dispatchers.current(), null))
        FlowCollector2(RecordTickLambda(), flow).collect(ActionHandler(resultRef, resultRef, owner, 2))
    }
}
