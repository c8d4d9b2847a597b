package app.dashboard3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.bottomnav.NavBottomMenuItemModel
import app.home.HomeViewModel
import app.language.LanguageManager
import app.screens3.PaymentController
import di.lazyInject
import runtime.compose
import androidx.navigation.NavHostController

/**
 * The dashboard's bottom bar: the menu items the view model publishes, hosted in the curved
 * navigation view. With the second language active the bar is kept left to right.
 */
fun dashboardBottomBar(navController: NavHostController, viewModel: HomeViewModel, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1843154127)
    compose(restartComposer) {
        // Recomposes the bar whenever the menu loader publishes a new item list.
        val items = viewModel.menuFlowRef.collectAsState().value
        val listener: PaymentController by lazyInject<PaymentController>()
        if (LanguageManager.isSecondLanguage()) {
            bottomMenuContainer(navController, viewModel, items, listener, currentComposer, 0)
        } else {
            bottomMenu(navController, viewModel, items, listener, currentComposer, 0)
        }
    }
    restartComposer.endRestartGroup()?.updateScope(MenuItemClickHandler(navController, viewModel, changed))
}

/** The full-width container that hosts the menu view (MenuContent variant 0). */
fun bottomMenu(
    navController: NavHostController,
    viewModel: HomeViewModel,
    items: List<NavBottomMenuItemModel>,
    listener: PaymentController,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1357713402)
    MenuContent(items, viewModel, navController, listener).invoke(restartComposer, 0)
    restartComposer.endRestartGroup()?.updateScope(MenuContent(navController, viewModel, items, listener, changed, 1))
}

/** bottomMenu with the layout direction forced to left to right. */
fun bottomMenuContainer(
    navController: NavHostController,
    viewModel: HomeViewModel,
    items: List<NavBottomMenuItemModel>,
    listener: PaymentController,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1160298743)
    compose(restartComposer) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            bottomMenu(navController, viewModel, items, listener, currentComposer, 0)
        }
    }
    restartComposer.endRestartGroup()?.updateScope(MenuContent(navController, viewModel, items, listener, changed, 2))
}
