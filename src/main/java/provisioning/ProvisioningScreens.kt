/*
 * Holds composables for the billing plan screens. One wraps the home-card content for a plan item
 * in a rounded, bordered card. The other shows a localized styled text field for the selected
 * card's offer, or an empty-data screen when that offer has no name. It observes the view model's
 * selected card, so a new selection recomposes it and rebuilds the remembered label lambda.
 */
package provisioning

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.BillingViewModel
import app.billing.pricing.PricingPlaneData
import app.billing.ui.PricePlanDetailContent
import app.billing.ui.PricePlanDetailTopBar
import di.lazyInject
import app.dimens.scaledDp
import app.home.ui.HomeCardContent
import app.language.LocalizedLabels
import app.screens.renderStyledTextField
import app.theme.ColorTokens
import androidx.compose.runtime.collectAsState
import app.ui4.EmptyDataScreen
import app.analytics4.AnalyticsTracker
import offers.Offer
import plans.Item
import w1.*
import androidx.compose.ui.graphics.Color

@Composable
fun showProvisioningHeader(
    item: Item
) {
    // The radius goes through scaledDp, while the 0.3 dp border width below stays fixed.
    val shape = RoundedCornerShape(scaledDp(10))
    val colors = CardDefaults.cardColors(
        containerColor = ColorTokens.cardBackground
    )
    val border = BorderStroke(0.3f.dp, ColorTokens.cardBorder)
    val content: @Composable ColumnScope.() -> Unit = {
        HomeCardContent(item)
    }

    Card(
        modifier = Modifier,
        shape = shape,
        colors = colors,
        border = border,
        content = content
    )
}


@Composable
fun showDeviceSetup(modifier: Modifier, provisioningVM: BillingViewModel) {
    val data: PricingPlaneData = provisioningVM.selectedCard.collectAsState().value
    // Resolved lazily, since the label lambda reads inject.value only when it is called.
    val inject = lazyInject(LocalizedLabels::class.java)
    // The selected offer is expected to be an Offer; any other type fails the cast.
    val selectedOfferName = (data.selectedOffer as Offer?)?.name
    // Null and empty names both take the empty-data branch.
    if (!selectedOfferName.isNullOrEmpty()) {
        renderStyledTextField(
            modifier = modifier,
            nameText = remember(data, inject) {
                { text: String -> inject.value.localize(text, data) }
            },
        )
    } else {
        EmptyDataScreen()
    }
}
