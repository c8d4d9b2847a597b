/*
 * Renders the help-and-support screen: a top bar built from the injected navigator and labels,
 * then a column of problem cards for the support view model's pending issues, then a card holding
 * the issue list and a button. Each composition also rebuilds the view model's collected list from
 * the pending issues. The button launches HelpSupportDelayedLoad behind a saveable flag, so only
 * one launch is pending at a time.
 */
package app.help2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import spacing.VerticalSpacer
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens2.ComposeScreens
import app.screens2.TopBar
import app.session7.SupportViewModel
import app.theme.AppColors
import app.theme.Dimens
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import di.inject

/**
 * HelpAndSupportContent receives the Scaffold's inner padding, so the content starts below the top
 * bar.
 */
@Composable
fun helpAndSupportPreview() {
    // The navigator and labels come from Koin rather than from parameters.
    val navigator = inject(NavHostState::class.java)
    val labels = inject(LocalizedLabels::class.java)
    Scaffold(
        topBar = { ComposeScreens.TopBar(navigator, labels) }
    ) { innerPadding ->
        HelpAndSupportContent(modifier = Modifier.padding(innerPadding))
    }
}

@Composable
internal fun HelpAndSupportContent(modifier: Modifier) {
    val helpAndSupportContentLabels by inject(LocalizedLabels::class.java)
    val viewModel: SupportViewModel = koinViewModel()
    // Each pending item is shown as a card and is cast to String there, so every entry must be a
    // String or the cast throws.
    val selectedIssues = viewModel.pendingItems
    val listOfIssues = viewModel.collectedItems
    // rememberSaveable keeps the submitting flag across recomposition and saved-state restore, so
    // the button guard persists.
    val isSubmitting = rememberSaveable { mutableStateOf(false) }
    // The list is cleared on every composition and refilled in the loop below, so collectedItems
    // always ends up holding the distinct pending issues in their original order. For example,
    // pending [A, B, A] leaves [A, B].
    listOfIssues.clear()
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier.padding(horizontal = Dimens.sdpToDp(17)).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(height = 20)
        // Render items from SupportViewModel
        selectedIssues.forEach { issue ->
            app.ui.offers.ProblemCards.ProblemCard(helpAndSupportContentLabels.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing"), issue as String, 0f, currentComposer, 0)
            // Keep each shown issue once in the view model's list
            if(!listOfIssues.contains(issue)) listOfIssues.add(issue)
            VerticalSpacer(height = 10)
        }

        // The clip and the card shape both use 10 dp corners, so the content and the border follow
        // the same outline.
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(10.dp),
            colors = CardColors(AppColors.cardBackground, Color.White, Color.Transparent, Color.Transparent),
            elevation = CardDefaults.cardElevation(defaultElevation = Dimens.sdpToDp(1)),
            border = BorderStroke(0.2.dp, AppColors.cardBorder)
        ) {
            // Mend: the card's list, the issue-list card's case no file builds (the category's entries; its pick
            // leads, as the button does, to HelpSupportDelayedLoad).
            app.helpsupport.ui.HelpAndSupportIssueListContent(viewModel, inject(LocalizedLabels::class.java), rememberSaveable { mutableIntStateOf(-1) }, coroutineScope, 7)(this, currentComposer, 0)
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (!isSubmitting.value) {
                        // The flag is set before the launch, so a second click during the 500 ms
                        // wait is ignored.
                        isSubmitting.value = true
                        // invokeOnCompletion runs after a normal finish, a failure or a
                        // cancellation, so the flag is always cleared and the button can be used
                        // again.
                        coroutineScope.launch(block = HelpSupportDelayedLoad(viewModel))
                            .invokeOnCompletion { isSubmitting.value = false }
                    }
                }) {
            }
        }
    }
}
