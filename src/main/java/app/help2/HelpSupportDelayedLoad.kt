/*
 * Waits 500 ms, then navigates to the self-help step-three route, passing the support view model's
 * current analytics value. The help screen's button launches this coroutine.
 */
package app.help2

import app.navhost.NavHostState
import app.session7.SupportViewModel
import app.screens3.SelfHelpStepThreeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HelpSupportDelayedLoad(
    private val viewModel: SupportViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        NavHostState.navigate(viewModel.analytics.value, SelfHelpStepThreeScreen.instance.route.path)
    }
}
