/*
 * Sends a pinless wallet payment. It maps the transfer details and the view model's orderResult
 * into a DigitalWalletModel, submits that through billDetailsRepository, and hands the result and
 * errorMessage refs to PaymentResultCollector, so the caller owns where the outcome lands.
 */
package app.billpayment

import app.serial.gamma.DigitalWalletTransfer
import app.wallet.DigitalWalletModel
import appstate.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart
import paymentflow.PaymentResultCollector

class SubmitPinlessPayment(
    val viewModel: BillPaymentViewModel,
    val details: DigitalWalletTransfer?,
    val result: Ref.ObjectRef<Any?>,
    val errorMessage: Ref.ObjectRef<Any?>
) {

    /**
     * The pinCode field carries whatever cvv holds at this moment, which the OTP handlers fill
     * with the returned code, so the order of calls decides which code is sent.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            // If details is null, the request is still sent with every detail field blank rather
            // than skipped; a null orderResult likewise blanks the wallet name, number and gateway
            // token. onStart runs RecordSessionEnd first, stamping SessionClock and showing the
            // loader.
            billDetailsRepository
                .submitPayment(
                    DigitalWalletModel(
                        accountName = AppUtils.getWalletName(orderResult?.walletId ?: ""),
                        ecareNameEn = details?.ecareNameEn ?: "",
                        ecareNameUr = details?.ecareNameUr ?: "",
                        payCellNo = details?.payCellNo ?: "",
                        operationType = details?.operationType ?: "",
                        subtype = details?.subtype ?: "",
                        vasId = details?.vasId ?: "",
                        rechargeType = details?.rechargeType ?: "",
                        product = details?.product ?: "",
                        amount = details?.amount ?: "",
                        totalAmount = details?.totalAmount ?: "",
                        walletNumber = AppUtils.toLocalNumber(orderResult?.walletMsisdn ?: ""),
                        pinCode = cvv.value,
                        ptclPaymentType = details?.ptclPaymentType ?: "",
                        ptclNo = details?.ptclNo ?: "",
                        ptclAccountId = details?.ptclAccountId ?: "",
                        ptclInvoice = details?.ptclInvoice ?: "",
                        gatewayToken = orderResult?.token ?: "",
                        saveWalletStatus = "1",
                        action = "pinlesspayment",
                        opMode = "",
                        platform = "jazzcash"
                    )
                )
                .onStart { RecordSessionEnd()(Unit) }
                .collect(PaymentResultCollector(result, errorMessage, result, viewModel, errorMessage, 5))
        }
    }
}
