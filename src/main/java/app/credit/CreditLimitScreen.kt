package app.credit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.billing.BillingViewModel
import caltetia.ProvisionResponse
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.pagination.showPaginator
import app.provisioning.ProvisioningTopBar
import app.provisioning.ui.ProvisioningSettingsCard2
import app.theme.ColorTokens
import app.util4.AppHelpers
import app.vas.UpgradeCreditLimitOpener
import di.lazyInject
import dimens.Dimens

/** How many steps of the upgrade amount (PaymentData.amountPlus each) the stepper offers. */
const val CREDIT_LIMIT_STEPS = 10

/**
 * The credit limit screen (route credit_limit_screen, the provisioning settings' "creditlmit" option). No file holds
 * its body: this host is written around the first commit's pieces: the entry reset (CreditLimitScreenReset), the
 * current limit card (ProvisioningSettingsCard2, from the number's userMetaData), the stepper (app.pagination's
 * showPaginator, whose row is CreditLimitColumnContent) choosing the amount to add as steps of PaymentData.amountPlus
 * (BillingViewModel.dialog's amountEntered, which the upgrade pays), and back (ShowCreditLimitDialog: amount reset).
 */
@Composable
fun CreditLimitScreen() {
    val billingLazy = lazyInject<BillingViewModel>()
    val billing by billingLazy
    val labels = lazyInject<LocalizedLabels>()
    LaunchedEffect(Unit) {
        CreditLimitScreenReset(billingLazy).run()
        billing.loadProvision()
    }
    BackHandler { ShowCreditLimitDialog(billingLazy).run() }
    val details by billing.subtitle.collectAsState()
    val dialog by billing.dialog.collectAsState()
    val step = (dialog.amountPlus.toIntOrNull() ?: 0).let { plus -> if (plus > 0) (dialog.amountEntered.toIntOrNull() ?: 0) / plus else 0 }
    val amount = dialog.amountEntered.toIntOrNull() ?: 0
    val current = details?.creditLimit?.toDoubleOrNull()?.toInt() ?: 0

    CreditLimitFrame(labels, "PROVISIONING_SETTINGS_SCREEN_lbl_credit_limit", details) {
            TextComposables.AppText(
                text = labels.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_amount_to_add"),
                textStyle = MaterialTheme.typography.bodyLarge,
            )
            AppHelpers.spacer(height = 10)
            showPaginator(CREDIT_LIMIT_STEPS, step) { page ->
                billing.setDialogState(dialog.copy(amountEntered = (page * (dialog.amountPlus.toIntOrNull() ?: 0)).toString()))
            }
            AppHelpers.spacer(height = 10)
            TextComposables.AppText(
                text = "Rs. $amount",
                modifier = Modifier.testTag("creditLimitAmount"),
                textStyle = MaterialTheme.typography.headlineSmall,
            )
            TextComposables.AppText(
                text = labels.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_new_credit_limit") + ": Rs. " + (current + amount),
                modifier = Modifier.testTag("newCreditLimit"),
                textStyle = MaterialTheme.typography.bodyMedium,
            )
            AppHelpers.spacer(height = 20)
            // The upgrade (ActionDispatcher kind 10): upgrade_credit_limit, paid through the gateway.
            Button(onClick = { UpgradeCreditLimitOpener(billingLazy)() }, modifier = Modifier.fillMaxWidth().testTag("creditLimitUpgrade")) {
                TextComposables.AppText(text = labels.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"), color = Color.White)
            }
    }
}

/** Both credit limit screens' frame: the provisioning top bar titled [titleKey], then the current limit card over [content]. */
@Composable
internal fun CreditLimitFrame(labels: Lazy<LocalizedLabels>, titleKey: String, details: ProvisionResponse?, content: @Composable () -> Unit) {
    Scaffold(
        topBar = { ProvisioningTopBar(labels.value, titleKey) },
        containerColor = Color.White,
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding).padding(horizontal = Dimens.sdp(17))) {
            AppHelpers.spacer(height = 20)
            Card(
                shape = RoundedCornerShape(Dimens.sdp(10)),
                colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
                modifier = Modifier.fillMaxWidth().testTag("currentCreditLimit"),
            ) {
                ProvisioningSettingsCard2(details, labels)
            }
            AppHelpers.spacer(height = 20)
            content()
        }
    }
}
