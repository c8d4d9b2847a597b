/*
 * Passes the held map to callback on each invocation, discarding its result.
 */
package app.search

internal class SplashCallbackInvoker(
    private val callback: (Any?) -> Any?,
    private val map: Map<*, *>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callback.invoke(map)
    }
}
