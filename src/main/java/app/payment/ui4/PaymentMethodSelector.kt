package app.payment.ui4

import androidx.compose.runtime.Composer
import app.payment4.PaymentModel
import runtime.compose

/** The wallet form's provider choice: the first commit's PaymentMethodItem for each wallet in a row. */
object PaymentMethodSelector {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun paymentMethodList(wallets: List<PaymentModel>, selected: String, onSelect: Function1<*, *>,
                                     spacing: Float, padded: Boolean, composer: Composer, changed: Int) {
        compose(composer) {
            androidx.compose.foundation.layout.Row {
                wallets.forEachIndexed { index, wallet ->
                    PaymentMethodItem(wallet, index > 0, wallet.identifier == selected, index == wallets.size - 1,
                        { (onSelect as (String) -> Unit)(wallet.identifier) }, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }
}
