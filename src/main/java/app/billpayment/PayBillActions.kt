/*
 * Performs one pay-bill UI action, chosen by the action code fixed at construction, so each
 * instance always behaves the same way. Code 0 adds a localized title to the given map, 1
 * navigates to a route string, 2 and 3 launch state-fetch coroutines with a query, and any other
 * code validates a scratch-card number.
 */
package app.billpayment

import app.navhost.NavHostState
import app.coroutines.CoroutineLauncher

internal class PayBillActions(private val viewModel: BillPaymentViewModel, private val action: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?) = when (action) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (p1 as MutableMap<String, Any?>).apply {
                put("title", viewModel.localizedStrings.getString("PAY_BILL_SCREEN_lbl_pay_bill"))
            }
        }
        1 -> {
            val params = p1 as String
            NavHostState.navigate(viewModel.navigator, params, null, false, null, 1022)
            Unit
        }
        2 -> {
            val query = p1 as String
            CoroutineLauncher.launch(null, FetchPaymentStateCoroutine(viewModel, query))
            Unit
        }
        3 -> {
            val query = p1 as String
            CoroutineLauncher.launch(null, FetchBillStateCoroutine(viewModel, query))
            Unit
        }
        else -> {
            // The number is stored before it is checked, so invalid input stays visible; for
            // example, an empty string or a 15-character string sets the error flag and its
            // message, while 1 to 14 characters clear both.
            val number = p1 as String
            viewModel.scratchCardNumber.value = number
            if (number.length == 0) {
                viewModel.isScratchCardError.value = true
                viewModel.scratchCardErrorMessage.value = viewModel.localizedStrings.getString("COMMON_SCREEN_lbl_field_not_empty")
            } else if (number.length > 14) {
                viewModel.isScratchCardError.value = true
                viewModel.scratchCardErrorMessage.value = viewModel.localizedStrings.getString("COMMON_SCREEN_lbl_enter_valid_scratch_card")
            } else {
                viewModel.isScratchCardError.value = false
                viewModel.scratchCardErrorMessage.value = ""
            }
            Unit
        }
    }
}
