package app.provisioning

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import app.analytics4.AnalyticsTracker
import app.feature.help.ProvisioningSettingsTopBar
import app.billing.BillingViewModel
import app.home.HomeViewModel
import app.language.LocalizedLabels
import app.ui.content.ProvisioningSettingsContent
import di.lazyInject
import provisionvm.CalteTiaViewModel

/**
 * The provisioning settings screen (route provision_settings): the current package and credit limit of the selected
 * number, then the provisioning options of the settings menu, each opening its own screen. No file holds this frame
 * (its bar and body are the first commit's); written: the screen's loads on entry and the Scaffold around them.
 */
@Composable
fun ProvisionSettingsScreen() {
    val provisionVM: CalteTiaViewModel by lazyInject<CalteTiaViewModel>()
    val labels = lazyInject<LocalizedLabels>()
    val homeViewModel: HomeViewModel by lazyInject<HomeViewModel>()
    val billingLazy = lazyInject<BillingViewModel>()
    val billing by billingLazy
    val menu by homeViewModel.menuFlowRef.collectAsState()

    LaunchedEffect(Unit) { AnalyticsTracker.trackScreenView("Provision Settings Screen") }
    // The settings are read on entry, and again when the menu is refreshed: its stored settings entry holds the options.
    LaunchedEffect(menu) { provisionVM.loadProvisionSettings() }
    // The first commit's screen reads the provisioning data into BillingViewModel on entry (ProvisionSettingsLambda,
    // not built): its price plan option opens pricing_plan, which shows what loadPlans reads.
    LaunchedEffect(Unit) { billing.loadPlans() }

    // The first commit's bar (ScreenContent 27) and body (ScreenContentLambda 19, UiHelpers.ProvisioningSettingsScreen),
    // moved whole out of their unbuilt files.
    Scaffold(
        topBar = { ProvisioningSettingsTopBar(billingLazy, labels, 27)(currentComposer, 0) },
        containerColor = Color.White,
        content = { innerPadding -> ProvisioningSettingsContent(billingLazy)(innerPadding, currentComposer, 0) }
    )
}
