/*
 * Runs one of several screen actions, chosen by the action code, against a lazily obtained view
 * model whose type each branch casts to. Codes 0 and 6 hand off to resend helpers, and 1 runs the
 * home view model's task runner with two callbacks. Codes 2–4 pay with the selected method, 5
 * launches the JazzCash OTP resend, and any other code initializes the recharge view model. A code
 * paired with the wrong view model type throws ClassCastException when invoked.
 */
package app.otp3

import android.content.Context
import app.billpayment.BillPaymentViewModel
import app.billpayment.ResendJazzCashOtp
import app.home.HomeViewModel
import app.home.HomeViewModelCallback
import app.home.IxrorixAccountViewModel
import app.home.IxrorixResendCoroutine
import app.login.coroutines.LoginViewModel
import app.login.coroutines.resendLogin
import app.recharge2.RechargeViewModel
import app.coroutines.launch
import kotlin.Lazy
import kotlinx.coroutines.flow.update

class ContextActionRunner(
    private val context: Context,
    private val lazyViewModel: Lazy<*>,
    private val action: Int) : () -> Unit
{
    override operator fun invoke()
    {
        when (action)
        {
            // Moved whole into ResendAction (GuestOtpSheetParts.kt), the guest OTP sheet's resend link.
            0 -> ResendAction(context, lazyViewModel, 0)()

            1 -> {
                // The Lazy is read only here, so the view model is obtained only when this branch
                // runs.
                val viewModel = lazyViewModel.value as HomeViewModel
                viewModel.taskRunnerLazy.value.run(
                    context,
                    HomeViewModelCallback(viewModel, 1),
                    HomeViewModelCallback(viewModel, 2)
                )
            }

            2 -> {
                val viewModel = lazyViewModel.value as BillPaymentViewModel
                viewModel.payWithSelectedMethod(context)
            }

            // Between two payWithSelectedMethod calls, isRefreshing is forced to false; code 4
            // follows the same sequence but forces it to true.
            3 -> {
                val viewModel = lazyViewModel.value as BillPaymentViewModel
                viewModel.payWithSelectedMethod(context)
                (lazyViewModel.value as BillPaymentViewModel).isRefreshing.update { false }
                (lazyViewModel.value as BillPaymentViewModel).payWithSelectedMethod(context)
            }

            4 -> {
                val viewModel = lazyViewModel.value as BillPaymentViewModel
                viewModel.payWithSelectedMethod(context)
                (lazyViewModel.value as BillPaymentViewModel).isRefreshing.update { true }
                (lazyViewModel.value as BillPaymentViewModel).payWithSelectedMethod(context)
            }
            5 -> {
                val viewModel = lazyViewModel.value as BillPaymentViewModel
                // ResendJazzCashOtp receives both the view model and the context, then is handed
                // to the launch helper.
                launch(null, ResendJazzCashOtp(viewModel, context))
            }
            // The wallet account OTP sheet's resend, moved whole into resendcode/ResendCodeAction.kt.
            6 -> resendcode.ResendCodeAction(context, lazyViewModel, 6)()
            else -> {
                val viewModel = lazyViewModel.value as RechargeViewModel
                viewModel.initialize(context)
            }
        }
    }
}
