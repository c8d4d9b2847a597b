/*
 * Prepares the duplicate SIM main screen. It clears the validation flags, runs
 * FilterContactsLambda through runBlockingTask, gives an existing user with an empty selected
 * number the session's secondary number, then checks the number and logs the screen view.
 */
package app.ixvivan

import app.analytics4.AnalyticsTracker
import app.remote2.AppSession
import app.sync.FilterContactsLambda
import app.sync.OtpViewModel
import app.sync.UserData
import app.sync.ValidationData
import concurrency.CoroutineLauncher

suspend fun IxviVanMainLoader(viewModel: OtpViewModel){
    viewModel.setUiState(ValidationData(
        hasName = false,
        hasDob = false,
        hasDeliveryOption = false
    ))

    CoroutineLauncher.runBlockingTask(null, FilterContactsLambda(viewModel, null))
    // This state is read only after runBlockingTask has returned.
    val user = viewModel.addressFlow.state.value

    // Only an existing user whose number is set but empty gets the session number
    if (user?.selectedNumber?.isEmpty() == true) {
        viewModel.updateUser(
            viewModel.addressFlow.state.value?.copy(selectedNumber = AppSession.secondaryMsisdn) ?: UserData()
        )
    }

    viewModel.checkNumber()

    AnalyticsTracker.instance.trackScreenView("Duplicate SIM Main Screen")
}
