package app.scoreboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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

/**
 * The scoreboard (route score_board_screen, NavScreensA 22: AppHelpers.FullScreenTitleBar(scoreBoard)); no file holds
 * its layout, so this one is new: it starts the first commit's fetch (LaunchInitLambda: StatsFlowCollector, whose
 * answer RewardClickHandler 1 keeps as the page's selection) and lists the board, one row per subscriber: rank, name,
 * days claimed, data won (GB).
 */
@Composable
fun ScoreBoardScreen(title: String?) {
    val viewModel = koinViewModel<PageViewModel>()
    LaunchedEffect(viewModel) { LaunchInitLambda(lazyOf(viewModel))() }
    val board = viewModel.selectItemFlow.collectAsState().value as SelectionItem?
    Scaffold(topBar = { showTopBar(title = title ?: "", onBackButtonClick = { viewModel.onBackPressed() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(board?.scoreBoard.orEmpty()) { entry ->
                Row(Modifier.fillMaxWidth().padding(12.dp).testTag("scoreBoardRow_" + (entry?.index ?: ""))) {
                    Text(entry?.index ?: "", Modifier.weight(0.5f))
                    Text(entry?.name ?: "", Modifier.weight(2f))
                    Text(entry?.totalRuns ?: "", Modifier.weight(1f))
                    Text(entry?.claimedRewardGB ?: "", Modifier.weight(1f))
                }
            }
        }
    }
}
