package app.home.ui

import android.content.Context
import app.recharge2.RechargeViewModel

/**
 * The recharge screen's button (ScreenComposable's button column, 2): while enabled it submits the form, as the
 * first commit's ContextAction 2 does (RechargeViewModel.submit with the context; a JazzCash wallet to be saved takes the
 * JazzCash path, whose wallet OTP the payment needs); a scratch
 * card goes on as the form's own continue does (ScreenActionRunner 7, continueWithPaymentMethod: its bill check and
 * the scratch-card recharge); so does a card (its bill check, then the gateway's page: ResultHandler 0's card branch).
 */
class FamilyActionLambda(val enabled: Boolean, val viewModel: RechargeViewModel, val context: Context, val index: Int) :
    () -> Unit {
    override fun invoke() {
        if (!enabled) return
        if (viewModel.paymentMethod.value == "ScratchCard" || viewModel.paymentMethod.value == "CreditCard") viewModel.continueWithPaymentMethod() else viewModel.submit(context,
            viewModel.paymentProvider.value == "jazzcash" && viewModel.walletStatus.value.savePaymentSelected)
    }
}
