/*
 * Handles a callback value by its tag. Tags 0 and 1 each launch a status-send coroutine. Any other
 * tag compares the subtitle's credit limit with its minimum, then either flags the payment state
 * or refreshes the bill.
 */
package app.billing.pricing

import app.billing.BillingViewModel
import app.billing.StatusSendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CreditLimitHandler(
    private val viewModel: BillingViewModel,
    private val scope: CoroutineScope,
    private val tag: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (tag) {
            0 -> {
                // Each call gets a new holder, starting as an empty string, that is shared with
                // the launched block.
                val errMsg = Ref.ObjectRef<String>()
                errMsg.element = ""
                scope.launch(
                    block = StatusSendLambda(viewModel, errMsg, scope, null)
                )

            }

            1 -> {
                val errMsg = Ref.ObjectRef<String>()
                errMsg.element = ""
                scope.launch(
                    block = StatusSendLambda(viewModel, errMsg, scope, null)
                )
            }

            else -> {
                // Here the argument must be a non-null Boolean, or the cast throws.
                val hasCreditLimitAdjustment = it as Boolean
                if (hasCreditLimitAdjustment) {
                    val messageHolder = viewModel.subtitle
                    val currentMessage = messageHolder.value
                    // Missing or non-numeric values parse to 0, so when both are absent 0 < 0 is
                    // false and the bill is refreshed.
                    val creditLimit = currentMessage?.creditLimit?.toIntOrNull() ?: 0
                    val messageHolder1 = viewModel.subtitle
                    val currentMessage1 = messageHolder1.value
                    val minCreditLimit = currentMessage1?.minCreditLimit?.toIntOrNull() ?: 0
                    val warningStackHolder = viewModel.payment
                    val currentWarningStack = warningStackHolder.value
                    // Example: a limit of "500" and a minimum of "1000" give 500 < 1000, so the
                    // pending flag is set instead of refreshing.
                    if (creditLimit < minCreditLimit) {
                        val flag = true
                        val x = currentWarningStack.copy(
                            isPendingCreditLimitNotAddressed = flag
                        )
                        viewModel.setPaymentState(x)
                    } else {
                        viewModel.refreshBill(scope)
                    }

                } else {
                    viewModel.refreshBill(scope)
                }

            }
        }
    }
}
