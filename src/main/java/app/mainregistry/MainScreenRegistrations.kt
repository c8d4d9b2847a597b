package app.mainregistry

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Content of the main destinations; the root graph (app.navigation.NavigationLambda(8)) binds each to its route. */
object MainScreenRegistrations {
    val accessLevelProvisioningScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.provisioning.AccessLevelScreen() }
    val addNewNumberOtpScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { otp.CoroutineLauncher.OtpRoute(it) }
    val addNewNumberScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.addnumber.AddNewNumberScreen() }
    val complaintDetailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintDetailScaffold() }
    val complaintLodgedScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintsScreen() }
    val complaintsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintsScaffold() }
    val helpAndSupportFAQsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { helpsupport.HelpAndSupportScreen(it.arguments?.getString("FAQ_TOOLBAR").orEmpty(), it.arguments?.getString("faqAppIdentifier").orEmpty()) }
    val help: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.help.showHelpSupportScreen() }
    val helpAndSupportMenuScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.help.showHelpSupportScreen() }
    val newComplaintScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.complaints2.ComplaintsInitScreen() }
    val privacyRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose.screens.HtmlContentView(it.arguments?.getString("titleSend")?.replace("{}", "&") ?: "", it.arguments?.getString("identifierSend") ?: "") }
    val storeLocatorScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.storelocator.ui.StoreLocatorScreen(org.koin.androidx.compose.koinViewModel()) }
}
