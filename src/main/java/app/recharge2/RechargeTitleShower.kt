/*
 * When showTitle is true, this looks up the recharge title string and opens WebViewScreen's route
 * with that title and a mode 1 RechargeCallback. Otherwise it does nothing.
 */
package app.recharge2

import app.screens3.WebViewScreen
import unnamed.ScreenArgumentMapper

internal class RechargeTitleShower(
    private val viewModel: RechargeViewModel,
    private val showTitle: Boolean,
) {
    suspend fun run() {
        if (showTitle) {
            val title = viewModel.strings.get("RECHARGE_SCREEN_title_recharge")
            WebViewScreen.instance.route.open(ScreenArgumentMapper(title, 2), RechargeCallback(viewModel, 1))
        }
    }
}
