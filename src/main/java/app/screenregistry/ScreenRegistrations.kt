package app.screenregistry

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.config.boltonDetailScreen

/** Content of the authentication and help destinations; the root graph (app.navigation.NavigationLambda(8)) binds each to its route. */
object ScreenRegistrations {
    val LOGIN_FIRST_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.callbacks.LoginScreen() }
    val loginRegularScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.login.loginScreen() }
    val loginOtpScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { otp.CoroutineLauncher.OtpRoute(it) }
    /** Route login_link (NavComposableContent 2): a user with more than one linked account picks which to keep after the OTP. */
    val LOGIN_LINK_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.login.LoginLinkScreen() }
    val IDENTIFICATION_VERIFICATION_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> entry.arguments?.getString("OTPScreenTransferDataForContactDetails")?.let { app.logger.OptionsScreen(org.koin.compose.koinInject<kotlinx.serialization.json.Json>().decodeFromString(navigation.dto.OtpDataForDetailsScreenSerializer, it)) } }
    val QUESTION_ANSWER_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val json = org.koin.compose.koinInject<kotlinx.serialization.json.Json>()
        val details = entry.arguments?.getString("OTPScreenTransferDataForContactDetails")?.let { json.decodeFromString(navigation.dto.OtpDataForDetailsScreenSerializer, it) }
        val question = entry.arguments?.getString("questionAnswer")?.let { json.decodeFromString(dto.login.verification.CnicVerificationResponse.serializer(), it) }
        if (details != null && question != null) app.auth2.SubscriptionScreen(details, question)
    }
    /**
     * Route help_and_support (help before log-in, LoginScreenAction kind 2). Its body, NavComposableContent 13's
     * SupportScreens.SupportContent (app/helpsupport/SupportScreens.kt), does not build; the first commit's help screen
     * shows meanwhile.
     */
    val helpAndSupport: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.help.showHelpSupportScreen() }
    /** Routes video_list_screen and help_and_support_video_detail (moved here from MainScreenRegistrations: NavigationLambda names them here). */
    val videoListScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> entry.arguments?.getString("tutorialsList")?.let { org.koin.compose.koinInject<kotlinx.serialization.json.Json>().decodeFromString(work.space.superapp.data.navigation.dto.VideoTutorialTransfer.serializer(), it) }?.videoTutorialDetail?.let { helpscreens.videoHelpSection(it, androidx.compose.runtime.currentComposer, 0) } }
    val helpAndSupportVideoDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.util4.AppHelpers2.RenderSplashScreen(it.arguments?.getString("videoURL") ?: "") }
    /** Route speed_bolton_detail_screen: NavScreensA 24's ComposeScreens.boltonDetailScreen. */
    val SPEED_BOLTON_DETAILS_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.config.ComposeScreens.boltonDetailScreen() }
    /** devices_checkout_detail_form (the cart's Checkout for a device): the customer and address, a new layout (no file holds it). */
    val DEVICES_CHECK_OUT_DETAIL_FORM_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.checkout4.DevicesCheckoutDetailForm() }
    /** running_troubleshooting: the run of the troubleshooting screen (NavScreensA 11, ScreenUtils.TroubleshootScreen, which holds the number and the run), as `troubleShootingScreen` shows it. */
    val TROUBLE_SHOOTING_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose.screens.ScreenUtils.TroubleshootScreen() }
    /** video_tutorials (NavComposableContent 4, ScreenUtils.BannerContent, declared in no file): a new layout, app/rootgraph/RootGraphScreens.kt. */
    val videoTutorials: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.rootgraph.VideoTutorialsScreen(it.arguments?.getString("title")) }
}
