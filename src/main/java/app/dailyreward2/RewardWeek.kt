package app.dailyreward2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.model.PageViewModel
import dailyreward2.DaysListResponse

// RewardListContent's two rows, declared in no file (the week's cells are DashboardComposable variant 0, which
// does not build: about 60 packages it imports exist nowhere); new layouts that give way once it builds.

/** The week's header: the daily-rewards title on the timer's two colours. */
@Composable
fun IxviVanNavigation(days: List<*>?, colourOne: Long, colourTwo: Long, rewardKey: String, todayLimit: String, viewModel: PageViewModel, labels: Lazy<*>) {
    val strings = labels.value as LocalizedLabels
    Column(Modifier.fillMaxWidth().background(Brush.horizontalGradient(listOf(Color(colourOne.toInt()), Color(colourTwo.toInt())))).padding(16.dp)) {
        Text(strings.getLabel("REWARDS_SCREEN_lbl_daily_rewards"), color = Color.White)
        Text(strings.getLabel("REWARDS_SCREEN_lbl_todays_reward"), color = Color.White)
    }
}

/**
 * The seven days as DashboardComposable variant 0 lays them out: "Day N", its reward, claimed or not; a day is
 * active when it is today's, claims are left (todayLimit not "0") and it is not claimed. Clicking it claims it:
 * the day goes into pageDetails and PageViewModel.loadSwipes sends the claim.
 */
@Composable
fun CollectorCallback(days: List<*>?, claimedFlags: ArrayList<*>?, today: String, todayLimit: String, claimedToday: Boolean, rewardKey: String, viewModel: PageViewModel) {
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        days.orEmpty().forEachIndexed { index, item ->
            val day = item as DaysListResponse
            val claimed = claimedFlags?.get(index) as Boolean
            val active = today.contains(day.day ?: "") && todayLimit != "0" && !claimed
            val cell = Modifier.weight(1f).padding(2.dp)
                .background(runCatching { Color(android.graphics.Color.parseColor(day.tileColor)) }.getOrDefault(Color(0xFFC55B99)))
                .testTag("dailyRewardDay_" + (day.day ?: ""))
            Column((if (active) cell.clickable { viewModel.pageDetails.value = day; viewModel.loadSwipes() } else cell).padding(4.dp)) {
                Text("Day " + (day.day ?: ""), color = Color.White)
                Text((day.value ?: "") + " " + (day.rewardType ?: ""), color = Color.White)
            }
        }
    }
}
