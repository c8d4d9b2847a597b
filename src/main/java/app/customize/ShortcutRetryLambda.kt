package app.customize

import app.navhost.NavHostState

internal class ShortcutRetryLambda(private val owner: DashboardMenuState) {
    suspend operator fun invoke() {
        // Identical to ShortcutRefreshLambda; pops the back stack with the default route.
        NavHostState.popBackStack(owner.navHost())
    }
}
