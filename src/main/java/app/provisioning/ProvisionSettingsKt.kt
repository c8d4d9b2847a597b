package app.provisioning

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.analytics4.AnalyticsTracker
import app.billing.BillingViewModel
import app.billing.pricing.PricingPlaneRowContent
import app.home.HomeViewModel
import app.language.LocalizedLabels
import app.provisioning.ui.ProvisioningSettingCard
import app.provisioning.ui.ProvisioningSettingsCard2
import app.theme.ColorTokens
import app.util4.AppHelpers
import di.lazyInject
import dimens.Dimens
import provisionvm.CalteTiaViewModel

/**
 * The provisioning settings screen (route provision_settings): the current package and credit limit of the selected
 * number, then the provisioning options of the settings menu, each opening its own screen.
 */
@Composable
fun ProvisionSettingsScreen() {
    val provisionVM: CalteTiaViewModel by lazyInject<CalteTiaViewModel>()
    val labels = lazyInject<LocalizedLabels>()
    val homeViewModel: HomeViewModel by lazyInject<HomeViewModel>()
    val billing: BillingViewModel by lazyInject<BillingViewModel>()
    val menu by homeViewModel.menuFlowRef.collectAsState()

    LaunchedEffect(Unit) { AnalyticsTracker.trackScreenView("Provision Settings Screen") }
    // The settings are read on entry, and again when the menu is refreshed: its stored settings entry holds the options.
    LaunchedEffect(menu) { provisionVM.loadProvisionSettings() }
    // The first commit's screen reads the provisioning data into BillingViewModel on entry (ProvisionSettingsLambda,
    // not built): its price plan option opens pricing_plan, which shows what loadPlans reads.
    LaunchedEffect(Unit) { billing.loadPlans() }

    Scaffold(
        topBar = { ProvisioningTopBar(labels.value, "PROVISIONING_SETTINGS_SCREEN_lbl_provision_settings") },
        containerColor = Color.White,
        content = { innerPadding ->
            val details by provisionVM.provisionData.collectAsState()
            val options by provisionVM.provisionOptions.collectAsState()
            Column(modifier = Modifier.padding(innerPadding).padding(horizontal = Dimens.sdp(17))) {
                AppHelpers.spacer(height = 20)
                Card(
                    shape = RoundedCornerShape(Dimens.sdp(10)),
                    colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
                ) {
                    ProvisioningSettingCard(details, labels)
                    ProvisioningSettingsCard2(details, labels)
                }
                AppHelpers.spacer(height = 20)
                // The first commit's option rows: a click is ActionSwitchLambda 12 over BillingViewModel.
                LazyColumn {
                    items(options?.size ?: 0) { index ->
                        PricingPlaneRowContent(options!!, true, billing)(this, index)
                        AppHelpers.spacer(height = 10)
                    }
                }
            }
        }
    )
}
