package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx `launch` under the names these callers use: [task] starts in a new scope on [context] (the IO dispatcher
 * when null, as in launcher.CoroutineLauncher). The two-task forms run [first] and then [then] in one coroutine
 * (a delay, then the check that follows it).
 */
object CoroutineLauncher {
    fun launch(context: CoroutineContext?, task: suspend () -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch { task() }
    fun launch(task: suspend () -> Unit): Job = launch(null, task)
    fun launch(first: suspend () -> Unit, then: suspend () -> Unit): Job = launch(null) { first(); then() }
    fun launchPair(first: suspend () -> Unit, then: suspend () -> Unit): Job = launch(first, then)
    fun launchThen(first: suspend () -> Unit, then: suspend () -> Unit): Job = launch(first, then)
    fun launchTask(context: CoroutineContext?, task: suspend () -> Unit): Job = launch(context, task)
    fun launchJob(context: CoroutineContext?, task: suspend () -> Unit): Job = launch(context, task)

    /** The balance card's loading indicator in its slot (Material's circular progress indicator at its defaults). */
    fun loadingIndicator(changed: Int, composer: androidx.compose.runtime.Composer) =
        runtime.compose(composer) { androidx.compose.material3.CircularProgressIndicator() }
}
