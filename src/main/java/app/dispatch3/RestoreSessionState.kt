/*
 * Reads login flags from stored string preferences and, for a logged-in user, fills AppSession
 * from the stored profile: from the primary account when the saved selection equals its msisdn,
 * otherwise from the matching linked account. It then loads the home feed and launches
 * ObserveAccountChanges with a new flag.
 */
package app.dispatch3

import app.remote2.AppSession
import app.coroutines.CoroutineLauncher
import kotlin.jvm.internal.Ref

/**
 * Reads the stored login flags and, for a logged-in user, copies the selected account's
 * details from the stored profile into [AppSession]. Afterwards it starts the feed load
 * and the account observer.
 */
class RestoreSessionState(
    private val host: Attributes2,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Each flag is stored as a string, and toBoolean yields true only for "true" ignoring
        // case, so any other stored text reads as false.
        host.linkedOpened = host.startupController().preferences.sharedPreferences
            .getString("isLinkedOpened", "false").toBoolean()
        host.isNewUser = host.startupController().preferences.sharedPreferences
            .getString("isNewUser", "true").toBoolean()
        host.isUserLoggedIn = host.startupController().preferences.sharedPreferences
            .getString("isUserLoggedIn", "false").toBoolean()
        val persistId: String = host.startupController().preferences.sharedPreferences
            .getString("currentSelectedUser", AppSession.primaryMsisdn)

        // Logged-out users keep the flags above but skip the profile restore, feed load and
        // observer launch.
        if (!host.isUserLoggedIn) return

        host.homeViewModel.value.selectedUserId = persistId

        val profile = host.startupController().preferences.loadUserProfile()
        if (profile != null) {
            val subToken = profile.subToken
            val msisdn = profile.msisdn

            // persistId is a non-null String, so this equality means msisdn is non-null for the !!
            // below.
            if (persistId == msisdn) {
                AppSession.network = profile.network ?: ""
                AppSession.primaryMsisdn = msisdn!!
                AppSession.secondaryMsisdn = msisdn
                AppSession.token = profile.token ?: ""
                AppSession.subToken = subToken ?: ""
                AppSession.segmentIds = profile.segmentIds ?: ""
                AppSession.subscriberType = profile.subscriberType ?: ""
                AppSession.csvSegmentIds = profile.csvSegmentIds ?: ""
            } else {

                // If no linked account matches, every account-specific field becomes empty, while
                // primaryMsisdn and subToken still come from the profile.
                val linkedAccount = profile.linkedAccounts.firstOrNull {
                    it.msisdn == persistId
                }

                AppSession.network = linkedAccount?.network ?: ""
                AppSession.primaryMsisdn = msisdn ?: ""
                AppSession.secondaryMsisdn = linkedAccount?.msisdn ?: ""
                AppSession.token = linkedAccount?.token ?: ""
                AppSession.subToken = subToken ?: ""
                AppSession.segmentIds = linkedAccount?.segmentIds ?: ""
                AppSession.subscriberType = linkedAccount?.subscriberType ?: ""
                AppSession.csvSegmentIds = linkedAccount?.csvSegmentIds ?: ""
            }
        }

        host.homeFeedViewModel.value.loadFeed(false)

        val changed = Ref.BooleanRef()
        CoroutineLauncher.launch(null, ObserveAccountChanges(host, changed))
    }
}
