package app.cylebex

import app.offers4.CallbackLambda
import app.offers4.CallbackRelay
import app.offers4.OfferTypeViewModel
import app.offers4.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts an offer load in a fresh coroutine scope and returns without waiting for it: true runs
 * CallbackRelay on the IO dispatcher, false runs ResultDispatcher on Main.
 */
class OfferLoadAction(private val flag: Boolean, private val viewModel: OfferTypeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (flag) CoroutineScope(Dispatchers.IO).launch(
            block = CallbackRelay(viewModel)
        ) else {
            // This completion handler runs whether the job finishes, fails or is cancelled.
            CoroutineScope(Dispatchers.Main).launch(block = ResultDispatcher(viewModel)).invokeOnCompletion(
                CallbackLambda(
                    viewModel,
                    0
                )::invoke
            )
        }
    }

}
