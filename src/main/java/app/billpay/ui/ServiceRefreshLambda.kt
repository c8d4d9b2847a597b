package app.billpay.ui

import app.screens3.PaymentController

private class ServiceRefreshLambda(private val owner: PaymentViewModel) {
    /**
     * Throws ClassCastException if routeBuilder.value is not a PaymentController.
     */
    suspend operator fun invoke() {
        (owner.routeBuilder.value as PaymentController).openAddDigitalWallet()
    }
}
