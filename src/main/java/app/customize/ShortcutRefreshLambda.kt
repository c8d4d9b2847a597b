package app.customize

import app.navhost.NavHostState

internal class ShortcutRefreshLambda(private val owner: DashboardMenuState) {
    suspend operator fun invoke() {
        // Identical to ShortcutRetryLambda; pops the back stack with the default route.
        NavHostState.popBackStack(owner.navHost())
    }

}
