/*
 * Fills a NavOptionsBuilder by copying the single-top and restore-state flags. It then pops up to
 * routeName inclusively through MultiActionLambda kind 0, or else up to routeArg with
 * SemanticsLambda given popUpToInclusive.
 */
package app.navhost

import app.cylebex.SemanticsLambda
import androidx.navigation.NavOptionsBuilder

class NavigateOptionsLambda(
    private val popUpToInclusive: Boolean,
    private val restoreState: Boolean,
    private val clearBackStack: Boolean,
    private val routeName: String,
    private val routeArg: String?,
    private val launchSingleTop: Boolean,
) : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = launchSingleTop
        options.restoreState = restoreState
        // clearBackStack takes precedence over routeArg. If neither applies, no popUpTo is set.
        if (clearBackStack) {
            options.popUpTo(routeName) { MultiActionLambda(0)(this) }
        } else if (routeArg != null) {
            options.popUpTo(routeArg) { SemanticsLambda(2, popUpToInclusive)(this) }
        }
    }
}
