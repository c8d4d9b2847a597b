package app.billpay.ui

import android.content.Context
import app.remote2.AppSession
import encoding.RequestEncoder
import request.ProfileRequest

class ProfileRequestLambda(
    private val viewModel: PaymentViewModel,
    private val callback: (String) -> Unit,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // fetchPackages may return null, so every read of info below is null-safe.
        val info = viewModel.profileRepository.fetchPackages()
        // Anything that is not reported as prepaid is treated as postpaid
        if (info?.subscriberType.equals("prepaid", ignoreCase = true)) {
            viewModel.customerType = "prepaid"
            viewModel.accountType = "prepaid"
        } else {
            viewModel.customerType = "postpaid"
            viewModel.accountType = "postpaid"
        }
        // A missing profile or account number becomes an empty string, never null.
        viewModel.defaultPassword = info?.associatedMsisdn ?: ""
        // Arguments are positional, so their order must match ProfileRequest's parameters. A swap
        // of two same-typed values still compiles.
        val request = ProfileRequest(
            viewModel.channelCode,
            viewModel.defaultPin,
            viewModel.defaultPageNumber,
            viewModel.selectedTabLabel,
            AppSession.fetchAndroidId(context).trim(),
            viewModel.defaultPhoneNumber,
            viewModel.customerType,
            viewModel.accountType,
            viewModel.defaultPassword,
            viewModel.friendBillLabel,
            viewModel.pendingNote,
            viewModel.providerName,
            info?.name ?: "sd",
            viewModel.planName,
            viewModel.dueDateText,
            viewModel.lastPaymentDate,
            viewModel.accountNumber,
            viewModel.ownerName,
            viewModel.billingCycle,
            "bundle",
            viewModel.lastErrorCode,
            viewModel.lastErrorMessage,
            null,
            null,
        )
        callback(RequestEncoder.encodeProfileRequest(request))
    }
}
