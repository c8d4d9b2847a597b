/*
 * After a 300 ms pause, routes the self-help flow from the issue chosen in the support view model.
 * The balance-support screen opens only for a selected issue whose sub-category list is present
 * but empty. Every other case, including no issue or a null sub-category list, navigates to the
 * step-four route.
 */
package app.wallet.sync

import app.helpandsupport.selfhelp.IssueListItemResponse
import app.navhost.NavHostState
import app.screens3.SelfHelpStepFourScreen
import app.session7.SupportViewModel
import kotlinx.coroutines.delay

internal class DelayedSyncContinuation(
    private val viewModel: SupportViewModel,
) {
    suspend operator fun invoke() {
        // delay is cancellable, so cancelling the calling coroutine here stops any navigation.
        delay(300L)
        val selectedIssue = viewModel.selectedIssue
        // The cast throws if a non-null selected issue is not an IssueListItemResponse.
        val subCategory = (selectedIssue as IssueListItemResponse?)?.subCategory
        // An issue without sub-categories skips the step-four screen
        if (selectedIssue != null && subCategory != null && subCategory.isEmpty()) {
            viewModel.openBalanceSupport()
        } else {
            // Also reached when no issue is selected or its sub-category list is null.
            NavHostState.navigate(
                viewModel.getAnalytics(),
                SelfHelpStepFourScreen.instance.destination.route(),
            )
        }
    }
}
