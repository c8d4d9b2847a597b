/*
 * Builds a pinless-payment DigitalWalletModel, submits it through the view model's payment request
 * and collects the resulting flow. Every transfer field read from pr falls back to "" when pr or
 * that field is null, termsCond is always "1" and useCase follows the view model's paymentType.
 * The flow is passed to ho.r_2 with a SessionRefresher, and the returned flow is collected by a
 * PinlessPaymentCollector that shares the two Ref holders and the view model.
 */
package app.billpay.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.serial.gamma.DigitalWalletTransfer
import appstate.AppUtils
import app.wallet.DigitalWalletModel

internal class PinlessPaymentFlow(
    private val viewModel: PaymentViewModel,
    private val pr: DigitalWalletTransfer?,
    private val throwable: Ref.ObjectRef<String?>,
    private val exceptionOrNull: Ref.ObjectRef<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val paymentRequest = viewModel.getPaymentRequest()
        // Operator code, wallet number, token and CNIC come from the current saved card, not from
        // pr.
        val selectedBill = viewModel.selectedSavedCard
        // With no saved card the wallet id and number are "", so getWalletName and toLocalNumber
        // receive empty strings rather than null.
        val operatorCode = AppUtils.getWalletName(selectedBill?.walletId ?: "")
        val requestedNumber = AppUtils.toLocalNumber(selectedBill?.walletMsisdn ?: "")
        // This value is sent as walletOtp, not as amount; IxrorixRequestHandler writes the
        // generated OTP into this same amountText field.
        val enteredAmount = viewModel.amountText.value
        val cnic = selectedBill?.cnic ?: ""
        val responseFlow =
            paymentRequest.submit(
                DigitalWalletModel(
                    walletType = operatorCode,
                    ecareNameEn = pr?.ecareNameEn ?: "",
                    ecareNameUr = pr?.ecareNameUr ?: "",
                    payCellNo = pr?.payCellNo ?: "",
                    operationType = pr?.operationType ?: "",
                    subtype = pr?.subtype ?: "",
                    vasId = pr?.vasId ?: "",
                    rechargeType = pr?.rechargeType ?: "",
                    product = pr?.product ?: "",
                    amount = pr?.amount ?: "",
                    totalAmount = pr?.totalAmount ?: "",
                    walletMsisdn = requestedNumber,
                    walletOtp = enteredAmount,
                    ptclPaymentType = pr?.ptclPaymentType ?: "",
                    ptclNo = pr?.ptclNo ?: "",
                    ptclAccountId = pr?.ptclAccountId ?: "",
                    ptclInvoice = pr?.ptclInvoice ?: "",
                    token = selectedBill?.token ?: "",
                    termsCond = "1",
                    packetType = "pinlesspayment",
                    cnic = cnic,
                    useCase = viewModel.paymentType
                )
            )
        // throwable receives the response code and exceptionOrNull its message.
        ho.r_2(SessionRefresher(), responseFlow)
            .collect(PinlessPaymentCollector(throwable, exceptionOrNull, viewModel))
    }
}
