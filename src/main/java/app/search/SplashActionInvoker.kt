/*
 * Adapts a LoginScreenAction into a suspend lambda, running it on each invocation.
 */
package app.search

import app.login.ui.LoginScreenAction

internal class SplashActionInvoker(private val action: LoginScreenAction) : suspend () -> Unit {
    override suspend fun invoke() {
        action()
    }
}
