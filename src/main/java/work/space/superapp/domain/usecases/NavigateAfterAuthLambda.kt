/*
 * Sends an authenticated user to onboarding when their preferences mark them new to the
 * application, otherwise to home, through the parent navigation host.
 */
package work.space.superapp.domain.usecases

import shared.NavRoutes

internal suspend fun NavigateAfterAuthLambda(auc: AuthenticateUseCase) {
    // Only this check picks the route; both branches pass the same root_graph argument and
    // inclusive flag.
    if (auc.userPreferences.isUserNewForApplication())
        auc.parentNavHost.invoke(
            route = NavRoutes.Onboarding.route.routeForNavigation,
            argument = "root_graph",
            inclusive = true
        )
    else
        auc.parentNavHost.invoke(
            route = NavRoutes.Home.route.routeForNavigation,
            argument = "root_graph",
            inclusive = true
        )
}
