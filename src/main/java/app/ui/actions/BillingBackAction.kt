package app.ui.actions

import app.billing.BillingViewModel

/**
 * The provisioning settings top bar's back (app/feature/help/ProvisioningSettingsTopBar.kt, kind 29): LazyActionRunner's
 * kinds outside 0..28 (app/ui/actions/LazyActionRunner.kt, not built), moved here whole; the runner's branch forwards here.
 */
class BillingBackAction(private val lazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind outside 0..28, including negatives, resets the billing session.
            !in 0..28 -> (lazy.value as BillingViewModel).resetSession()
        }
    }
}
