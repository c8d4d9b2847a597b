/*
 * Builds an analytics payload for the pay-bill form and hands it to a PayBillActions callback. It
 * fetches the current package details, packs view-model fields and those details into an
 * AnalyticsEvent, encodes it with AppUtils.encodeEvent and passes the encoded result on.
 */
package app.billpayment

import app.plans.PlanRepository
import app.util2.AppUtils
import wallet.models.AnalyticsEvent

internal class BuildPayBillFormLambda(
    private val viewModel: BillPaymentViewModel,
    private val callback: PayBillActions,
) {
    suspend fun invoke(param: Any?) {
        // The cast throws ClassCastException unless navigationRouter holds a PlanRepository; a
        // null result only changes the name field, which then falls back to a fixed literal.
        val profileDetails = (viewModel.navigationRouter.value as PlanRepository).fetchPackages()
        val requestText = AppUtils.encodeEvent(
            AnalyticsEvent(
                viewModel.transferType,
                viewModel.sampleCvv,
                viewModel.defaultBillType,
                viewModel.testCvv,
                viewModel.defaultAmountValue,
                viewModel.defaultQuantity,
                null,
                null,
                viewModel.receiptReference,
                viewModel.defaultBillStatus,
                viewModel.testMobileNumber,
                viewModel.receiptTime,
                viewModel.receiptAmount,
                viewModel.receiptStatus,
                viewModel.receiptMethod,
                profileDetails?.name ?: "unp",
                viewModel.testId,
                viewModel.billRemarks,
                "paybill",
            ),
        )
        callback.invoke(requestText)
    }
}
