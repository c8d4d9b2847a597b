/*
 * A suspend lambda that waits for repository.hide() and then sets isNumberValid to false. label
 * records the resume point. On the first run, label is 0: it moves to 1 and starts hide. If hide
 * completes at once, the code falls straight through. Otherwise it returns the suspended marker
 * and is re-entered with label 1. If hide fails, the failure is rethrown and the flag stays
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paymentsuccess

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.material3.SheetState

// Awaits the repository, then clears isNumberValid.
internal class ResetLoadingAfterAwaitLambda(val repository: SheetState, val viewModel: RechargeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 before the first run and 1 while waiting on hide. Any other value throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetLoadingAfterAwaitLambda(repository, viewModel, completion as Continuation<Any?>)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ResetLoadingAfterAwaitLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failed start is rethrown before hide is touched.
                result.getOrThrow()
                // The label must change before suspending. Otherwise a resume would re-enter
                // branch 0 and hide the sheet twice.
                label = 1
                // Runs hide on the current thread with this as its continuation. A direct return
                // skips suspension entirely.
                if (suspend { repository.hide() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // The outcome of hide arrives here. A failed or cancelled hide throws, so the flag
            // line below is not reached.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs only after hide has finished successfully.
        viewModel.isNumberValid.value = false
        return Unit
    }
}
