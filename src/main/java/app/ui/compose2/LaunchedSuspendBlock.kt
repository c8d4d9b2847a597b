/*
 * When run, this suspend step starts LoadCallsLambda for store on a fresh IO-dispatched scope and
 * returns at once. invoke builds a new instance through create and runs its invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import app.session7.LoadCallsLambda
import app.session7.SupportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Starts the [LoadCallsLambda] work for [store] in a new IO scope. */
internal class LaunchedSuspendBlock(
    val store: SupportViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion
), Function2<Any?, Any?, Any?>
{
    /**
     * The scope value is ignored; only store carries over to the new instance.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val iintent: LaunchedSuspendBlock = LaunchedSuspendBlock(store, completion as Continuation<Any?>)
        return iintent
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedSuspendBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // The job belongs to this new scope, so cancelling the caller's scope leaves it running.
        // Unit returns before loading ends.
        CoroutineScope(Dispatchers.IO).launch { LoadCallsLambda(store).invoke() }
        return Unit
    }
}
