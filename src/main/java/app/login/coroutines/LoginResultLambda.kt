/*
 * Handles the result of an OTP verification. Only a success flag together with status "200" leads
 * to any handling. For the two login sources it records analytics. It then launches the profile
 * update followed by the profile sync, or raises the shared dialog flag when the response or its
 * customer details are missing.
 */
package app.login.coroutines

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import kotlin.jvm.internal.Ref
import launcher.CoroutineLauncher
import app.dto2.VerifyOtpResponse

fun LoginResultLambda(
    isSuccess: Boolean,
    statusCode: Ref.ObjectRef<String>,
    viewModel: LoginViewModel,
    request: VerifyOtpResponse?,
) {
    AppUtils.isDebugMode = true
    if (isSuccess && statusCode.element == "200") {
        if (viewModel.loginSource == "loginCase" || viewModel.loginSource == "loginGuest") {
            val analyticsAsStartApp = AnalyticsTracker
            // A missing customer ID is sent as an empty user ID but as "N/A" for active users.
            AnalyticsTracker.setUserId(request?.customerDetails?.customerID ?: "")
            analyticsAsStartApp.trackActiveUsers(request?.customerDetails?.customerID ?: "N/A","1")
            analyticsAsStartApp.trackLoginSuccess()
        }
        if (request != null) {
            (request?.customerDetails)?.let { value ->
                // The profile update runs first, then the profile sync (PromoActionDispatcher's case 6).
                CoroutineLauncher.launch(null) {
                    ProfileUpdateLambda(viewModel, value, request)
                    ProfileSyncLambda(request, viewModel)
                }
            } ?: run {
                // A non-null response without customer details also raises the dialog.
                AppUtils.dialogState.value = true
            }
        } else AppUtils.dialogState.value = true
    }
    AppUtils.isDebugMode.toString()

}
