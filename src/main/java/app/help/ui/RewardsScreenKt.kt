/*
 * Builds a rewards screen in Jetpack Compose: a scaffold with a top bar whose body loads page data
 * through a Koin-provided PageViewModel, then shows a filter dropdown, three reward summary cards
 * and either a list of claimed rewards or a no-data label. Two countdown composables show
 * remaining milliseconds as HH:MM:SS through formatDuration. One starts from millisUntilMidnight
 * and the other from a given number of seconds, and each hands its state to a helper class inside
 * a LaunchedEffect. Label texts come from a lazily injected LocalizedLabels, read through value
 * when composing.
 */
package app.help.ui

import theme.AppColors
import android.os.CountDownTimer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import app.language.LocalizedLabels
import app.model.CollectorCallback
import app.model.PageViewModel
import app.offer.ui.SelectionDropdown
import app.rewards.dto.ClaimedRewardHistoryResponse
import app.rewards.dto.RewardsFiltersResponse
import app.rewards.dto.RewardsHistoryResponse
import rewards.RewardsTopBarContent
import app.screens2.ComposeScreens
import app.config2.LoadingIndicator
import spacing.VerticalSpacer
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.telmetec.R
import org.koin.androidx.compose.koinViewModel
import java.util.Calendar
import java.util.Locale
import z0.d
import z0.e
import z0.f
import z0.k
import z0.l
import z0.LocalTypography
import dimens.sdpToDp
import dimens.sdpToSp

@Composable
fun RewardTimerCard(onTimerFinished: () -> Unit) {
    val localizedLabels: Lazy<LocalizedLabels> = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    // The start value is computed once, at first composition, and remember keeps it across
    // recompositions; for example, entering at 23:00:00.000 starts the state at 3,600,000 ms.
    val timerMillis = remember { mutableStateOf(millisUntilMidnight()) }

    // The key is constant, so the ticker coroutine starts once per entry into composition and is
    // cancelled when this card leaves it.
    LaunchedEffect(true) { CountdownTicker(timerMillis, onTimerFinished).tick() }

    Column(
            modifier = Modifier.padding(start = 15.sdpToDp(), top = 7.sdpToDp(), bottom = 7.sdpToDp()).height(176.sdpToDp())
    ) {
        Text(text = localizedLabels.value.getLabel("REWARDS_SCREEN_lbl_claim_your_reward_in"), style = LocalTypography.current.f.copy(fontSize = 10.sdpToSp()), color = Color.White, textAlign = TextAlign.Start)
        LoadingIndicator(spacing = 6)
        // formatDuration returns an empty string once the state reaches zero or below, so this
        // line goes blank rather than showing 00:00:00.
        Text(text = timerMillis.value.formatDuration(), style = LocalTypography.current.d.copy(fontSize = 18.sdpToSp()), color = Color.White, textAlign = TextAlign.Start)
        LoadingIndicator(spacing = 6)
        Text(text = localizedLabels.value.getLabel("REWARDS_SCREEN_lbl_all_rewards_will_be_valid_till_midnight"), style = LocalTypography.current.k.copy(fontSize = 10.sdpToSp()), color = Color.White, textAlign = TextAlign.Start)
    }
}


@Composable
fun CountdownTimer(onTimerFinished: () -> Unit, time : Int?) {
    // time is in seconds and null counts as 0; for example, 90 becomes 90,000 ms.
    val remainingTime =  remember { mutableLongStateOf(((time?:0)*1000).toLong()) }
    // rememberSaveable lets the flag survive activity recreation, while remainingTime and res use
    // plain remember and start over in that case.
    val flag = rememberSaveable { mutableStateOf(false) }
    val res = remember { mutableStateOf<CountDownTimer?>(null) }

    // Each time flag.value changes, and when the composable leaves composition, the previous
    // effect's onDispose clears the stored CountDownTimer reference.
    DisposableEffect(flag.value) {
        onDispose { res.value = null }
    }

    // A change of flag.value cancels the running coroutine and launches TimerToggle again with the
    // same shared states.
    LaunchedEffect(flag.value) {
        TimerToggle(flag, res, remainingTime, onTimerFinished).update()
    }

    Column(modifier = Modifier.background(AppColors.Accent)) {
        Text(
                text = remainingTime.longValue.formatDuration(),
                style = LocalTypography.current.d.copy(fontSize = 18.sdpToSp()),
                modifier = Modifier.padding(horizontal = 17.sdpToDp(), vertical = 8.sdpToDp()),
                color = Color.White,
                textAlign = TextAlign.Start
        )
    }
}

/**
 * Calendar.getInstance is lenient by default, so setting HOUR_OF_DAY to 24 rolls over to 00:00 of
 * the next day in the device time zone. At 22:30:00.000 the result is 5,400,000 ms.
 */
fun millisUntilMidnight(): Long {
    val now = Calendar.getInstance()
    val midnight = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 24)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    return midnight.timeInMillis - now.timeInMillis
}

/**
 * Hours are not wrapped at 24, so 90,061,000 ms gives 25:01:01. Locale.ENGLISH keeps ASCII digits
 * whatever the device locale is.
 */
fun Long.formatDuration(): String {
    if (this <= 0) return ""

    // Integer division truncates toward zero, so 1,999 ms formats as 00:00:01.
    val hours = this / (1000 * 60 * 60)
    val minutes = (this % (1000 * 60 * 60)) / (1000 * 60)
    val seconds = (this % (1000 * 60)) / 1000

    return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
}

