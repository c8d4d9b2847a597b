@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package be

import app.dalmera.ui.CustomizeContentLambda
import app.dashboard2.DashboardRepository
import app.language.LocalizedLabels
import dashboard.DashboardViewModel
import dashboardbar.DashboardBottomBar
import dashboardbar.DashboardTopBar
import dashboardrestart.DashboardRestart
import injection.Injector
import lambdas.ComposableLambdas
import material.Scaffolds
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import p5.LocalViewModelStoreOwnerProvider
import androidx.compose.runtime.Composer
import runtime.composeValue
import runtime.updateBlock
import theme.AppColors
import c1.*

// The services menu (route menu: NavComposableContent 18, NavScreensA 2): UiHelpers.DashboardMenuScreen, moved here
// whole as be/UiHelpers.kt's other screens stay out of the build (UiHelpers forwards it here). Its rows are
// app/dalmera/ui/ScreenContentLambda.kt's kind 24, moved likewise into CustomizeContentLambda.
fun DashboardMenuScreen(changed: Int, composer: Composer) {
    composer.startRestartGroup(1129864238)
    // There are no parameters. The body runs when changed is nonzero or bit 0 forces it;
    // otherwise the composer may skip.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        composer.startReplaceableGroup(-1614864554)
        val owner = LocalViewModelStoreOwnerProvider.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = defaultExtras(owner)
        val scope = composeValue(composer) { currentKoinScope() }
        composer.startReplaceableGroup(-924953623)
        val resolved = resolveViewModel(DashboardViewModel::class, owner.viewModelStore, extras = extras, scope = scope)
        composer.end(false)
        composer.end(false)
        val viewModel = resolved as DashboardViewModel
        // repository is a Lazy, and reading value creates the repository on first use.
        val menuState = ((viewModel.repository as Lazy<*>).value as DashboardRepository).buildDashboard1()
        // Every run overwrites selected, expanded and both item lists from the
        // repository's menu state. Items added to mainItems or moreItems elsewhere don't
        // survive a recomposition. Clearing before addAll keeps the lists from doubling up
        // on repeated runs.
        viewModel.selectedState.intValue = menuState.balanceCount
        viewModel.expandedState.intValue = menuState.pinnedCount
        val mainItems = viewModel.mainItems
        mainItems.clear()
        val moreItems = viewModel.moreItems
        moreItems.clear()
        mainItems.addAll(menuState.pinnedItems)
        moreItems.addAll(menuState.recentItems)
        val labels = Injector.inject(LocalizedLabels::class.java)
        Scaffolds.Scaffold(
            null,
            ComposableLambdas.composableLambda(-1355843862, DashboardTopBar(viewModel, labels, 2), composer),
            ComposableLambdas.composableLambda(-1112306999, DashboardBottomBar(viewModel, 3, 0.toByte()), composer),
            null, null, 0, AppColors.background, 0L, null,
            ComposableLambdas.composableLambda(-109890369, CustomizeContentLambda(viewModel, labels), composer),
            composer, 806879664, 441
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = DashboardRestart(changed, 11)
    }
}

