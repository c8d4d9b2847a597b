package app.actions5

import kotlinx.coroutines.CoroutineScope
import app.sync.CheckoutViewModel

/** Effect body that forwards to [CheckoutViewModel.navigateToHome]. */
fun checkoutRefreshEffect(viewModel: CheckoutViewModel): suspend (CoroutineScope) -> Unit = {
    viewModel.navigateToHome()
}
