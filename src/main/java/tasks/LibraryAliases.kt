package tasks

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' runBlocking, and launch on Dispatchers.IO, under the names the callers use. */
object CoroutineRunner {
    fun <T> runBlocking(context: CoroutineContext?, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context ?: EmptyCoroutineContext, block)

    fun runInBackground(block: suspend CoroutineScope.() -> Unit, context: CoroutineContext?): Job =
        CoroutineScope(Dispatchers.IO).launch(context ?: EmptyCoroutineContext, block = block)
}

/** The same kotlinx `launch` under this package's name. */
typealias CoroutineLauncher = launcher.CoroutineLauncher

/** kotlinx `launch` under the name these callers give it: [block] in a new scope on [context] (the IO dispatcher when null). */
object TaskRunner {
    fun run(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launcher.CoroutineLauncher.launch(context, block)
}
