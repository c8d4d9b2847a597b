@file:Suppress("UNCHECKED_CAST")
package eo

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancelAndJoin as kxCancelAndJoin
import kotlinx.coroutines.launch as kxLaunch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The CoroutineScope(context) factory. */
fun CoroutineScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = kxLaunch(context, start, block)

suspend fun Job.cancelAndJoin() = kxCancelAndJoin()

/** Job.invokeOnCompletion under its R8 name. */
fun Job.K(handler: CompletionHandler): DisposableHandle = invokeOnCompletion(handler)

/** The Job launch returns, with invokeOnCompletion also under its R8 member name K (callers chain it on i0_2.p). */
@OptIn(InternalForInheritanceCoroutinesApi::class, InternalCoroutinesApi::class)
class LaunchedJob(private val job: Job) : Job by job {
    fun K(handler: CompletionHandler): DisposableHandle = job.invokeOnCompletion(handler)

    fun onCompletion(handler: CompletionHandler): DisposableHandle = job.invokeOnCompletion(handler)
}

/** BuildersKt under its R8 name: p = launch$default (mask bit 1: no context, bit 2: default start), u = withContext. */
object i0_2 {
    @JvmStatic
    fun p(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): LaunchedJob =
        LaunchedJob(scope.kxLaunch(if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            block = block as suspend CoroutineScope.() -> Unit))

    @JvmStatic
    @JvmName("pSuspend")
    fun p(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): LaunchedJob =
        p(scope, context, block as Any, mask)

    @JvmStatic
    suspend fun <T> u(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}

/** launch under the names the callers import (launch/p take the launch$default argument order). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = i0_2.p(scope, context, block, mask)

    @JvmStatic
    fun p(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = i0_2.p(scope, context, block, mask)
}

object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any): Job = i0_2.p(scope, context, block, 2)
}

/** CoroutineScopeKt under its R8 name: a = CoroutineScope(context), c = coroutineScope(block) with the caller's continuation. */
object f0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun c(block: Any, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The same CoroutineScopeKt under its invented name: create/createScope/a build a scope, cancel(scope, cause). */
object CoroutineScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: kotlinx.coroutines.CancellationException?) = scope.cancel(cause)
}

/** DelayKt under its R8 name: b = delay. */
object p0_2 {
    @JvmStatic
    suspend fun b(timeMillis: Long) = delay(timeMillis)
}

object Delays {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/** Dispatchers' instance under its R8 name (a = Dispatchers.INSTANCE). */
object u0_2 {
    @JvmField
    val a = Dispatchers
}

/** The same Dispatchers instance under the holder name a Java caller reads. */
object DispatcherHolder {
    @JvmField
    val INSTANCE = Dispatchers
}
