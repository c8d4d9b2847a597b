/*
 * Requests an offer code's subscribe price from the view model's counters, showing the loader on
 * start and passing each response to applyOfferAndPaymentMode.
 */
package app.calvivo.screen

import app.billing2.MyobSubscribePriceModel
import app.forms.showLoading
import flows.onStart

suspend fun OfferViewModel.offerLoader(offerCode: String) {
    // Each counter is sent as its current value's text, "0" when never set.
    offerRepo.getSubmitOfferData(
        MyobSubscribePriceModel(
            offerCode,
            secondCount.value.toString(),
            countP.value.toString(),
            countO.value.toString(),
            countM.value.toString(),
            countN.value.toString(),
            countQ.value.toString(),
            "",
            "",
            "",
        )
    )
        .onStart {
            showLoading()
        }
        .collect { apiResponse -> apiResponse.applyOfferAndPaymentMode() }
}
