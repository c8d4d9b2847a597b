package app.flow5

import app.dashboard.usage.MenuLoader
import app.login2.SplashRepository
import app.manage.member.SessionConfig
import app.screens3.SearchQuery
import app.shop.order.ScreenState

/**
 * Search entries gathered from the menu and the offer listings; the loaders in this package only
 * append to items.
 */
class ResultsState(
    val menuLoader: MenuLoader,
    val screenState: ScreenState,
    val splashHelper: SplashRepository,
    val sessionConfig: SessionConfig,
) {
    val items: MutableList<SearchQuery> = ArrayList()

    val recentSearches: MutableList<SearchQuery> = ArrayList()
}
