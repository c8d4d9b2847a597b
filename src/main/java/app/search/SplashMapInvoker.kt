package app.search

import app.dispatch3.DispatchLambda

internal class SplashMapInvoker(
    private val callback: DispatchLambda,
    private val owner: StartupController,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Translations are loaded at invocation time, then passed to the callback.
        callback.invoke(owner.loadTranslations())
    }
}
