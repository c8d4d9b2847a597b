package app.coroutine.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** launch$default(scope, context, block, mask). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)
}
