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
}
