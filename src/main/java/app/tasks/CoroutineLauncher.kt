package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs app work off the main thread. */
object CoroutineLauncher {
    /** Runs [task] on the IO dispatcher, then [onDone] (if any). */
    fun execute(onDone: (() -> Any?)?, task: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch { task() }.also { job -> if (onDone != null) job.invokeOnCompletion { onDone() } }

    /** Runs [task] in a new scope on [context] (the IO dispatcher when null). */
    fun runTask(context: kotlin.coroutines.CoroutineContext?, task: suspend (CoroutineScope) -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch { task(this) }

    /** Runs the suspending [task] in a new scope on [context] (the IO dispatcher when null). */
    fun runSuspend(context: kotlin.coroutines.CoroutineContext?, task: suspend () -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch { task() }
}
