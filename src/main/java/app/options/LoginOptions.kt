package app.options

import androidx.compose.runtime.Composer
import app.login.loginContent
import runtime.compose

/**
 * Below the log-in form of the regular log-in screen (LoginScreenLambda variant 1: `LoginOptions.show(0, composer)`):
 * written from that call, it lays out the first commit's continue and biometric row (app/login/LoginScreen.kt
 * loginContent, which reads the view model itself).
 */
object LoginOptions {
    @JvmStatic
    fun show(changed: Int, composer: Composer) = compose(composer) { loginContent() }
}
