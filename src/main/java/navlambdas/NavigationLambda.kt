package navlambdas

import app.home.IxrorixAccountViewModel
import app.screens3.Home

/**
 * Declared in no file; written from its caller, the account created screen's bottom bar (ScreenLambda branch 26, moved
 * into app/ui/lambdas/IxrorixAccountBars.kt), kind 4: back home, the dashboard, through the wallet account view
 * model's navigator (as VasListingViewModel.navigateToHome goes home).
 */
class NavigationLambda(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as IxrorixAccountViewModel).navigator.navigate(Home.instance.route.route())
        }
    }
}
