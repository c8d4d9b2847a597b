package app.dashboard

import app.billpay.ui.ResponseFlagHandler
import app.remote2.CodeDescription
import offers2.IxveZoSubscribeOfferModel

class AddSwipeOperation(
    private val owner: FamilyService,
    private val item: IxveZoSubscribeOfferModel,
    private val state: ResponseFlagHandler,
    private val callback: (Any?) -> Any?
) :suspend(
)->Unit {
    override suspend fun invoke(
    ) {
        // Builds the request from item's fields in constructor order; reordering arguments would
        // misplace values.
        val model = IxveZoSubscribeOfferModel(
            item.offerPrice,
            item.offerUssdId,
            item.offerId,
            item.ecareNameEn,
            item.ecareNameUr,
            item.isNationwide,
            item.msisdn
        )
        // Each answer restamps the idle clock and counts the loader out (FamilyService.collect), then its code goes
        // to state and its data, null included, to callback.
        FamilyService.collect(owner.subscribe(model)) { answer ->
            state(CodeDescription(answer.responseCode ?: "0", answer.responseDesc))
            callback(answer.data)
        }
    }
}
