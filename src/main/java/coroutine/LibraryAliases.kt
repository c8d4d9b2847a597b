package coroutine

import kotlin.coroutines.CoroutineContext

// kotlinx.coroutines under the invented names callers import from this package.
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** launch$default(scope, context, block, mask). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)
}
