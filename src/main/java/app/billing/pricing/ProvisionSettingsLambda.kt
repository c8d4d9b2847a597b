/*
 * Logs a screen view, then starts two coroutines in the given scope: a provisions fetch with a new
 * empty message holder, and a state fetch on the main dispatcher.
 */
package app.billing.pricing

import app.analytics4.AnalyticsTracker
import app.billing.BillingViewModel
import app.billing.FetchStateLambda
import app.billing.ProvisionsFetchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ProvisionSettingsLambda(
    private val scope: CoroutineScope,
    private val settingsLazy: Lazy<BillingViewModel>
) {
    operator fun invoke() {
        AnalyticsTracker.trackScreenView("Provision Settings Screen")
        // Reading the lazy value creates the view model on the first call, and the later read
        // returns that same instance.
        val vm = settingsLazy.value
        val provisionMsgHolder = Ref.ObjectRef<String>()
        provisionMsgHolder.element = ""
        scope.launch(
            block = ProvisionsFetchLambda(vm, provisionMsgHolder, scope, null)
        )
        // This runs on Main within scope, so cancelling scope also cancels this fetch.
        scope.launch(
            Dispatchers.Main,
            block = FetchStateLambda(settingsLazy.value, null)
        )
    }
}
