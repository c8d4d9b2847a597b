package app.customize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose2.showTopBar
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.ui.lambdas.DashboardMenuAction
import app.ui.widgets.FlowItemsContent
import org.koin.compose.koinInject
import kotlinx.coroutines.Dispatchers
import util.CoroutineLauncher
import work.space.superapp.presentation.routes.HomeGraph

/*
 * The customize-dashboard routes (customize_dashboard_screen, customize_dashboard_banner_screen,
 * customize_dashboard_manage_short_cut_screen). No file holds any
 * screen's layout (no destination body names them, and nothing else calls the first commit's parts of them:
 * FlowItemsContent, LoadWallpapersLambda, ImageSaveLambda), so these new layouts host those parts over the screens'
 * state, DashboardMenuState.
 */

/** customize_dashboard_screen (settings' "customizedashboard" row): the banner to customize. */
@Composable
fun CustomizeDashboardScreen() {
    val state: DashboardMenuState = viewModel()
    val labels = koinInject<LocalizedLabels>()
    Scaffold(topBar = {
        showTopBar(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_customize_dashboard")) { NavHostState.popBackStack(state.navController()) }
    }) { padding ->
        Column(Modifier.padding(padding).padding(17.sdpToDp())) {
            Text(
                labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_customize_banner"),
                Modifier.fillMaxWidth().testTag("customizeBanner").clickable {
                    state.navController().navigate(HomeGraph.CustomizeDashboardBannerRoute.route.getRouteForNavigation())
                }.padding(vertical = 12.sdpToDp()),
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_manage_shortcuts"),
                Modifier.fillMaxWidth().testTag("manageShortcuts").clickable {
                    state.navController().navigate(HomeGraph.CustomizeDashboardManageShortCutRoute.route.getRouteForNavigation())
                }.padding(vertical = 12.sdpToDp()),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * customize_dashboard_banner_screen: the wallpapers (LoadWallpapersLambda on entry) as FlowItemsContent's tiles; the
 * save button sends the picked one (ImageSaveLambda), whose answer returns to the screen before.
 */
@Composable
fun CustomizeDashboardBannerScreen() {
    val state: DashboardMenuState = viewModel()
    val labels = koinInject<LocalizedLabels>()
    LaunchedEffect(state) { state.loadWallpapers() }
    // Two tiles a row: the screen's width less the side margins and the gap between them, halved.
    val tileWidth = (LocalConfiguration.current.screenWidthDp.dp - 44.sdpToDp()) / 2
    Scaffold(topBar = {
        showTopBar(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_customize_banner")) { NavHostState.popBackStack(state.navController()) }
    }, bottomBar = {
        Button({ CoroutineLauncher.launch(null) { state.saveImage() } }, Modifier.fillMaxWidth().padding(17.sdpToDp()).testTag("saveBanner")) {
            Text(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_btn_save_changes"))
        }
    }) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 17.sdpToDp()).verticalScroll(rememberScrollState())) {
            Text(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_select_wallpaper_from_bottom"), style = MaterialTheme.typography.bodyMedium)
            // FlowItemsContent mode 0: a tile per wallpaper, tileWidth wide; a tap picks it, the picked one carries the mark.
            val spacing = remember(tileWidth) { mutableStateOf(tileWidth) }
            FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.sdpToDp()), verticalArrangement = Arrangement.spacedBy(10.sdpToDp())) {
                remember(state, spacing) { FlowItemsContent(state, spacing, false) }(this)
            }
        }
    }
}

/**
 * customize_dashboard_manage_short_cut_screen: the shortcuts pinned to the dashboard's menu and the other menu entries,
 * as DashboardRepository.buildDashboard1 lays them out; a pinned one's tap unpins it (DashboardMenuAction 2), an
 * entry's tap pins it up to the limit (FlowItemsContent mode 1, DashboardMenuAction 1); save stores them
 * (SavePinnedShortcutsLambda) and returns (ShortcutRefreshLambda).
 */
@Composable
fun CustomizeDashboardManageShortCutsScreen() {
    val state: DashboardMenuState = viewModel()
    val labels = koinInject<LocalizedLabels>()
    val fixed = remember { mutableStateOf(0) }
    LaunchedEffect(state) {
        val layout = state.repository.buildDashboard1()
        fixed.value = layout.balanceCount
        state.limit.intValue = layout.pinnedCount
        state.selectedItems.clear(); state.selectedItems.addAll(layout.pinnedItems)
        state.availableItems.clear(); state.availableItems.addAll(layout.recentItems)
    }
    val width = LocalConfiguration.current.screenWidthDp.dp - 34.sdpToDp()
    val rowWidth = remember(width) { mutableStateOf(width) }
    Scaffold(topBar = {
        showTopBar(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_manage_shortcuts")) { NavHostState.popBackStack(state.navController()) }
    }, bottomBar = {
        Button({ CoroutineLauncher.launch(Dispatchers.Main) { SavePinnedShortcutsLambda(state)(); ShortcutRefreshLambda(state)() } },
            Modifier.fillMaxWidth().padding(17.sdpToDp()).testTag("saveShortcuts")) {
            Text(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_btn_save_changes"))
        }
    }) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 17.sdpToDp()).verticalScroll(rememberScrollState())) {
            Text(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_your_shortcuts"), style = MaterialTheme.typography.bodyLarge)
            val unpin = remember(state) { DashboardMenuAction(state, 2) }
            state.selectedItems.forEachIndexed { index, item ->
                Text(item.tileName ?: "", Modifier.fillMaxWidth().testTag("pinned_" + item.identifier)
                    .clickable(enabled = index >= fixed.value) { unpin(item) }.padding(8.sdpToDp()))
            }
            Text(labels.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_add_more"), style = MaterialTheme.typography.bodyLarge)
            FlowRow(Modifier.fillMaxWidth()) {
                remember(state, rowWidth) { FlowItemsContent(state, false, rowWidth) }(this)
            }
        }
    }
}
