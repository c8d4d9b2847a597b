package app.payment.checkout

import android.content.Context
import app.billpay.ui.BillPaymentViewModel
import app.billpay.ui.JazzCashResendFlow
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.flow.update

/**
 * Click callback shared by the payment screens; [action] selects the handler.
 */
class WalletClickLambda(
    val viewModel: BillPaymentViewModel,
    val context: Context,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Tags 0 to 4 have their own branches. Every other value starts the resend flow.
        when (action) {
            // 0: credit card payment
            0 -> viewModel.apply {
                // The flag is set before startPayment runs. This branch never resets it, so it
                // stays true for later payments.
                isPostpaid = true
                startPayment(context)
            }

            // 1: linked wallet action
            1 -> {
                viewModel.processPaymentAndNotify(context, false)
            }

            // 2: start payment
            2 -> viewModel.startPayment(context)

            // 3: start payment with card selection cleared
            3 -> viewModel.apply {
                startPayment(context)
                // The flag changes after startPayment and before processPayment. startPayment sees
                // the old value and processPayment sees the new one.
                isCardSelectedState.update { false }
                processPayment(context)
            }

            // 4: start payment with card selection set
            4 -> viewModel.apply {
                startPayment(context)
                isCardSelectedState.update { true }
                processPayment(context)
            }

            // default: resend flow
            else -> {
                CoroutineLauncher.launch(null) { JazzCashResendFlow(viewModel, context).run() }
            }
        }
    }
}