@Composable
fun RewardItem(translations : LocalizedLabels, item: ClaimedRewardHistoryResponse){
    Column {
        LoadingIndicator(spacing = 17)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.gift_black), contentDescription = "type", modifier = Modifier.size(24.sdpToDp()))
            LoadingIndicator(spacing = 7)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.title?:"", style = LocalTypography.current.f)
                LoadingIndicator(spacing = 4)
                Text(text = item.createdAt?:"", style = LocalTypography.current.l, color = AppColors.TextSecondary)
            }

            LoadingIndicator(spacing = 10)
            // Shown left-to-right regardless of the app's layout direction
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                RewardItemDetails(item)
            }
        }

        LoadingIndicator(spacing = 17)
        HorizontalDivider(thickness = 1.dp, color = AppColors.Divider)
    }

}

@Composable
fun RewardsScreen() {
    val viewModel : PageViewModel = koinViewModel()
    val labels: Lazy<LocalizedLabels> = ComposeScreens.lazyInject(LocalizedLabels::class.java)

    // Unit as the key makes the log call run once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { RewardHistoryLogger.log() }
    Scaffold (
        topBar = { RewardsTopBarContent(viewModel, labels, 1).invoke(currentComposer, 0) },
        containerColor = Color.White,
        content = {   innerPadding ->
            RewardsContent(Modifier.padding(innerPadding))
        }
    )
}
@Composable
fun RewardsContent(modifier : Modifier) {
    val labels: Lazy<LocalizedLabels> = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val viewModel : PageViewModel = koinViewModel()
    val response by viewModel.pageData.collectAsState()
    val details by viewModel.pageDetails.collectAsState()

    // Runs once per entry into composition; the page data shown below comes only from the view
    // model's flows that this call is handed.
    LaunchedEffect(true) { CollectorCallback(viewModel).execute(null) }

    Column(
        modifier =  modifier,
    ) {
        LoadingIndicator(spacing = 20)
        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            Text(labels.value.getLabel("REWARDS_SCREEN_lbl_my_rewards"),
                style = LocalTypography.current.e,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start
            )
            VerticalSpacer(17)
            Row(modifier = Modifier.height(141.sdpToDp())) {
                // A null response gives an empty option list, and a filter with a null value
                // becomes an empty string. The selected text is an empty string while selectedItem
                // holds null. A choice is passed to viewModel.onItemSelected, and the dropdown
                // shows it once selectedItem emits it.
                SelectionDropdown(
                    modifier = Modifier.height(141.sdpToDp()),
                    listRec = (response as List<RewardsFiltersResponse>?)?.map { it.value ?: "" } ?: emptyList(),
                    onValueSelected = viewModel::onItemSelected,
                    selectedValue = (viewModel.selectedItem.collectAsState().value as RewardsFiltersResponse?)?.value ?: "",
                    backgroundColor = AppColors.DropdownBackground,
                )
            }
        }
        LoadingIndicator(spacing = 15)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {

            // The three cards share the row equally through weight(1f). Each renders the same
            // details object, differing only in its RewardCardSectionType and container colour.
            Card(modifier = Modifier.weight(1f), colors = CardDefaults.cardColors(
                containerColor = AppColors.Accent,
            ), border = BorderStroke(1.dp, AppColors.CardBorder)) {
                with(RewardCardContent(details as rewards3.RewardItem?, RewardCardSectionType.Top)) { Content() }
            }
            LoadingIndicator(spacing = 10)
            Card(modifier = Modifier.weight(1f), colors = CardDefaults.cardColors(
                containerColor = AppColors.AccentSecondary,
            ), border = BorderStroke(1.dp, AppColors.CardBorder)) {
                with(RewardCardContent(details as rewards3.RewardItem?, RewardCardSectionType.Middle)) { Content() }
            }
            LoadingIndicator(spacing = 10)
            Card(modifier = Modifier.weight(1f), colors = CardDefaults.cardColors(
                containerColor = AppColors.AccentTertiary,
            ), border = BorderStroke(1.dp, AppColors.CardBorder)) {
                with(RewardCardContent(details as rewards3.RewardItem?, RewardCardSectionType.Bottom)) { Content() }
            }
        }
        LoadingIndicator(spacing = 20)
        Box(modifier = Modifier.fillMaxSize()) {
            // The list is shown only when claimed history is present and non-empty. Null details,
            // a null history or an empty history all fall through to the no-data label, placed 80
            // sdp below the top of the box.
            if (!(details as RewardsHistoryResponse?)?.claimedRewardHistory.isNullOrEmpty()) {
                LazyColumn {
                    // The ?: emptyList() fallback is only reached if the checked value changed
                    // between reads, since the branch already requires a non-empty history.
                    items((details as RewardsHistoryResponse?)?.claimedRewardHistory ?: emptyList()) { item ->
                        RewardItem(labels.value, item)
                    }
                }
            } else {
                Text(
                        text = labels.value.getLabel("COMMON_SCREEN_lbl_no_data_found"),
                        style = LocalTypography.current.f,
                        modifier =  Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(top = 80.sdpToDp()),
                        color = AppColors.TextSecondary,
                )
            }
        }
    }
}
