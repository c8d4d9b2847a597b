/*
 * Fetches subscriber data for the token through the repository lazily held in
 * viewModel.eventTracker, and collects it in mode 0 after onStart raises the pending counter.
 */
package app.complaints3

import app.bills.BillDetailsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import bravator.FrequentTransitionModel

class LoadAndCollectLambda(
    private val viewModel: ComplaintViewModel,
    private val token: String,
    private val shouldRun: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { val apiResult = ((viewModel.eventTracker as Lazy<*>).value as BillDetailsRepository).fetch(FrequentTransitionModel(token))
// The same ref fills both flags, so the collector's check reads the value it just set from the
// response code.
val collector = RechargeResultCollector(shouldRun, shouldRun, viewModel, 0)
apiResult.onStart(CounterIncrementCollector()).collect(collector) } }
