/*
 * Starts a background bill load only when the view model's card list is empty, passing
 * LoadBillLambda a fresh BooleanRef that begins false.
 */
package app.screen.lambda

import app.billpayment.BillPaymentViewModel
import app.billpayment.LoadBillLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class EmptyListLoader(private val owner: BillPaymentViewModel) {
    fun load() {
        // Once any card exists, calling load launches nothing.
        if (owner.cardsFlow.state.value.isEmpty()) {
            val flag = Ref.BooleanRef()
            val holder = LoadBillLambda(owner, flag, null)
            CoroutineScope(Dispatchers.IO).launch(block = holder)
        }
    }
}
