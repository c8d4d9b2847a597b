/*
 * Reloads the owner's translations on each invocation and passes them straight to callback.
 */
package app.search

internal class SplashMapInvoker(
    private val callback: (Any?) -> Any?,
    private val owner: StartupController,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callback.invoke(owner.loadTranslations())
    }
}
