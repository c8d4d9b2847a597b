package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** kotlinx `launch` (a new scope on [context], the IO dispatcher when null) under the names this package's callers use. */
object CoroutineLauncher {
    fun launchBlocking(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launcher.CoroutineLauncher.launch(context, block)

    /** Launches both blocks, each in its own scope. */
    fun launchBoth(first: suspend CoroutineScope.() -> Unit, second: suspend CoroutineScope.() -> Unit): Job {
        launchBlocking(null, first)
        return launchBlocking(null, second)
    }
}
