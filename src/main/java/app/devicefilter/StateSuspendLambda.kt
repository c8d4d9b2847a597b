package app.devicefilter

import app.shop.homeLabel
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A coroutine body that navigates to the home screen and finishes without suspending.
 */
internal class StateSuspendLambda(
    private val viewModel: CheckoutViewModel,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; each launch runs the body once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateToRoot(root = homeLabel)
    }
}
