package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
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

    fun launchTask(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launch(context, block)

    /** launch$default(scope, context, block, mask). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)
}

/** kotlinx `launch` as the top-level function its callers import from here (CoroutineLauncher.launch). */
fun launch(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(context, block)

/** The CoroutineScope(context) factory. */
fun CoroutineScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

/** launch$default(scope, context, block, mask) under the other names callers use. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)
}

object ScopeLaunchers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)
}

object CoroutineScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** Dispatchers.IO under the holder name callers read. */
object DispatcherHolder {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}

object Delays {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/** Launches [first] and then [second] in one coroutine (e.g. a wait, then an idle check), as yp.CoroutineLauncher.launchSequential. */
object DelayedRunner {
    fun runAfter(first: suspend () -> Unit, second: suspend () -> Unit): Job = CoroutineLauncher.launch(null) { first(); second() }
}
