package app.billpay.ui

import app.dashboard.api.ApiResponseHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.serial.gamma.DigitalWalletTransfer
import app.analytics4.AppUtils
import app.wallet.DigitalWalletModel

/**
 * Sends a pinless JazzCash payment built mostly from pr. A null pr turns every field taken from it
 * into "".
 */
internal class PinlessPaymentFlow(
    private val viewModel: PaymentViewModel,
    private val pr: DigitalWalletTransfer?,
    private val throwable: Ref.ObjectRef<Any?>,
    private val exceptionOrNull: Ref.ObjectRef<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val paymentRequest = viewModel.getPaymentRequest()
        // Operator code, requested number and CNIC come from the current selectedBill, not from
        // pr.
        val operatorCode = AppUtils.resolveOperatorCode(viewModel.selectedBill?.operatorName ?: "")
        val walletType = pr?.walletType ?: ""
        val nameEn = pr?.ecareNameEn ?: ""
        val nameUr = pr?.ecareNameUr ?: ""
        val operationType = pr?.operationType ?: ""
        val subtype = pr?.subtype ?: ""
        val amount = pr?.amount ?: ""
        val product = pr?.product ?: ""
        val totalAmount = pr?.totalAmount ?: ""
        val walletMsisdn = pr?.walletMsisdn ?: ""
        val rechargeType = pr?.rechargeType ?: ""
        val requestedNumber = AppUtils.formatNumberByCarrier(viewModel.selectedBill?.accountNumber ?: "")
        // The typed amount is sent as its own field, next to pr's amount and totalAmount.
        val enteredAmount = viewModel.amountText.value
        val billDescription = pr?.billDescription ?: ""
        val customerMsisdn = pr?.customerMsisdn ?: ""
        val referenceNumber = pr?.referenceNumber ?: ""
        val remarks = pr?.remarks ?: ""
        val cnic = viewModel.selectedBill?.cnic ?: ""
        val responseFlow =
            paymentRequest.payPinless(
                DigitalWalletModel(
                    operatorCode,
                    walletType,
                    nameEn,
                    nameUr,
                    operationType,
                    subtype,
                    amount,
                    product,
                    totalAmount,
                    walletMsisdn,
                    rechargeType,
                    requestedNumber,
                    enteredAmount,
                    billDescription,
                    customerMsisdn,
                    referenceNumber,
                    remarks,
                    cnic,
                    "1",
                    "pinlesspayment",
                    "",
                    "jazzcash"
                )
            )
        // throwable and exceptionOrNull are each passed twice, so paired roles share one holder.
        ho.r_2(PinlessPaymentStartAction(), responseFlow)
            .collect(ApiResponseHandler(throwable, exceptionOrNull, throwable, viewModel, exceptionOrNull, 6))
    }
}
