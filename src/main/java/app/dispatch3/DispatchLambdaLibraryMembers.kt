package app.dispatch3

import app.resumable.ResumableAction
import app.resumable.ResumableSupport
import app.resumable.ResumableTarget
import app.scroll.ScrollState
import app.scrolling.ScrollDispatch
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The kinds R8 had merged into DispatchLambda from library internals: 19 launches a scroll of the restored
 * app/scroll ScrollState (a library copy, left out), 20 and 21 are completion handlers that cancel or fail two
 * resumable continuations when a cause is present. Nothing in the app constructs DispatchLambda with these kinds, so
 * this file stays out of the build (build/left-out.txt).
 */
class DispatchLambdaLibraryMembers(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Each call launches a separate coroutine in the given scope.
        19 -> {val scope=first as CoroutineScope;val scrollState=second as ScrollState?;val value=p1 as Float;scope.launch(block=ScrollDispatch(scrollState,value,null));Unit}
        // Cancels only when a cause is present, the wrapper before the target, both with the same
        // cause.
        20 -> {val wrapper=first as ResumableTarget;val target=second as ResumableAction;val cause=p1 as Throwable?;if(cause!=null){ResumableSupport.cancel(wrapper,cause);ResumableSupport.cancel(target,cause)};Unit}
        // Fails both only when a cause is present, target first.
        21 -> {val target=first as ResumableAction;val action=second as ResumableAction;val cause=p1 as Throwable?;if(cause!=null){target.fail(cause);action.fail(cause)};Unit}
        else -> Unit
    }
}
