/*
 * Wraps a plain no-argument callback so it can run as a suspend step; the CoroutineScope it
 * receives is ignored.
 */
package app.cylebex

/** Runs the given callback once. */
class InvokeCallbackLambda(
    @JvmField val callback: kotlin.jvm.functions.Function0<kotlin.Unit>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        callback.invoke()
    }
}
