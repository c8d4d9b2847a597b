package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** kotlinx `launch` under its invented names: starts [block] in a new scope on [context] (the IO dispatcher when null). */
object CoroutineLauncher {
    fun launchWithCallback(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch(block = block)
}

/** kotlinx CoroutineScope under the name these callers import. */
typealias LaunchScope = CoroutineScope

// More of kotlinx `launch` under the names callers give it: [task] in a new scope on [context] (IO when null); the
// two-task forms run [first] and then [then] in one coroutine (a delay, then the check that follows it).
fun CoroutineLauncher.launch(context: CoroutineContext?, task: suspend () -> Unit): Job =
    CoroutineScope(context ?: Dispatchers.IO).launch { task() }
fun CoroutineLauncher.launch(task: suspend () -> Unit): Job = launch(null, task)
fun CoroutineLauncher.launchAsync(context: CoroutineContext?, task: suspend () -> Unit): Job = launch(context, task)
fun CoroutineLauncher.launchPair(first: suspend () -> Unit, then: suspend () -> Unit): Job = launch(null) { first(); then() }
/** launch$default(scope, context, block, mask). */
fun CoroutineLauncher.launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob =
    eo.i0_2.p(scope, context, block, mask)
