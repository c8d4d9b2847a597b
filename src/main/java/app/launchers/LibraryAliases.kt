package app.launchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** kotlinx `launch` under the name these callers use, block first: starts [block] in a new scope on [context] (IO when null). */
object CoroutineLauncher {
    fun launch(block: suspend () -> Unit, context: CoroutineContext?): Job =
        CoroutineScope(context ?: Dispatchers.IO).launch { block() }
}
