/*
 * Acts on the outcome held in the shared references. On success it pops the back stack, clears the
 * customer account and refetches payment details; otherwise it shows the message as a toast,
 * expecting it to hold a String.
 */
package app.payment3

import app.navhost.NavHostState
import kotlin.jvm.internal.Ref

class ResetOrNotifyLambda(
    private val isSuccess: Ref.BooleanRef,
    private val message: Ref.ObjectRef<Any?>,
    private val viewModel: ScheduleNewPaymentViewModel,
) {
    public suspend operator fun invoke(it: Any?): Unit {
        if (this.isSuccess.element) {
            NavHostState.popBackStack(this.viewModel.navigator, null)
            this.viewModel.customerAccount = null
            this.viewModel.fetchPaymentDetails()
        } else {
            ScheduleNewPaymentViewModel.showToast(this.message.element as String)
        }
    }
}
