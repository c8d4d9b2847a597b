package app.payment.ui4

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The OTP dialog's and the receipt's start effects: the screen view each logs (OtpScreenLogger, ReceiptScreenLogLambda). */
class DialogShownEffect(val index: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OtpScreenLogger().logScreen()
}

class ReceiptShownEffect(val index: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReceiptScreenLogLambda()(scope)
}

/** The wallet form's start effect: the account's payment details (provider, wallet flow) for the form. */
class WalletFormEffect(val viewModel: RechargeViewModel, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAccountDetails()
}
