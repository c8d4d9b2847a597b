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
}
