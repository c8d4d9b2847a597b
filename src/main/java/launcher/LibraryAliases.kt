package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** kotlinx `launch` under its invented name: starts [block] in a new scope on [context] (the IO dispatcher when null). */
object CoroutineLauncher {
    fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch(block = block)

    fun start(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launch(context, block)

    /** [first], then [then], in one coroutine on IO (LaunchTask: the chosen language's task, then its service stop). */
    fun launch(first: () -> Any?, then: suspend () -> Unit): Job = CoroutineScope(Dispatchers.IO).launch { first(); then() }
}

// More of kotlinx `launch` under the names callers give it: [task] in a new scope on [context] (IO when null); the
// two-task forms run [first] and then [then] in one coroutine (a delay, then the check that follows it).
private fun start(context: CoroutineContext?, task: suspend () -> Unit): Job =
    CoroutineScope(context ?: Dispatchers.IO).launch { task() }
fun CoroutineLauncher.launchTask(context: CoroutineContext?, task: suspend () -> Unit): Job = start(context, task)
fun CoroutineLauncher.launchSuspend(context: CoroutineContext?, task: suspend () -> Unit): Job = start(context, task)
fun CoroutineLauncher.launchAsync(context: CoroutineContext?, task: suspend () -> Unit): Job = start(context, task)
fun CoroutineLauncher.launchWithCallback(context: CoroutineContext?, task: suspend () -> Unit): Job = start(context, task)
fun CoroutineLauncher.launchPair(first: suspend () -> Unit, then: suspend () -> Unit): Job = start(null) { first(); then() }
fun CoroutineLauncher.launchBoth(first: suspend () -> Unit, then: suspend () -> Unit): Job = start(null) { first(); then() }
fun CoroutineLauncher.launchSequence(first: suspend () -> Unit, then: suspend () -> Unit): Job = start(null) { first(); then() }
fun CoroutineLauncher.launchThen(first: suspend () -> Unit, then: suspend () -> Unit): Job = start(null) { first(); then() }
fun CoroutineLauncher.launchSimple(context: CoroutineContext?, task: suspend () -> Unit): Job = start(context, task)
fun CoroutineLauncher.launchTimed(block: suspend () -> Unit, onTimeout: suspend () -> Unit): Job = start(null) { block(); onTimeout() }
