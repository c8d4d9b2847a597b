package navigation

import app.navhost.NavHostState

/**
 * Declared in no file; written from its callers (app.billing.ViewModelActionLambda, unnamed.ActionRunner): the nav
 * host's navigation in the compiled default-argument form they call it in ([mask] the defaulted arguments).
 */
object Navigation {
    /** Opens [route]; with [popUpTo] the stack is popped up to that route first ([inclusive]). */
    fun navigate(host: NavHostState, route: String, popUpTo: String?, inclusive: Boolean, label: String?, mask: Int) =
        NavHostState.navigate(host, route, popUpTo, inclusive, popUp = popUpTo != null, label = label ?: "")

    /** Pops the stack back to [route] (kept). */
    fun popUpTo(host: NavHostState, route: String, mask: Int) = NavHostState.popBackStack(host, route)
}
