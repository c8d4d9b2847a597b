package app.dashboard

import app.manage.member.IxveZoSubscribeAction
import app.net.tls.Dispatchers
import app.biometric3.ScreenMode
import app.billpay.ui.ResponseFlagHandler
import app.dispatch3.DispatchLambda
import flows.FlowBuilder
import flows.FlowCollector2
import offers2.IxveZoSubscribeOfferModel

class AddSwipeOperation(
    private val owner: FamilyService,
    private val item: IxveZoSubscribeOfferModel,
    private val state: ResponseFlagHandler,
    private val callback: DispatchLambda
) :suspend(
)->Unit {
    override suspend fun invoke(
    ) {
        val config = owner.config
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
        val api = config.helper
        val env = Dispatchers.current()
        val screen = ScreenMode.SWIPE
        val flow = FlowBuilder.build(
            IxveZoSubscribeAction(
                api,
                model,
                env,
                null
            )
        )
        // Emissions restamp the idle clock through the Retry recorder and are dispatched with type
        // 3 to state and callback.
        FlowCollector2(
            RecordActivityTimestampRetry(),
            flow
        ).collect(
            SuspendDispatcher(
                type = 3,
                target = state,
                callback = callback
            )
        )
    }
}
