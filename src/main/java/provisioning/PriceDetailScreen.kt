package provisioning

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.analytics4.AnalyticsTracker
import app.billing.BillingViewModel
import app.billing.ui.PricePlanDetailContent
import app.billing.ui.PricePlanDetailTopBar
import di.lazyInject
import w1.*

// The price plan detail (route plan_detail_screen, NavScreensB 18), moved whole out of the not-built ProvisioningScreens.kt.

@Composable
fun showPriceDetailScreen() {

    // The top bar and the content receive the same injected reference.
    val inject = lazyInject(BillingViewModel::class.java)

    AnalyticsTracker.instance.trackScreenView(
        screen = "Price Plan Detail Screen",
    )

    Scaffold(
        topBar = {
            PricePlanDetailTopBar(inject)
        },
        containerColor = Color(Color.f.toULong()),
        content = { innerPadding ->
            PricePlanDetailContent(inject, innerPadding)
        }
    )
}
