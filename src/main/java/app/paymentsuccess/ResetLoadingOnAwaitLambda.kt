/*
 * Waits for repository.hide() to finish, then sets isNumberValid to false. It works as a two-state
 * machine. On entry with label 0, it rethrows a failed start, moves label to 1, and starts hide.
 * If hide suspends, it returns the suspended marker. The later resume comes back with label 1 and
 * checks the result. A failure at either point throws before the flag changes.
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
internal class ResetLoadingOnAwaitLambda(val repository: SheetState, val viewModel: RechargeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Holds the resume point. Only 0 and 1 are valid.
     */
    var label = 0
    /**
     * Copies both captured values into a new instance for the given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetLoadingOnAwaitLambda(repository, viewModel, completion as Continuation<Any?>)
    }
    /**
     * The scope p1 is passed only to create; the body never reads it.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ResetLoadingOnAwaitLambda).invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Moved ahead of the call to hide, so a resume goes to branch 1.
                label = 1
                // Compared by identity with the suspended marker. Any other return means hide has
                // already completed.
                if (suspend { repository.hide() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Throws if hide ended in failure.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when hide returns directly and after a resume.
        viewModel.isNumberValid.value = false
        return Unit
    }
}
