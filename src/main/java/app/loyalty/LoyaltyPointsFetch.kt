package app.loyalty

import app.dailyreward.RedeemOfferCoroutine
import app.net.tls.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.channelFlow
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
    // The cached points are dropped on every call before the request starts, independent of its
    // outcome.
    leadActionsRepository.cache.invalidate("3scale_loyalty_points/loyaltyPoints/points/get", "")
    // The request sends its results through a ProducerScope, so it runs in a channelFlow.
    channelFlow<Any> {
        RedeemOfferCoroutine(
            leadActionsRepository.repo.api,
            redeemOfferModelobj,
            Dispatchers.current(),
        )(this)
    }.onStart {
        LoyaltyPointsFlowStart(Unit)
    }.collect {
        // The Ref holders are mutable, so values onLoyaltyPointsResult writes into them stay
        // visible to the caller.
        onLoyaltyPointsResult(it, resultRef, handledRef, leadActionsRepository, ac)
    }
}
