/*
 * Waits for repository.hide(), then sets isNumberValid to false and calls fetchCardDetails. It
 * uses label as a two-step resume point. Label 0 is the first entry, and it starts hide. Label 1
 * is the resume after a suspended hide. If hide completes without suspending, both steps run in
 * the same call. If hide fails, neither the flag nor the fetch is touched.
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

// Awaits the repository, then clears isNumberValid and calls fetchCardDetails.
internal class ResetLoadingAndDismissLambda(val repository: SheetState, val viewModel: RechargeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume point. 0 means not started and 1 means waiting for hide. Other values throw.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetLoadingAndDismissLambda(repository, viewModel, completion as Continuation<Any?>)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ResetLoadingAndDismissLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Must be set before starting hide, because a resume from hide enters
                // invokeSuspend again and must take branch 1.
                label = 1
                // A direct return from hide falls through to the code below in this same call.
                if (suspend { repository.hide() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // A failed hide rethrows here, skipping the flag and the fetch.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The flag is cleared before fetchCardDetails runs.
        viewModel.isNumberValid.value = false
        viewModel.fetchCardDetails()
        return Unit
    }
}
