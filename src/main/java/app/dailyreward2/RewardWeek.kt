package app.dailyreward2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.model.PageViewModel

// RewardListContent's header, declared in no file; a new layout. (Its week row, CollectorCallback, is the first
// commit's DashboardComposable variant 0, moved whole into CollectorCallback.kt.)

/** The week's header: the daily-rewards title on the timer's two colours. */
@Composable
fun IxviVanNavigation(days: List<*>?, colourOne: Long, colourTwo: Long, rewardKey: String, todayLimit: String, viewModel: PageViewModel, labels: Lazy<*>) {
    val strings = labels.value as LocalizedLabels
    Column(Modifier.fillMaxWidth().background(Brush.horizontalGradient(listOf(Color(colourOne.toInt()), Color(colourTwo.toInt())))).padding(16.dp)) {
        Text(strings.getLabel("REWARDS_SCREEN_lbl_daily_rewards"), color = Color.White)
        Text(strings.getLabel("REWARDS_SCREEN_lbl_todays_reward"), color = Color.White)
    }
}
