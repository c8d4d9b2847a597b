package yp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** kotlinx `launch` (a new scope on [context], the IO dispatcher when null) under the names this package's callers use. */
object CoroutineLauncher {
    fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launcher.CoroutineLauncher.launch(context, block)

    fun launchTask(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launch(context, block)

    fun launchAfter(block: suspend () -> Unit, context: CoroutineContext?): Job = launch(context) { block() }
}
