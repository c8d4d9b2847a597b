package app.billpay.ui

import app.screens3.PaymentController

private class ServiceRefreshLambda(private val owner: PaymentViewModel) {
    /**
     * Opens the add-wallet screen through the injected PaymentController.
     */
    suspend operator fun invoke() {
        owner.routeBuilder.openAddDigitalWallet()
    }
}
