package navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Root graph enter transition: every destination slides in from the right edge over 300 ms. */
class NavEnterTransition(val selector: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(tween(durationMillis = 300)) { fullWidth -> fullWidth }
}

/** Root graph exit transition: the leaving destination goes within 10 ms. */
class NavExitTransition(val selector: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(durationMillis = 10))
}

/**
 * Root graph builder: the first commit's, NavigationLambda 8 (splash, the authentication screens, then the main
 * screens), then the search route, which no first-commit file registers, then the first commit's tab graph
 * (RewardLambdaDispatcher kind 5: home, payments, shop, help, menu).
 */
class NavGraphContent(val selector: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        app.navigation.NavigationLambda(8)(builder)
        builder.composable(work.space.superapp.presentation.routes.HomeGraph.Search.route.getRouteForCompose(), content = app.mainregistry.MainScreenRegistrations.searchScreen)
        app.dailyreward2.RewardLambdaDispatcher(5)(builder)
    }
}
