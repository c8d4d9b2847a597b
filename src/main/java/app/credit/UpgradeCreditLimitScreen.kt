package app.credit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavBackStackEntry
import app.billing.BillingViewModel
import app.billing.ResetFormState
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.provisioning.ProvisioningTopBar
import app.provisioning.ui.ProvisioningSettingsCard2
import app.screens.ProvisionSettings
import app.theme.ColorTokens
import app.util4.AppHelpers
import di.lazyInject
import dimens.Dimens
import forms.FormState
import kotlinx.coroutines.launch

/**
 * The credit limit upgrade (route upgrade_credit_limit, the credit limit screen's upgrade: ActionDispatcher kind 10).
 * No file holds its body: this host is written around the first commit's pieces: the current limit card
 * (ProvisioningSettingsCard2), the upgrade form (app.screens.ProvisionSettings: the amount, which
 * ViewModelActionLambda 4 checks and adds to the current limit) and the payment (ResetFormState: the gateway form of a
 * CreditLimitIncrease for that amount, which ViewModelActionLambda 2 opens in the payment web view). The gateway's
 * resCode=200 answer comes back on this route's entry under "success": the limit is read again and the form emptied.
 */
@Composable
fun UpgradeCreditLimitScreen(entry: NavBackStackEntry) {
    val billing by lazyInject<BillingViewModel>()
    val labels = lazyInject<LocalizedLabels>()
    val scope = rememberCoroutineScope()
    // The payment web view leaves the gateway's answer on this entry under "success" (NavHostState.setArguments).
    val success by entry.savedStateHandle.getStateFlow<String?>("success", null).collectAsState()
    LaunchedEffect(success) {
        if (success?.contains("resCode=200", false) == true) billing.updateState(FormState())
        billing.loadProvision()
    }
    val details by billing.subtitle.collectAsState()
    val form by billing.state.collectAsState()
    val showError by billing.showError.collectAsState()
    val amount = form.amount.toIntOrNull() ?: 0

    CreditLimitFrame(labels, "PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit", details) {
            ProvisionSettings(billing, currentComposer, 0)
            AppHelpers.spacer(height = 20)
            Button(
                onClick = {
                    billing.setDialogState(billing.dialog.value.copy(amountEntered = amount.toString()))
                    scope.launch { ResetFormState(billing).invoke() }
                },
                enabled = amount > 0 && !showError,
                modifier = Modifier.fillMaxWidth().testTag("upgradeCreditLimitPay"),
            ) {
                TextComposables.AppText(text = labels.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"), color = Color.White)
            }
    }
}
