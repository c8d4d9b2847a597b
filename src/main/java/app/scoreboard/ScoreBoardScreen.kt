package app.scoreboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose2.showTopBar
import app.model.PageViewModel
import app.selection.SelectionItem
import app.ui2.LaunchInitLambda
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.login.scoreboard.ScoreBoardItemResponse
import app.ui2.ContentSlotLambda
import rewards.ScoreBoardListItem
import k0.n

/**
 * The scoreboard (route score_board_screen, NavScreensA 22: AppHelpers.FullScreenTitleBar(scoreBoard)); no file holds
 * its layout, so this one is new: it starts the first commit's fetch (LaunchInitLambda: StatsFlowCollector, whose
 * answer RewardClickHandler 1 keeps as the page's selection) and lists the board through the first commit's rows
 * (rewards/ListItemContent.kt kind 6, AppHelpers.ScoreBoardItem: app/ui2/ContentSlotLambda.kt's card).
 */
@Composable
fun ScoreBoardScreen(title: String?) {
    val viewModel = koinViewModel<PageViewModel>()
    LaunchedEffect(viewModel) { LaunchInitLambda(lazyOf(viewModel))() }
    val board = viewModel.selectItemFlow.collectAsState().value as SelectionItem?
    Scaffold(topBar = { showTopBar(title = title ?: "", onBackButtonClick = { viewModel.onBackPressed() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            val list = board?.scoreBoard.orEmpty()
            // One row per entry: the first commit's rewards/ListItemContent.kt kind 6 (ScoreBoardListItem).
            n(list.size, null, { _: Int -> null }, k1.b_2(ScoreBoardListItem(list), true, 178404743))
        }
    }
}

/**
 * AppHelpers.ScoreBoardItem (rewards/ListItemContent.kt kind 6 calls it, ContentSlotLambda 1 restarts it; no file holds
 * it), written from those calls in compiled form: the row is ContentSlotLambda 0 (the first commit's padded box and card).
 */
fun ScoreBoardItem(item: ScoreBoardItemResponse?, composer: Composer, changed: Int) {
    val group = composer.startRestartGroup(-1907653433)
    ContentSlotLambda(item as ScoreBoardItemResponse).invoke(group, changed)
    group.endRestartGroup()?.updateScope { c, _ -> ContentSlotLambda(item, 1).invoke(c, 1) }
}

/**
 * The row card's content (ScreenContentLambda 17, in no file): rank, name, days claimed, data won (GB); the texts of
 * the row written before (a new layout).
 */
@Composable
fun ScoreBoardRow(entry: ScoreBoardItemResponse) {
    Row(Modifier.fillMaxSize().padding(horizontal = 12.dp).testTag("scoreBoardRow_" + (entry.index ?: "")),
        verticalAlignment = Alignment.CenterVertically) {
        Text(entry.index ?: "", Modifier.weight(0.5f))
        Text(entry.name ?: "", Modifier.weight(2f))
        Text(entry.totalRuns ?: "", Modifier.weight(1f))
        Text(entry.claimedRewardGB ?: "", Modifier.weight(1f))
    }
}
