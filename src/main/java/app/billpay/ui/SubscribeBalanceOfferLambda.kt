/*
 * Looks up the localized subscribe-offer label and wraps it with 14 in a ScreenArgumentMapper.
 * Opens the web view route with it plus a WalletActionLambda on the same view model.
 */
package app.billpay.ui

import app.screens3.WebViewScreen
import app.payment.checkout.WalletActionLambda
import unnamed.ScreenArgumentMapper

class SubscribeBalanceOfferLambda(val viewModel: BillPaymentViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val subscribeText = viewModel.localizationService.getString("SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_subscribe_offer")
        val screen = WebViewScreen.instance.route
        val webViewUrl = ScreenArgumentMapper(subscribeText, 14)
        screen.open(webViewUrl, WalletActionLambda(viewModel, 5))
    }
}
