package app.billpay.ui

import app.recharge2.RechargeEventCollector

class PaymentStateLoader(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        val cardOptionsFlow = viewModel.cacheStore
            .value
            .getCardOptions()
        // Suspends for as long as the resulting flow keeps emitting.
        ho.r_2(CardOptionsFlowAction(), cardOptionsFlow)
            .collect(RechargeEventCollector(5))
    }
}
