/*
 * Records a bill payment for the view model and, depending on flags, hands control on to a
 * follow-up step. Nothing happens unless isPrepaid is true. When the Bridavex operator check
 * passes, it only notifies the login view model and installs a confirm action. Otherwise it sends
 * one DigitalWalletTransfer through the repository's track call, shaped by isPostpaid. It then
 * either starts a context refresh for JazzCash or releases the home session service.
 */
package app.billpayment

import android.content.Context
import app.login.coroutines.LoginViewModel
import app.serial.gamma.DigitalWalletTransfer
import app.logger.OperatorUtils
import app.remote2.AppSession
import app.tasks.CoroutineLauncher
import appstate.AppUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitBillPaymentCoroutine(private val viewModel: BillPaymentViewModel, private val isPrepaid: Boolean, private val isPostpaid: Boolean, private val isJazzCash: Boolean, private val context: Context) {
    suspend fun run() {
        if (isPrepaid) {
            // Both casts throw ClassCastException if appConfigStore holds anything but a
            // LoginViewModel. The callback, if set, gets true and the mobile number, and
            // BillActionRunner action 0 becomes the pending confirm step.
            if (OperatorUtils.isBridavexPrepaid()) {
                (viewModel.appConfigStore.value as LoginViewModel).resultCallback?.invoke(true, viewModel.mobileNumber.value)
                (viewModel.appConfigStore.value as LoginViewModel).confirmAction = BillActionRunner(viewModel, 0)
            } else {
                // The Bridavex branch tracks nothing, while both branches below track before the
                // JazzCash decision. With isPostpaid false, labels depend on the provider: a
                // Charji match with a postpaid connection tracks PostPaidBillPayment and evo_bill,
                // and a non-Charji provider tracks PTCLBILLPAYMENT and ptcl_bill.
                if (isPostpaid) {
                    // Locale.ROOT keeps the prepaid comparison independent of the device language.
                    // A prepaid connection sends AppSession.userNumber with type "2", and any
                    // other sends the entered mobile number with "1". The card id is sent only for
                    // JazzCash here, but always in the else branch.
                    viewModel.getBillDetailsRepository().track(
                        DigitalWalletTransfer(
                            "ixrorix",
                            "",
                            "",
                            (if ((viewModel.connectionType.lowercase(Locale.ROOT) == "prepaid")) AppSession.userNumber else viewModel.mobileNumber.value),
                            "0",
                            (if ((viewModel.connectionType.lowercase(Locale.ROOT) == "prepaid")) "2" else "1"),
                            "",
                            "PostPaidBillPayment",
                            "postpaid_bill",
                            viewModel.getTrackingService(),
                            viewModel.getTrackingService(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "paybill",
                            viewModel.providerName.value,
                            viewModel.connectionType,
                            (if (isJazzCash) (viewModel.selectedCard?.cardId() ?: "") else ""),
                            source3 = "paybill",
                        ),
                    )
                } else {
                    // The bill's total is sent reformatted, for example "12" becomes "12.0"; an
                    // empty or non-numeric one is sent as "0.0".
                    viewModel.getBillDetailsRepository().track(
                        DigitalWalletTransfer(
                            "ixrorix",
                            "",
                            "",
                            viewModel.mobileNumber.value,
                            "3",
                            (if (AppSession.accountType().equals("prepaid", ignoreCase = true)) "2" else "1"),
                            "",
                            (if (AppUtils.matchesText(viewModel.providerName.value, "Charji", true)) "PostPaidBillPayment" else "PTCLBILLPAYMENT"),
                            (if (AppUtils.matchesText(viewModel.providerName.value, "Charji", true)) (if ((viewModel.connectionType.lowercase(Locale.ROOT) == "prepaid")) "evo_balance" else "evo_bill") else "ptcl_bill"),
                            viewModel.getTrackingService(),
                            (java.lang.String.valueOf(viewModel.billAccountNumber.value.toDoubleOrNull() ?: 0.0)),
                            "",
                            viewModel.cvv.value,
                            (if (AppUtils.matchesText(viewModel.providerName.value, "Charji", true)) (if ((viewModel.connectionType.lowercase(Locale.ROOT) == "prepaid")) "Evo prepaid recharge" else "Evo postpaid bill") else "Land line bill"),
                            viewModel.mobileNumber.value,
                            viewModel.mobileNumberSnapshot,
                            viewModel.mobileNumberCopy,
                            "paybill",
                            viewModel.providerName.value,
                            viewModel.connectionType,
                            (viewModel.selectedCard?.cardId() ?: ""),
                            source3 = "paybill",
                        ),
                    )
                }
                // Only the JazzCash path sets otpCode, and the other path leaves it unchanged.
                if (isJazzCash) {
                    // otpCode is set before the task is handed to CoroutineLauncher.
                    viewModel.otpCode = "jazzcash"
                    CoroutineLauncher.execute(
                        null,
                        ContextRefreshTask(
                            viewModel,
                            context))
                } else {
                    // The release runs in a new Main-dispatcher scope and is not awaited, so run
                    // returns before it completes. A sessionStore value that is not a
                    // HomeViewModel makes that coroutine throw.
                    CoroutineScope(Dispatchers.Main).launch { ReleaseLazyServiceCoroutine(viewModel).run() }
                }
            }
        }
    }
}
