/*
 * Runs the loyalty history request built from storeLocatorModel and calls SwipeFlowStart before it
 * begins. It then hands each result to onSwipeResult together with both flags, the repository and
 * the updater.
 */
package app.loyalty

import app.dailyreward.HistoryFetchCoroutine
import app.net.tls.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import rewards.SavingsStateUpdater
import rewards2.LoyaltyHistoryRequestModel

suspend fun SwipeFlowCollector(
    repository: RangeRepository,
    storeLocatorModel: LoyaltyHistoryRequestModel,
    bl: Ref.BooleanRef,
    bl2: Ref.BooleanRef,
    savingsStateUpdater: SavingsStateUpdater
) {
    // The request sends its results through a ProducerScope, so it runs in a channelFlow.
    channelFlow<Any?> {
        // HistoryFetchCoroutine returns a callable, and the producer scope is passed to that
        // callable as its argument.
        HistoryFetchCoroutine(
            repository.repo.api,
            storeLocatorModel,
            Dispatchers.current(),
        ).invoke(this)
    }.onStart {
        SwipeFlowStart(Unit)
    }.collect {
        // Results are handled one at a time, and each onSwipeResult call finishes before the next
        // result is processed.
        onSwipeResult(it, bl, bl2, repository, savingsStateUpdater)
    }
}
