/*
 * Sends the current msisdn and trimmed nickname as an EditNickNameModel through the repository's
 * swipeFlow, with fnfNumber left null, and collects every result with RecordResultHandler branch
 * 0.
 */
package app.composables

import zalteRex.EditNickNameModel
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation

class LoadRecordsLambda(
    val viewModel: FavoritesViewModel,
    continuation: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repo = viewModel.flowRepository()

        val request = EditNickNameModel(
            msisdn = viewModel.msisdnFlow.value,
            fnfNumber = null,
            nickname = viewModel.nicknameFlow.value.trim()
        )
        val flow = repo.swipeFlow(request);

        // The onStart action runs before the first emission: it counts this request in
        // SessionClock.counter and shows loading, and branch 0 decrements that counter for each
        // result.
        val countedFlow = flow.onStart(RequestCounterLambda (null));

        countedFlow.collect(RecordResultHandler (viewModel, 0));
    }
}
