package app.billpay.ui

import encoding.RequestEncoder
import request.ReportRequest
import util.Hashing

class ReportLambda(
    private val viewModel: PaymentViewModel,
    private val callback: (String) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val info = viewModel.profileRepository.fetchPackages()
        // userInfo is read twice, and each credential falls back to empty on its own.
        val loginId = viewModel.paymentStore.userInfo?.loginNumber ?: ""
        val loginSecret = viewModel.paymentStore.userInfo?.otp ?: ""
        // Token: digest of both credentials, each digested twice, joined by ":::"
        var token = ""
        try {
            // The token stays empty unless both credentials are present.
            if (loginId.isNotEmpty() && loginSecret.isNotEmpty()) {
                val first = Hashing.digest(Hashing.digest(loginId))
                val second = Hashing.digest(Hashing.digest(loginSecret))
                token = Hashing.digest(first + ":::" + second)
            }
        } catch (e: Exception) {
            // A digest failure only logs, and the report is still sent. token is assigned last, so
            // it stays empty.
            e.printStackTrace()
        }
        // Arguments are positional, so their order must match ReportRequest's parameters. The
        // ninth is always null.
        val request = ReportRequest(
            viewModel.channelCode,
            viewModel.defaultPin,
            viewModel.defaultPhoneNumber,
            viewModel.defaultPassword,
            viewModel.defaultDueAmount,
            viewModel.defaultQuantity,
            viewModel.lastPaymentRef,
            viewModel.lastTransactionId,
            null,
            viewModel.lastReceiptUrl,
            viewModel.lastPaymentDate,
            viewModel.cardHolderName,
            viewModel.accountNumber,
            viewModel.ownerName,
            viewModel.billingCycle,
            info?.name ?: "",
            viewModel.cardBrand,
            viewModel.cardLast4,
            "bundle",
            viewModel.lastErrorCode,
            viewModel.lastErrorMessage,
            viewModel.cardExpiry,
            viewModel.lastBillMonth,
            viewModel.placeholderValue,
            token,
            viewModel.serviceType,
        )
        callback(RequestEncoder.encodeReportRequest(request))
    }
}
