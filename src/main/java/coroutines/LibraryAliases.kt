package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay as kxDelay

/** kotlinx `launch` (a new scope on [context], the IO dispatcher when null) under the names this package's callers use. */
object CoroutineLauncher {
    fun launchBlocking(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job = launcher.CoroutineLauncher.launch(context, block)

    /** Runs [task] on the IO dispatcher, then [then] on the main thread (the fixed-line map's Next: app.checkout2.LocationSearchAction). */
    @JvmStatic
    fun launch(then: Function0<*>, task: Function0<*>): Job =
        launchBlocking(null) { task(); kotlinx.coroutines.withContext(Dispatchers.Main) { then() } }

    /** Launches both blocks, each in its own scope. */

    fun launchBoth(first: suspend CoroutineScope.() -> Unit, second: suspend CoroutineScope.() -> Unit): Job {
        launchBlocking(null, first)
        return launchBlocking(null, second)
    }

    /** launch$default(scope, context, block, mask). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)

    @JvmStatic
    @JvmName("launchSuspend")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): eo.LaunchedJob =
        eo.i0_2.p(scope, context, block, mask)
}

/** launch$default(scope, context, block, mask) under the other names callers use. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)
}

object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): eo.LaunchedJob = eo.i0_2.p(scope, context, block, mask)
}

/** The CoroutineScope(context) factory. */
object CoroutineScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun of(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

/** Dispatchers.IO and Dispatchers.Default under the holder names callers read. */
object DispatcherHolder {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val defaultScheduler: CoroutineDispatcher = Dispatchers.Default
}

object Delays {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kxDelay(timeMillis)
}
