package app.loyalty

import app.dailyreward.GetLoyaltyOffersContinuation
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import rewards.SavingsStateUpdater

suspend fun ConfigFlowCollector(
    repository: RangeRepository,
    bl: Ref.BooleanRef,
    savingsStateUpdater: SavingsStateUpdater,
) {
    // The offers request takes no input, hence EmptyModel.
    // The request sends its results through a ProducerScope, so it runs in a channelFlow.
    channelFlow<Any?> {
        GetLoyaltyOffersContinuation(
            repository.repo.api,
            EmptyModel(),
            Dispatchers.current(),
        )(this)
    }.onStart {
        // Stamps the idle clock and bumps count before the offers request starts.
        RequestCounterUpdate(Unit)
    }.collect {
        getEmittledConfigResp(it, bl, savingsStateUpdater)
    }


}
