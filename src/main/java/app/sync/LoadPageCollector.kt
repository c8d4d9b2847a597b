/*
 * Takes the order repository from the CheckoutViewModel and builds a RemoveCartFlowLambda from its
 * apiHelper, a RemoveCartModel for the page id and a new Environment2. It then collects the flow
 * that w0.f returns for that lambda, running TrackEventLambda when collection starts and passing
 * each emitted value to StateActionHandler with the owner.
 */
package app.sync

import cart.RemoveCartModel
import app.remote2.Environment2
import app.requests.RemoveCartFlowLambda
import ho.w0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class LoadPageCollector(private val owner: CheckoutViewModel, private val pageId: String) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
      val service = this.owner.getOrderRepository();
      w0.f(
         RemoveCartFlowLambda(service.apiHelper, RemoveCartModel(this.pageId), Environment2())
      )
         .onStart { TrackEventLambda()() }
         .collect(StateActionHandler(this.owner, 12));
   }
}
