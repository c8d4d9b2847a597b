package app.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.billing.BillingViewModel
import app.billing.pricing.PricingPlaneRowContent
import app.language.LocalizedLabels
import app.provisioning.ui.ProvisioningSettingCard
import app.provisioning.ui.ProvisioningSettingsCard2
import app.theme.ColorTokens
import app.util4.AppHelpers
import di.lazyInject
import provisionvm.CalteTiaViewModel

/**
 * Screens that the first commit calls on `UiHelpers` and no file declares; only the members its built callers use.
 */
object UiHelpers {
    /**
     * The provisioning settings screen's body (app/ui/content/ScreenContentLambda selector 19, in compiled form): the
     * selected number's package and credit limit in the first commit's cards, then the settings menu's provisioning
     * options as the first commit's rows, whose click is ActionSwitchLambda 12 over [viewModel]. No file holds this
     * layout: written from the call and the cards' and rows' own parameters.
     */
    @JvmStatic
    fun ProvisioningSettingsScreen(modifier: Modifier, viewModel: BillingViewModel, composer: Composer, changed: Int) =
        runtime.compose(composer) {
            val provisionVM: CalteTiaViewModel by lazyInject<CalteTiaViewModel>()
            val labels = lazyInject<LocalizedLabels>()
            val details by provisionVM.provisionData.collectAsState()
            val options by provisionVM.provisionOptions.collectAsState()
            Column(modifier = modifier.padding(horizontal = Dimens.sdp(17))) {
                AppHelpers.spacer(height = 20)
                Card(
                    shape = RoundedCornerShape(Dimens.sdp(10)),
                    colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
                ) {
                    ProvisioningSettingCard(details, labels)
                    ProvisioningSettingsCard2(details, labels)
                }
                AppHelpers.spacer(height = 20)
                LazyColumn {
                    items(options?.size ?: 0) { index ->
                        PricingPlaneRowContent(options!!, true, viewModel)(this, index)
                        AppHelpers.spacer(height = 10)
                    }
                }
            }
        }
}
