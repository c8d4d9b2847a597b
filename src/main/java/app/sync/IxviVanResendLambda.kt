/*
 * Requests a fresh OTP tagged "ixviVan_resend" through the view model's user service, then
 * collects the resulting flow with an ActionHandler2 that gets a new boolean ref, the view model
 * and the context.
 */
package app.sync

import android.content.Context
import app.billing.ActionHandler2
import app.otp4.GenerateOtpRequestModel
import flows.FlowCollector2
import unnamed.RuntimeUtils

class IxviVanResendLambda(private val viewModel: OtpViewModel, private val context: Context) {
    suspend operator fun invoke() {
        val addressState = viewModel.addressFlow
        val isLoading = RuntimeUtils.createBooleanRef()
        // Email and selected number come from the address state's current value, so both are null
        // when that value is null.
        val result = viewModel.userServiceRef.value.search(
            GenerateOtpRequestModel(8, "ixviVan_resend", addressState.stateFlow.value?.email, addressState.stateFlow.value?.selectedNumber)
        )
        FlowCollector2(RequestTimestampUpdate(2), result)
            .collect(ActionHandler2(isLoading, viewModel, isLoading, context, 4))
    }
}
