package app.loyalty

import app.dailyreward.RedeemOfferCoroutine
import app.net.tls.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import rewards.ActionCallback
import rewards2.RedeemOfferModel

suspend fun LoyaltyPointsFetch(
   leadActionsRepository: RangeRepository,
   redeemOfferModelobj: RedeemOfferModel,
   resultRef: Ref.ObjectRef<Any>,
    handledRef: Ref.BooleanRef,
    ac: ActionCallback
) {
    // Tracked on every call before the request starts, independent of its outcome.
    leadActionsRepository.tracker.track("3scale_loyalty_points/loyaltyPoints/points/get", "")
    flow(
        RedeemOfferCoroutine(
            leadActionsRepository.repo.api,
            redeemOfferModelobj,
            Dispatchers.current(),
            null,
        ),
    ).onStart {
        LoyaltyPointsFlowStart(Unit)
    }.collect {
        // The Ref holders are mutable, so values onLoyaltyPointsResult writes into them stay
        // visible to the caller.
        onLoyaltyPointsResult(it, resultRef, handledRef, leadActionsRepository, ac)
    }
}
