package app.dailyreward2

import claims.ClaimViewModel
import dailyreward2.DailyRewardsListResponse

/**
 * A day cell's click in the daily-reward week (CollectorCallback, the first commit's DashboardComposable variant 0),
 * declared in no file, written from that call: the day at [index] of the week the view model holds (pendingConsent)
 * becomes the claim's day (pageDetails) and PageViewModel.loadSwipes sends the claim.
 */
class DayClickHandler(val progress: String, val rewardKey: String, val viewModel: ClaimViewModel, val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.pageDetails.value = (viewModel.pendingConsent.value as DailyRewardsListResponse).dayList!![index]
        viewModel.loadSwipes()
    }
}
