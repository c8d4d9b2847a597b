package app.payment.checkout

import android.text.TextUtils
import app.billpay.ui.BillPaymentViewModel
import app.billpay.ui.PaymentLookupLambda
import app.billpay.ui.PaymentLookupRetry
import app.codec3.BalanceDetailsEntityResponse
import app.coroutines.CoroutineLauncher
import app.model.orders.PrepaidListItemResponse
import kotlinx.coroutines.flow.update

/**
 * Callback shared by the payment screens.
 * Each instance captures the ViewModel and an operation tag ([action]) that selects the handler.
 */
class WalletActionLambda(
    val viewModel: BillPaymentViewModel,
    val action: Int,
) : Function1<Any?, Unit> {
    /**
     * The argument is cast without a check, so a value of the wrong type for the tag throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?) {
        // Tags 0 to 7 have their own branches. Any other value falls through to the retry lookup
        // and needs a String argument.
        when (action) {
            // 0: number taken from a selected list item
            0 -> {
                // A null msisdn becomes an empty string, which clears the entered number rather
                // than leaving the old one.
                val item = p1 as PrepaidListItemResponse
                viewModel.setEnteredNumber(item.msisdn.orEmpty())
            }

            // 1: typed number, accepted only when it holds digits only
            1 -> {
                val input = p1 as String
                // isDigitsOnly is true for an empty string, so clearing the field still resets the
                // number. Other input is dropped and the previous number stays.
                if (TextUtils.isDigitsOnly(input)) {
                    viewModel.setEnteredNumber(input)
                }
            }

            // 2: payment method selected
            2 -> {
                viewModel.setPaymentMethod(p1 as String)
            }

            // 3: text input changed
            3 -> {
                viewModel.amountText.value = p1 as String
            }

            // 4: balance details received
            4 -> {
                val details = p1 as BalanceDetailsEntityResponse?
                // The received value replaces the whole balance state, and the previous value is
                // discarded.
                viewModel.balanceState.update { details }
            }

            // 5: navigate to the given route
            5 -> {
                val route = p1 as String
                viewModel.navController.navigate(route)
            }

            // 6: same as 4
            6 -> {
                val details = p1 as BalanceDetailsEntityResponse?
                viewModel.balanceState.update { details }
            }

            // 7: payment lookup for the given number
            7 -> {
                val mobile = p1 as String
                // The number is captured when the lambda is built, so a later edit does not change
                // this lookup.
                CoroutineLauncher.launch(null) { PaymentLookupLambda(viewModel, mobile)() }
            }

            // default: payment lookup retry for the given number
            else -> {
                CoroutineLauncher.launch(null) { PaymentLookupRetry(viewModel, p1 as String)() }
            }
        }
    }
}
