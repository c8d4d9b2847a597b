/*
 * Reloads the reward history. A channel flow runs DailyRewardHistoryFetcher with the filter
 * identifier taken from the view model's errorMessage, and DashboardActionHandler with kind 10
 * collects what it sends. Before the fetch begins, onStart records the start in SessionClock,
 * raises its count and calls showLoading.
 */
package app.model

import app.analytics4.SessionClock
import app.dailyreward.DailyRewardHistoryFetcher
import app.dashboard.DashboardActionHandler
import app.forms.showLoading
import app.util3.CoreUtils
import work.space.superapp.domain.models.daily_rewards.request.RewardHistoryRequestModel
import rewards3.RewardsFilterModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart

class CollectorCallback(private val m_viewModel: PageViewModel) {
    suspend fun execute(o: Any?) {
        channelFlow {
            // errorMessage must hold a RewardsFilterModel or null for this cast; when it is null,
            // an empty identifier is sent.
            DailyRewardHistoryFetcher(
                m_viewModel.appConfig.value.repo.api,
                RewardHistoryRequestModel((m_viewModel.errorMessage.value as RewardsFilterModel?)?.identifier ?: ""),
                app.net.tls.Dispatchers.current()
            ).fetch(this)
        }.onStart {
            SessionClock.lastStamp = CoreUtils.nowMillis(Unit)
            SessionClock.count++
            showLoading()
        }.collect(DashboardActionHandler(m_viewModel, 10))
    }
}
