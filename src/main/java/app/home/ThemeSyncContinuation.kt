/*
 * Reloads the home screen's accounts, keeps the selected number valid, and publishes it with its
 * plan name and token. It then starts a balance load chosen by network, and sets the app theme
 * from the network and connection type. The number must be settled before plan, token and callback
 * use it.
 */
package app.home

import app.dashboard4.BalanceActionHandler
import app.remote2.AppSession
import app.theme.AppTheme
import app.theme.ThemeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Locale

class ThemeSyncContinuation(
    private val viewModel: HomeViewModel2
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val accounts = viewModel.accounts
        viewModel.accountsState.update { viewModel.homeRepo.fetchAccounts() }
        accounts.value.toString()

        // Fall back to the default number when the selected one is no longer listed
        val value = accounts.value
        // A null list skips the fallback and keeps the old selection. An empty list always
        // triggers it, because none is true on an empty list.
        if (value != null && value.none { it.msisdn == viewModel.selectedNumber }) {
            viewModel.selectedNumber = AppSession.defaultMsisdn
        }
        // The callback fires even when the number did not change.
        viewModel.onNumberSelected?.invoke(viewModel.selectedNumber)
        viewModel.selectedNumberState.update { viewModel.selectedNumber }

        val list = accounts.value
        if (list != null) {
            // Only the first account with that number supplies the plan and token. If none
            // matches, for example when the default number itself is not listed, both states keep
            // their earlier values.
            val item = list.firstOrNull { it.msisdn == viewModel.selectedNumber }
            if (item != null) {
                viewModel.selectedPlanState.update { item.plan?.name }
                viewModel.selectedTokenState.update { item.token }
            }
        }

        val network = AppSession.network
        // Both sides are lowercased with the root locale, so the match does not depend on the
        // device language.
        if (network.lowercase(Locale.ROOT) == "Bridavex".lowercase(Locale.ROOT)) {
            // Handler ids 3 and 4 tell BalanceActionHandler which of the two balance loads
            // answered.
            viewModel.homeRepo.loadBridavexBalance(BalanceActionHandler(viewModel, 3))
        } else {
            viewModel.homeRepo.loadBalance(BalanceActionHandler(viewModel, 4))
        }
        val currentNetwork = AppSession.network.lowercase(Locale.ROOT)

        // Bridavex wins over FlashFiber, and both checks ignore case.
        if (currentNetwork == "Bridavex".lowercase(Locale.ROOT)) {
            ThemeState.setTheme(AppTheme.BridavexTheme)
        } else if (AppSession.connectionType.lowercase(Locale.ROOT) == "FlashFiber".lowercase(Locale.ROOT)) {
            ThemeState.setTheme(AppTheme.FlashTheme)
        } else {
            ThemeState.setTheme(AppTheme.PTCLTheme)
        }
        ThemeState.themeStateFlow.value.name
    }
}
