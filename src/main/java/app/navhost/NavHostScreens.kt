package app.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.mainregistry.MainScreenRegistrations

/**
 * Declared in no file; written from its one caller, the first commit's tab graph (RewardLambdaDispatcher kind 5): the
 * contents of the bottom tabs' destinations, in the tabs' order, as their destination bodies 14-18
 * (app/navigation2/NavComposableContent.kt, not built) give them.
 */
object NavHostScreens {
    val homeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = MainScreenRegistrations.home
    val paymentsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = MainScreenRegistrations.payments
    val shopContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.shop.shopScreen() }
    val helpContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = MainScreenRegistrations.help
    val menuContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = MainScreenRegistrations.menu
}
