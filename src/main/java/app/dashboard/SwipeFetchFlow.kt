package app.dashboard

import app.net.tls.Dispatchers
import app.biometric3.ScreenMode
import app.manage.member.ManageMemberCoroutine
import app.dispatch.ActionHandler
import app.raldetia.OfferActionCallback
import flows.FlowBuilder
import flows.FlowCollector2
import offers2.GetOfferListingModel
import kotlin.jvm.internal.Ref

class SwipeFetchFlow(
    private val owner: FamilyService,
    private val flag: Ref.BooleanRef,
    private val action: OfferActionCallback
) :suspend(
)->Unit {
    override suspend fun invoke(
    ) {
        val config = owner.config
        // Fixed arguments: every run of this flow requests the same listing.
        val listing = GetOfferListingModel("1", "ixvezo", "")

        val api = config.helper
        val env = Dispatchers.current()
        val screen = ScreenMode.SWIPE
        val flow = FlowBuilder.build(
            ManageMemberCoroutine(
                api,
                listing,
                env,
                null
            )
        )
        // Emissions pass through RecordActivityTimestamp, restamping the idle clock, then
        // ActionHandler collects them with the same flag given twice.
        FlowCollector2(
            RecordActivityTimestamp(),
            flow
        ).collect(
            ActionHandler(flag, flag, action, 1)
        )
    }
}
