package app.rootgraph

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.navhost.NavHostState
import org.koin.compose.koinInject

/*
 * The root graph's (NavigationLambda 8) routes whose screen no file holds: no destination body names them, or
 * the body they name is declared in no file (video_tutorials: NavComposableContent 4's ScreenUtils.BannerContent;
 * app_vas_screen: NavScreensA 12's UiHelpers.VasAppScreen; ptcl_devices_screen: app.ixvivan.ScreenLambda2 23's
 * ExtendersContent). New layouts: the title (from a label, the route's argument or what its opener sets) and back, nothing more.
 */

/** The title bar with its back button. */
@Composable
fun RootGraphScreen(title: String, tag: String) {
    val host = koinInject<NavHostState>()
    Scaffold(topBar = { showTopBar(title) { NavHostState.popBackStack(host) } }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).testTag(tag)) {}
    }
}

@Composable
private fun label(key: String): String = koinInject<LocalizedLabels>().getLabel(key)

/** video_tutorials(title, isShowSecondLabel): the title its opener passes. */
@Composable
fun VideoTutorialsScreen(title: String?) = RootGraphScreen(title.orEmpty(), "video_tutorials")

/** app_vas_screen: the VAS title. */
@Composable
fun AppVasScreen() = RootGraphScreen(label("VAS_BRIDAVEX_SCREEN_lbl_vas"), "app_vas_screen")

/** vas_main_second_screen: its openers (PaymentController.setIdentifier) set the category's name for it. */
@Composable
fun VasMainSecondScreen() =
    RootGraphScreen(koinInject<app.subscription.VasListingViewModel>().selectedName, "vas_main_second_screen")

/** ptcl_devices_screen: the handsets and Wi-Fi extenders title. */
@Composable
fun HandSetAndWifiExtenderScreen() = RootGraphScreen(label("SHOP_SCREEN_lbl_wifi_extenders"), "ptcl_devices_screen")

/** save_payment_card_detail_screen: the save card title. */
@Composable
fun SavePaymentCardDetailScreen() = RootGraphScreen(label("MY_PAYMENT_SCREEN_lbl_save_card"), "save_payment_card_detail_screen")

/** self_help_step_one_screen: the self help title. */
@Composable
fun SelfHelpStepOneScreen() = RootGraphScreen(label("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help"), "self_help_step_one_screen")

/** u_family_packages_details: the family plan's title (the offer its opener stores is read by no file). */
@Composable
fun FamilyPackagesDetailsScreen() = RootGraphScreen(label("U_FAMILY_SCREEN_lbl_u_family"), "u_family_packages_details")
