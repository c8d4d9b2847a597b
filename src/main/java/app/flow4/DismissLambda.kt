/*
 * Calls b() on the sheet state and passes false to onSuccess. It then launches a
 * SubmitPaymentLambda that receives the view model, the list item and two new refs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow4

import kotlin.jvm.internal.Ref
import app.coroutines.CoroutineLauncher
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.payment3.ScheduleNewPaymentViewModel
import app.payment3.SubmitPaymentLambda
import androidx.compose.material3.SheetState
import z0.*

class DismissLambda(
    private val source: SheetState,
    private val owner: ScheduleNewPaymentViewModel,
    private val repository: SchedulePaymentsListItemResponse
) {


    suspend fun invoke() {
        source.b()
        owner.onSuccess?.invoke(false)
        // The boolean ref starts false. Both refs go to SubmitPaymentLambda, so it sees these
        // starting values.
        val ref = Ref.BooleanRef()
        val ref2 = Ref.ObjectRef<Any?>()
        ref2.element = ""
        // Launched only after the sheet call and the callback have both run.
        CoroutineLauncher.launch(null) {
            SubmitPaymentLambda(owner, repository, ref, ref2)(this)
        }
    }
}
