/*
 * After a 300 ms pause, routes the support flow. A selected issue with an empty `subCategory`
 * opens balance support; a missing issue, a null `subCategory` or a non-empty one navigates to
 * self-help step five.
 */
package app.billing3

import app.navhost.NavHostState
import app.screens3.SelfHelpStepFiveScreen
import app.helpandsupport.selfhelp.IssueListItemResponse
import app.session7.SupportViewModel
import kotlinx.coroutines.delay

suspend fun runDelayedCheck(
    presenter: SupportViewModel,
) {

    delay(300L)
    val shouldGoToBalanceSupport = when {
        (presenter.selectedDetail as IssueListItemResponse?)?.subCategory?.isEmpty() == true -> true
        else -> false
    }

    if (shouldGoToBalanceSupport) {
        presenter.openBalanceSupport()
        return
    }

    else {
        NavHostState.navigate(
            presenter.getAnalytics(),
            SelfHelpStepFiveScreen.instance.destination.route()
        )
    }
}
