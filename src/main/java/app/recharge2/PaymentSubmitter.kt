/*
 * Builds a DigitalWalletModel from the transfer details and the current view-model state, submits
 * it through model.account, and hands each emitted result to a PaymentResponseCollector. Any null
 * field in details is sent as an empty string. isInitialized is cleared before submitting, and the
 * collector sets it back to true on each result.
 */
package app.recharge2

import app.wallet.DigitalWalletModel
import app.serial.gamma.DigitalWalletTransfer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class PaymentSubmitter(
    val model: RechargeViewModel,
    val details: DigitalWalletTransfer?,
    val holder: String,
    val boolFlag: Boolean,
    val resultRef: Ref.ObjectRef<String>,
    val messageRef: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val localState = model.isEnabledState
        model.isInitialized = false

        val account = model.account
        val walletProvider = model.paymentProvider.value

        // The offer field uses holder when it is non-empty and otherwise falls back to the offer
        // in details.
        val model2 = DigitalWalletModel(
            walletProvider,
            details?.ecareNameEn ?: "",
            details?.ecareNameUr ?: "",
            details?.payCellNo ?: "",
            details?.operationType ?: "",
            details?.subtype ?: "",
            details?.vasId ?: "",
            details?.rechargeType ?: "",
            details?.product ?: "",
            details?.amount ?: "",
            details?.totalAmount ?: "",
            model.subscriberName.value,
            model.otpInput.value,
            details?.ptclPaymentType ?: "",
            details?.ptclNo ?: "",
            details?.ptclAccountId ?: "",
            details?.ptclInvoice ?: "",
            holder.ifEmpty { details?.ixroRixOffer ?: "" },
            when {
                // When isEnabledState is true, the terms flag, payment mode, transaction id and
                // channel are all sent empty.
                localState.value -> ""
                model.walletStatus.value.termsConditionSelected -> "1"
                else -> "0"
            },
            when {
                localState.value -> ""
                // The payment mode is chosen in this order: isEnabledState, then boolFlag, then
                // saved-payment selection; for example, boolFlag true with save selected still
                // sends pinlesspayment.
                boolFlag -> "pinlesspayment"
                model.walletStatus.value.savePaymentSelected -> "walletsaving"
                else -> "onetimepaymentwithoutotp"
            },
            cnic = when {
                // The transaction id is sent only in the one-time mode, with its hyphens removed,
                // so "12-34" becomes "1234".
                localState.value || boolFlag || model.walletStatusAlias.value.savePaymentSelected -> ""
                else -> model.pendingTransactionIdCopy.value.replace("-", "")
            },
            useCase = model.transactionReference,
        )

        val paymentFlow = account.submit(model2)
        // onStart runs CounterUpdater(2) before the first value is collected.
        paymentFlow.onStart(CounterUpdater(2))
            .collect(PaymentResponseCollector(resultRef, messageRef, model, resultRef, messageRef, 0))
    }
}
