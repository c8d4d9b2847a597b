package app.dispatch3

import app.remote2.AppSession
import app.remote2.SettingsStore
import app.screens2.ComposeScreens
import app.splash.validatesession.ValidateSessionResponse

/**
 * If the validation result carries `isUserValid == "false"`, stores a disabled notification
 * status, clears the host's login flags, resets the selected user and re-initializes the
 * dashboard repository. A null response or any other `isUserValid` value is a no-op.
 */
class ClearNotificationStatus(
    private val result: ValidateSessionResponse?,
    private val host: Attributes2,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // A null response returns here with no state changed.
        val validateSessionResult = result ?: return

        // The match ignores case. A null isUserValid fails the == true check and leaves everything
        // as it was.
        if (validateSessionResult.isUserValid?.equals("false", ignoreCase = true) == true) {
            val sharedPreference = ComposeScreens
                .lazyInject(SettingsStore::class.java)

            sharedPreference.value.putString("notificationStatus", "false")
            host.isUserLoggedIn = false
            host.linkedOpened = false
            // The selection falls back to the primary msisdn still held in AppSession.
            host.homeViewModel.value.selectedUserId = AppSession.primaryMsisdn
            // The repository re-initializes only after the login flags are cleared.
            host.dashboardRepository.value.initialize()
        }
    }
}
