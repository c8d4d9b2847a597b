package app.actions5

import eo.e0_2
import app.sync.CheckoutViewModel

/** Effect body that forwards to [CheckoutViewModel.navigateToHome]. */
fun checkoutRefreshEffect(viewModel: CheckoutViewModel): suspend (e0_2) -> Unit = {
    viewModel.navigateToHome()
}
