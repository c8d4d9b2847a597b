package app.ui.actions

import app.navhost.NavHostState

/**
 * The account created screen's top bar back (ScreenContent's catch-all branch, moved into
 * app/feature/help/OpenIxrorixTopBar.kt as 29): ActionDispatcher's kind 3 (app/vas/ActionDispatcher.kt, not built),
 * moved here whole; the dispatcher's 3 forwards here. Mend: its NavHostState.navigateBack is popBackStackTo.
 */
class AccountCreatedBackAction(val owner: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                NavHostState.popBackStackTo((owner as Lazy<*>).value as NavHostState, null, 3)
                return Unit
            }
        }
        return Unit
    }
}
