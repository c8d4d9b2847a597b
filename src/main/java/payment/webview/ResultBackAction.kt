package payment.webview

import app.recharge2.ServiceLocatorHolder

/**
 * The payment web view top bar's click: declared in no file (app.checkout.ui2.CheckoutLambda names it
 * `clickactions.ClickAction(state, 8)`), written from that one caller: back from the gateway page, one screen, as the
 * web view client does on a finished payment.
 */
class ResultBackAction(private val state: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ((state as Lazy<*>).value as ServiceLocatorHolder).firstService.value.popBackStack(null, false)
    }
}
