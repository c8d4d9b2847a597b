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
