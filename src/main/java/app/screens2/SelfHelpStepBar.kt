package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.feature.help.SelfHelpTopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState

/**
 * ComposeScreens.TopBar, the bar the first commit's self-help step two (app/help2/HelpAndSupportScreen.kt) puts over
 * its screen, declared in no file: the first commit's self-help bar ScreenContent 20 (moved whole into SelfHelpTopBar).
 * *Guess*: 20 (ScreenContent 11, 20 and 25, the self-help bars no file builds, are alike: the "Self help" title, a back).
 */
@Composable
fun ComposeScreens.TopBar(navigator: Lazy<NavHostState>, labels: Lazy<LocalizedLabels>) =
    SelfHelpTopBar(navigator, labels, 20).invoke(currentComposer, 0)
