/*
 * When showMessage is true, fetches the upgrade credit limit label and opens the web view screen
 * with it, with ViewModelActionLambda index 1 as callback.
 */
package app.billing

import app.screens3.WebViewScreen
import unnamed.ScreenArgumentMapper

private class ShowCreditLimitMessage(
    private val showMessage: Boolean,
    private val viewModel: BillingViewModel,
) {
    suspend operator fun invoke() {
        if (!showMessage) return

        val message = viewModel.cardService.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit")

        val wrapped = ScreenArgumentMapper(message, 10)
        WebViewScreen.instance.route.open(wrapped, ViewModelActionLambda(viewModel, 1)::invoke)
    }
}
