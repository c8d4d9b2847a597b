package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** kotlinx `launch` under its invented name: [block] in a new scope on [context] (IO when null), or on the main thread. */
object CoroutineLauncher {
    fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch(block = block)

    fun launchOnMain(context: CoroutineContext?, block: () -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.Main).launch { block() }
}

/** kotlinx `launch` as the top-level function its callers import from here (CoroutineLauncher.launch). */
fun launch(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(context, block)
