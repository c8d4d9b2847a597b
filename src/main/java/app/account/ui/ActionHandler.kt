/*
 * Turns a one-argument callback into a coroutine launch on the given scope. For action 0 the
 * argument must be an ItemEvent: the load state is reset through ResetStateLambda, and
 * ItemJobCompletion, holding that event, is passed to onCompletion of the launched job. Any other
 * action expects a cart id string and launches CartIdLoadLambda with it.
 */
package app.account.ui

import cart.ui.CartIdLoadLambda
import kotlinx.coroutines.CoroutineScope
import app.coroutines.ScopeLaunchers
import app.items.ItemEvent
import app.sync.CheckoutViewModel

class ActionHandler(
    val scope: CoroutineScope,
    val viewModel: CheckoutViewModel,
    val action: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                val item = p1 as ItemEvent
                val viewModel = this.viewModel
                val resetTask = ResetStateLambda(viewModel, null)
                ScopeLaunchers.launch(scope, null, resetTask, 3)
                    .onCompletion(ItemJobCompletion(viewModel, item, 0))
                return Unit
            }

            else -> {
                val cartId = p1 as String
                val loadTask = CartIdLoadLambda(viewModel, cartId, null)
                ScopeLaunchers.launch(scope, null, loadTask, 3)
                return Unit
            }
        }
    }
}
