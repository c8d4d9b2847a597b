package core2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx `runBlocking` under the name these callers use: runs [block] on [context] and holds the thread until it ends. */
object CoroutineLauncher {
    fun runBlocking(context: CoroutineContext?, block: suspend () -> Unit) =
        kotlinx.coroutines.runBlocking(context ?: EmptyCoroutineContext) { block() }
}
