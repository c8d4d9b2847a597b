package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.language.LocalizedLabels
import app.model.PageViewModel
import rewards.RewardsTopBarContent

/**
 * DailyRewardScreen's top bar, declared in no file and written from its one caller: the first commit's rewards bar
 * (rewards.RewardsTopBarContent kind 0: the rewards title, back through ScreenCallback 0). [videoUrl] and [imageUrl]
 * are the local ad's (PageViewModel.primaryError/secondaryError, which unnamed.ActionRunner 27 sets); no file shows them.
 */
@Composable
fun ScreenContentLambda(videoUrl: String, imageUrl: String, viewModel: PageViewModel, labels: Lazy<LocalizedLabels>) {
    val bar = remember(viewModel, labels) { RewardsTopBarContent(viewModel, labels, 0) }
    bar.invoke(currentComposer, 0)
}
