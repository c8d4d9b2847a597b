package restart

import androidx.compose.runtime.Composer
import app.checkout4.CheckoutScreens

/** The restart block a screen leaves with the composer; kind 28 (CheckoutScreens.paymentConfirmationScreen) composes the
 *  order confirmation again. */
class ScreenRestartLambda(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            28 -> CheckoutScreens.paymentConfirmationScreen(changed or 1, composer)
        }
    }
}
