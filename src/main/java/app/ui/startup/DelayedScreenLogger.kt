/*
 * Waits 300 ms, then calls navigate on the view model's analytics value with the self-help step
 * two route path.
 */
package app.ui.startup

import app.screens3.SelfHelpStepTwoScreen
import app.session7.SupportViewModel
import kotlinx.coroutines.delay

class DelayedScreenLogger(
    private val viewModel: SupportViewModel
) {
    suspend fun logAfterDelay() {
        delay(300)
        viewModel.analytics.value.navigate(
            SelfHelpStepTwoScreen.instance.route.path
        )
    }
}
