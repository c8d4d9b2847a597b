package app.app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx `launch` under the name these callers use: [first] and then [then] in one coroutine on the IO dispatcher. */
object CoroutineLauncher {
    fun launch3(first: suspend () -> Unit, then: suspend () -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch { first(); then() }
}
