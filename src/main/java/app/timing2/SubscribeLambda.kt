/*
 * Opens the LoginOTPScreen route with two callbacks built from the parent view model.
 */
package app.timing2

import app.dashboard.api.ActionSwitchLambda
import app.ixvivan.IxviVanCallbacks
import app.login.otp.GenerateOtpResponse
import app.screens3.LoginOTPScreen

class SubscribeLambda(
    private val parent: FilterViewModel,
    private val page: GenerateOtpResponse?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val otp = LoginOTPScreen.instance

        val route = otp.route

        // May be null; it is passed unchanged into IxviVanCallbacks, while ActionSwitchLambda gets
        // only the parent.
        val title = page

        val sub = parent

        route.open(
            IxviVanCallbacks(5, sub, title),
            ActionSwitchLambda(sub, 4)
        )
    }
}
