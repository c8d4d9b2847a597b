package app.home

import app.analytics4.AnalyticsTracker
import app.screens3.AccountCreatedScreen
import app.navhost.NavHostState
import kotlin.jvm.internal.Ref

/**
 * Triggers telemetry and navigation when the user initiates wallet account setup.
 *
 * @param accountRequested Flag indicating whether the account request should proceed.
 * @param viewModel Source for navigation dependencies.
 */
internal class WalletAccountOpener(
    private val accountRequested: Ref.BooleanRef,
    private val viewModel: WalletAccountViewModel
) {
    suspend operator fun invoke() {
        // When the flag is false, nothing is logged and no navigation happens.
        if (accountRequested.element) {
            // The same label goes to both the event log and the login tracker before navigation.
            AnalyticsTracker.logEvent("Open Walletly Account")
            AnalyticsTracker.trackLogin("Open Walletly Account")
            NavHostState.navigate(
                viewModel.navigator,
                AccountCreatedScreen.instance.destination.route(),
                null,
                false
            )
        }
    }
}
