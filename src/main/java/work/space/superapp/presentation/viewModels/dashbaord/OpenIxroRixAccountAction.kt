package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

import work.space.superapp.presentation.common.TecAnalytics

/**
 * Coroutine body: when [accountFlag] is set, fires the "Open IxroRix Account"
 * analytics event and lets the view model open the account.
 */
internal class OpenIxroRixAccountAction(
    private val accountFlag: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The shared ref is read when the coroutine runs, so writes made after construction still
        // decide the outcome.
        if (accountFlag.element) {
            TecAnalytics.socialMediaEvents("Open IxroRix Account")
            viewModel.moveToCreateIxroRixAccountScreen()
        }
    }
}
