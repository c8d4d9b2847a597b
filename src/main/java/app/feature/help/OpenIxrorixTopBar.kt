package app.feature.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose2.TopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState

/**
 * The wallet account screens' top bar, as AccountScreens.kt calls it (ScreenContent(labels, navHost)); the same bar as
 * ScreenContent's branches 23 and 24 (app/feature/help/ScreenContent.kt, not built): the "open ixrorix" title, and back
 * pops the screen (LazyActionRunner's kinds 24 and 25: popBackStackTo(null, 3)).
 */
@Composable
fun ScreenContent(localizedLabels: LocalizedLabels, navHostState: NavHostState) {
    TopBar.showTopBar(
        localizedLabels.getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_open_ixrorix"), false, false, 0, 0, 0L, null,
        { navHostState.popBackStackTo(null, 3) }, currentComposer, 0, 126
    )
}
