package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** kotlinx `launch` under its invented names: on the main thread, one block, or several one after another. */
object CoroutineRunner {
    fun launchTask(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.Main).launch(block = block)

    fun runInSequence(vararg steps: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch { steps.forEach { it() } }
}

/** kotlinx `launch` under the name these callers use: [block] on [context] (IO when null), or two steps in one coroutine. */
object CoroutineLauncher {
    fun start(context: CoroutineContext?, block: suspend () -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch { block() }

    fun launchPair(first: suspend () -> Unit, then: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch { first(); then() }

    /** Runs [first] on the main thread, then [then]. */
    fun launch(first: () -> Any?, then: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch { first(); then() }
}
