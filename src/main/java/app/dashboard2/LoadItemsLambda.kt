/*
 * Builds a list of user entries from the stored profile, then either calls the token refresh
 * handler or requests overview details for that list. The main user always comes first, followed
 * by pinned profiles. A SuspendDispatcher built with kind 8 collects the request results, using
 * the same repository and handler.
 */
package app.dashboard2

import app.dashboard.SuspendDispatcher
import app.dashboard.ui.TokenRefreshHandler
import kotlinx.coroutines.flow.catch
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import superapp.view.users.SuperViewModel
import superapp.view.users.SuperViewUsersModel

class LoadItemsLambda(
    private val repository: DashboardRepository,
    private val cachedTime: String,
    private val tokenRefreshHandler: TokenRefreshHandler
) {
    suspend operator fun invoke() {
        val items = arrayListOf<SuperViewUsersModel>()
        // If the profile is null, the list stays empty and the request is still sent with no
        // entries.
        val data = repository.store.getUserProfile()

        data?.let { user ->
            items.add(
                SuperViewUsersModel(
                    user.msisdn,
                    user.network,
                    user.primaryNickname
                )
            )

            // Only entries whose isPinned is exactly the string "1" are added, and they keep their
            // list order.
            val pinnedItems = user.userProfileList.filter { it.isPinned == "1" }
            val profileItems = pinnedItems.map { item ->
                SuperViewUsersModel(item.msisdn, item.network, item.nickName)
            }
            items.addAll(profileItems)
        }
        // Within five minutes of the cached time the callback is used instead of a new request,
        // unless less than a second has passed.
        if (System.currentTimeMillis() - (cachedTime.toLongOrNull() ?: 0L) < 300000L) {
            // Example: a cachedTime 2000 ms ago runs the handler and skips the request, while one
            // 500 ms ago goes on to the request. An unparsable cachedTime counts as 0, so the
            // request is made.
            if (System.currentTimeMillis() - (cachedTime.toLongOrNull() ?: 0L) >= 1000L) {
                tokenRefreshHandler.invoke()
                return
            }
        }
        repository.dataSource
            .getSuperOverviewDetails(SuperViewModel(items), ApiHelper.requestConfig(), ScreenMode.SWIPE)
            .catch {
            }.collect(
                SuspendDispatcher(8, repository, tokenRefreshHandler)
            )
    }
}
