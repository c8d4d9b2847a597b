package app.startup

import android.content.Context
import app.analytics4.ClickToRouteNavigator

/**
 * The account created screen's wallet app links (its continue button, kind 4, and the download step's card, kind 5):
 * SecurityCheckTask's kinds 4 and 5 (app/startup/SecurityCheckTask.kt, not built), moved here whole; the task's 4 and 5
 * forward here.
 */
class WalletAppOpener(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 4 and 5 do the same thing and both return Unit.
            4 -> {
                ClickToRouteNavigator.openWalletApp(this.context)
                Unit
            }

            5 -> {
                ClickToRouteNavigator.openWalletApp(this.context)
                Unit
            }
            else -> Unit
        }
    }
}
