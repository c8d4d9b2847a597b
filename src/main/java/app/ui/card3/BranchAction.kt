package app.ui.card3

import app.model.orders.ManageFavouriteListItemResponse
import app.payment3.ScheduleNewPaymentViewModel

/**
 * The schedule form's callbacks on ScheduleNewPaymentViewModel (schedulepayment2's ScheduleItemsLambda and
 * ScheduleAmountLambda name them by kind; declared in no file): 4, 7 and 11 a favourite picked from the bill, bundle
 * and recharge forms (its number becomes the schedule's number), 12 the amount typed.
 */
class BranchAction(private val viewModel: ScheduleNewPaymentViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4, 7, 11 -> viewModel.setAmount((value as ManageFavouriteListItemResponse).msisdn.orEmpty())
            12 -> viewModel.amount.value = value as String
        }
    }
}
