package app.usage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.usagehistory.UsageHistoryLayout
import app.usagehistory.UsageHistoryViewModel
import org.koin.compose.koinInject

/**
 * The usage history destination (usage_history_main_screen, NavScreensA 9), named by the first commit and declared in
 * no file: its title over the history. The history is the first commit's UsageSummaryScreen (app/usage/UsageScreenKt.kt)
 * once its view model, app.swipe.SwipeViewModel, builds; until then the layout written in app.usagehistory stands in.
 */
@Composable
fun UsageScaffoldScreen() {
    val viewModel = koinInject<UsageHistoryViewModel>()
    LaunchedEffect(Unit) { viewModel.open() }
    Column(Modifier.fillMaxSize().padding(17.dp)) {
        Text(viewModel.localization.text("COMMON_SCREEN_lbl_usage_history"), style = MaterialTheme.typography.titleLarge)
        UsageHistoryLayout(viewModel)
    }
}
