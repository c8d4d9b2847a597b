package app.billpay.ui

import app.dashboard.FamilyService

class PaymentStateLoader(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        val cardOptionsFlow = viewModel.getPaymentRequest().getCardOptions()
        // Suspends for as long as the resulting flow keeps emitting. Each answer releases the
        // loader and has its error shown; the card list itself is not kept here.
        FamilyService.collect(cardOptionsFlow) { }
    }
}
