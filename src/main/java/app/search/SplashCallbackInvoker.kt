package app.search

import app.dispatch3.DispatchLambda

internal class SplashCallbackInvoker(
    private val callback: DispatchLambda,
    private val map: Map<*, *>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Passes the map held since construction to the callback as is.
        callback.invoke(map)
    }
}
