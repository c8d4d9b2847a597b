package app.payment.ui4

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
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
                    val select = { (onSelect as (String) -> Unit)(wallet.identifier) }
                    // The item's logo has no text: the tag (wallet_<identifier>) names the choice.
                    androidx.compose.foundation.layout.Box(Modifier.testTag("wallet_" + wallet.identifier).clickable(onClick = select)) {
                        PaymentMethodItem(wallet, index > 0, wallet.identifier == selected, index == wallets.size - 1,
                            select, androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }
    }
}
