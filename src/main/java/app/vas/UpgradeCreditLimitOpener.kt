package app.vas

import app.billing.BillingViewModel
import app.billing.ViewModelActionLambda
import app.screens3.UpgradeCreditLimit
import unnamed.ScreenArgumentMapper

/**
 * ActionDispatcher kind 10, moved here whole (ActionDispatcher does not build; its kind 10 forwards here): the credit
 * limit's upgrade opens upgrade_credit_limit with identifier "creditlmit", the form reset first (ViewModelActionLambda 0).
 */
class UpgradeCreditLimitOpener(val owner: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        // The view model goes to the callback, not to execute itself.
        val value = (owner as Lazy<*>).value as BillingViewModel
        UpgradeCreditLimit.instance.execute(
            ScreenArgumentMapper("creditlmit", 9),
            ViewModelActionLambda(value, 0)
        )
        return Unit
    }
}

/**
 * Declared in no file; written from its caller (kind 10 above): builds the route with the arguments [args] fills and
 * hands it to [open], as RouteSpec.open does for the other destinations.
 */
@Suppress("UNCHECKED_CAST")
fun UpgradeCreditLimit.execute(args: (Any?) -> Any?, open: (Any?) -> Any?) =
    route.open(args as (MutableMap<String, Any?>) -> Any?) { open(it) }
