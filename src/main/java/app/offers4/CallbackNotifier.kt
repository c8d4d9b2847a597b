/*
 * When run, passes true to the view model's cancel callback, skipping the call if that callback is
 * null.
 */
package app.offers4

import kotlinx.coroutines.CoroutineScope

class CallbackNotifier(val viewModel: OfferTypeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onOfferCancel?.invoke(true)
    }
}
