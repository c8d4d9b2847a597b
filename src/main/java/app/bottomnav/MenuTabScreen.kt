package app.bottomnav

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dashboard2.DashboardRepository
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import customize.CustomizeDashboardContent
import dashboard.DashboardViewModel
import dashboardbar.DashboardTopBar
import injection.Injector
import theme.AppColors

/**
 * The Menu tab's route (menu, NavComposableContent 18): the first commit's screen is be/UiHelpers.kt DashboardMenuScreen,
 * whose file does not build yet (README). Until it does, this lays out what that screen wires, with the same parts: the
 * menu's view model filled from DashboardRepository.buildDashboard1, the scaffold with
 * DashboardTopBar (kind 2) and the rows' content (ScreenContentLambda kind 24:
 * CustomizeDashboardContent, padded as there); its bottom bar (DashboardBottomBar kind 3) is declared in no file
 * and its body is not known (README). It gives way to DashboardMenuScreen once be/UiHelpers.kt builds.
 */
@Composable
fun MenuTabScreen() {
    val viewModel: DashboardViewModel = viewModel()
    // Copied once per entry of the route (DashboardMenuScreen copies on each run of its restart group).
    remember(viewModel) {
        val menuState = (viewModel.repository.value as DashboardRepository).buildDashboard1()
        viewModel.selectedState.intValue = menuState.balanceCount
        viewModel.expandedState.intValue = menuState.pinnedCount
        viewModel.mainItems.clear()
        viewModel.moreItems.clear()
        viewModel.mainItems.addAll(menuState.pinnedItems)
        viewModel.moreItems.addAll(menuState.recentItems)
    }
    val labels = Injector.inject(LocalizedLabels::class.java)
    Scaffold(
        topBar = { DashboardTopBar(viewModel, labels, 2)(currentComposer, 0) },
        containerColor = AppColors.background
    ) { padding ->
        CustomizeDashboardContent(
            Modifier.padding(start = 17.sdpToDp(), top = padding.calculateTopPadding(), end = 17.sdpToDp(), bottom = padding.calculateBottomPadding()),
            viewModel,
            labels.value
        )
    }
}
