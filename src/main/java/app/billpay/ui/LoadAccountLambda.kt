package app.billpay.ui

import app.dashboard.DashboardActionHandler
import kotlinx.coroutines.flow.map
import bravator.FrequentTransitionModel

internal class LoadAccountLambda(private val owner: PaymentViewModel) {
    suspend operator fun invoke() {
        // Reads the entered number once, so later edits do not change this request.
        owner.getPaymentRequest()
            .fetch(FrequentTransitionModel(owner.enteredNumberState.value))
            .map { r -> r.map() }
            .collect(DashboardActionHandler(owner))
    }
}
