package topbar

import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import app.screens2.CheckoutToolbar
import app.sync.CheckoutViewModel
import runtime.compose

/** The order confirmation's top bar (CheckoutScreens.paymentConfirmationScreen, kind 1; no file holds it, written from its
 *  call): the checkout's top bar. */
class PaymentTopBar(
    private val viewModel: CheckoutViewModel,
    private val labels: Lazy<LocalizedLabels>,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { CheckoutToolbar(viewModel, null, labels.value) }
}
