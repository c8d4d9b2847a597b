package app.selfhelp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.helpsupport.ui.HelpAndSupportIssueListContent
import app.language.LocalizedLabels
import app.session7.SupportViewModel
import app.ui.compose2.LaunchedSuspendBlock
import app.ui.components.VerticalSpacer
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * The self-help guide's routes. Main is the first commit's screen (app/ui/startup/StartupScreenKt.kt
 * SplashScreen: the "Self help" bar over the categories' card), after starting the guide's load (LaunchedSuspendBlock,
 * a first-commit class no built file starts); so are step two (app/help2/HelpAndSupportScreen.kt helpAndSupportPreview),
 * three (app/wallet/sync/ComposeScreens.Preview) and five (app/helpsupport/ui/ComposeScreenHelper.ScreenPreview): the
 * bar over the path picked and the level's card. The others are new plain layouts: step four and the final screen
 * have no file. Each step hosts the first commit's issue-list card
 * (HelpAndSupportIssueListContent) for its level of the guide: main = the categories (getSelfHelpData, case 4),
 * two = the category's entries (else case), three = the subcategory's (case 5), four = the issue's (case 2),
 * five = the detail's (case 0); its IndexSelectAction and LaunchAction pick the entry and open the next step.
 */
object SelfHelpScreens {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Main() {
        val viewModel = koinViewModel<SupportViewModel>()
        LaunchedEffect(true, LaunchedSuspendBlock(viewModel, null) as suspend CoroutineScope.() -> Unit)
        app.ui.startup.SplashScreen()
    }

    @Composable fun StepTwo() = app.help2.helpAndSupportPreview()
    @Composable fun StepThree() = app.wallet.sync.ComposeScreens.Preview(0, currentComposer)
    @Composable fun StepFour() = Step(koinViewModel(), 2, false)
    @Composable fun StepFive() = app.helpsupport.ui.ComposeScreenHelper.ScreenPreview(0, currentComposer)

    /** The end of the guide: the entries picked on the way. */
    @Composable
    fun Final() {
        val viewModel = koinViewModel<SupportViewModel>()
        val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
        Column(Modifier.padding(horizontal = 17.dp).fillMaxSize()) {
            VerticalSpacer(20)
            Text(labels.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help"))
            for (name in viewModel.pendingItems + viewModel.attachments) Text(name.toString())
        }
    }

    @Composable
    private fun Step(viewModel: SupportViewModel, case: Int, inCard: Boolean) {
        val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
        val selectedIndex = rememberSaveable { mutableIntStateOf(-1) }
        val content = HelpAndSupportIssueListContent(viewModel, labels, selectedIndex, rememberCoroutineScope(), case)
        Column(Modifier.padding(horizontal = 17.dp).fillMaxSize().verticalScroll(rememberScrollState())) {
            VerticalSpacer(20)
            if (inCard) Card(Modifier.fillMaxWidth()) { content(this, currentComposer, 0) } else content(null, currentComposer, 0)
        }
    }
}
