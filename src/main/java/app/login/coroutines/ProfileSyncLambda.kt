/*
 * After a successful login, shows the loader and waits three seconds. It then rebuilds the home
 * banner items from the session manager and keeps the selected number valid against them. Finally
 * it reports the selected number through onDismiss and, if an item matches the session's primary
 * number, passes that item to the selection callback.
 */
package app.login.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import android.util.Log
import app.dto2.VerifyOtpResponse
import app.remote2.AppSession
import ui2.showLoading

suspend fun ProfileSyncLambda(
    request: VerifyOtpResponse,
    viewModel: LoginViewModel,
) {
    showLoading()
    delay(3000L)

    val p1 = request.customerDetails?.primaryMsisdn
    Log.d("ProfileSync", "pric_ ${p1}")

    with(AppSession) {
        val homeVM = viewModel.profileRepository.value
        val sessionManager = viewModel.sessionManager.value

        val newItems = sessionManager.buildDashboardItems()
        homeVM.bannerState.update { newItems }
        newItems.toString()
        homeVM.banner.value.toString()
        // Fall back to the primary number when the selected one is no longer listed
        homeVM.banner.value?.let { items ->
            if (items.none { it.msisdn == homeVM.selectedUserId }) {
                homeVM.selectedUserId = AppSession.primaryMsisdn
            }
        }
        homeVM.onDismiss?.invoke(homeVM.selectedUserId)
        val selectedUser =
            homeVM.banner.value?.find { it.msisdn == AppSession.primaryMsisdn }

        selectedUser?.let {
            it.toString()
            homeVM.onItemSelectedCallback.invoke(it, false)
        }

    }
}
