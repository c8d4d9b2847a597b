/*
 * Serves as a no-argument callback whose branch is fixed by actionKind. Kinds 0 and 1, built by
 * BalanceCardContent's buttons, show the login prompt or refresh the balance, then may launch
 * ProfileLoader. Other kinds, such as the 2 that BalanceActionHandler gives to loadProfile, send
 * the first top-bar item with this msisdn to onTopBarItemClick.
 */
package app.dashboard4

import app.home.HomeViewModel2
import app.home.ProfileLoader
import app.launcher.CoroutineLauncher
import app.topbar.TopBarItem
import kotlin.jvm.internal.Ref

class BalanceActionCallback(
    val viewModel: HomeViewModel2,
    val msisdn: String,
    val actionKind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionKind) {
            0, 1 -> {
                val loggedIn = viewModel.isLoggedIn.value as Boolean
                // The prompt appears only when logged out and msisdn is not "true" in any letter
                // case, as String.toBoolean reads it.
                if (!loggedIn && !msisdn.toBoolean()) {
                    viewModel.promptVisible.value = true
                } else {
                    viewModel.refreshBalance()
                }
                val reloadProfile = viewModel.shouldReloadProfile.value as Boolean
                if (reloadProfile) {
                    val handled = Ref.BooleanRef()
                    val label = Ref.ObjectRef<String>()
                    label.element = ""
                    CoroutineLauncher.launchJob(null, ProfileLoader(true, viewModel, handled, label, null))
                }
            }
            else -> {
                val matches = (viewModel.topBarItems.value as List<TopBarItem>?)?.filter { it.msisdn == msisdn }
                matches.toString()
                val matchCount = matches?.size ?: 0
                if (matchCount > 0 && matches != null) {
                    val item = matches[0]
                    viewModel.onTopBarItemClick?.invoke(item)
                }
            }
        }
    }
}
