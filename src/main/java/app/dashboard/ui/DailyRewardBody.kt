package app.dashboard.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.dailyreward2.RewardListContent
import app.language.LocalizedLabels
import app.model.PageViewModel
import app.screens2.ComposeScreens
import dailyreward2.DailyRewardsListResponse

/**
 * DailyRewardScreen's body SubscriptionScreenLambda(padding, state, viewModel, isCampaign), written from its one caller
 * (the class of that name in SubscriptionScreenLambda.kt, not built, has no such form and no daily-reward content): asks for the week once
 * (PageViewModel.checkConsent, ScreenCallback 6's work) and lists it through the first commit's RewardListContent.
 * From the answer: the days (dayList), each day claimed up to dayCount (the days claimed so far), today the day after
 * them (or the last one once todayClaimedStatus is "1"), todayLimit as the claims left today, the timer's two colours.
 */
@Composable
fun SubscriptionScreenLambda(padding: PaddingValues, state: Any?, viewModel: PageViewModel, isCampaign: Boolean) {
    LaunchedEffect(viewModel) { viewModel.checkConsent() }
    val week = state as DailyRewardsListResponse?
    val days = week?.dayList
    val claimedToday = week?.todayClaimedStatus == "1"
    val claimed = week?.dayCount?.toIntOrNull() ?: 0
    val flags = ArrayList<Boolean>().apply { days?.indices?.forEach { add(it < claimed) } }
    val today = (if (claimedToday) claimed else claimed + 1).toString()
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding) {
        RewardListContent(
            flags, days, week?.todayLimit ?: "", week?.identifier ?: "", viewModel,
            colour(week?.timerGradientColorOne), colour(week?.timerGradientColorTwo), labels, today, claimedToday
        )(this)
    }
}

private fun colour(hex: String?): Long =
    (runCatching { android.graphics.Color.parseColor(hex) }.getOrNull() ?: android.graphics.Color.TRANSPARENT).toLong()
