package app.billpay.ui

import app.dashboard.FamilyService
import bravator.FrequentTransitionModel
import payment.response.BillDetailResponse

internal class LoadAccountLambda(private val owner: PaymentViewModel) {
    suspend operator fun invoke() {
        // Reads the entered number once, so later edits do not change this request. Each answer's bill, null
        // included, becomes the loaded bill details.
        FamilyService.collect(
            owner.getPaymentRequest().fetch(FrequentTransitionModel(owner.enteredNumberState.value))
        ) { answer ->
            owner.billDetailsState.value = answer.data as BillDetailResponse?
        }
    }
}
