package app.payment.ui2

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.billpayment.BillPaymentViewModel
import app.compose2.showTopBar
import app.dimens.scaledDp
import app.forms.ValidationPatterns
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.stepper.PayBillStepper
import app.stepper.ProgressStep
import app.theme.ColorTokens
import components.AppText
import components.AppTextField
import spacing.Gap

/** The pay-bill screens' top bar: the title and a back button that leaves the screen. */
@Composable
fun PayBillAppBar(navHostState: NavHostState, labels: LocalizedLabels) {
    showTopBar(title = labels.getLabel("PAY_BILL_SCREEN_lbl_pay_bill"), showBackButton = true) {
        navHostState.popBackStackTo(null, 3)
    }
}

/** The first step's bottom bar: Next checks the number and fetches its bill (the amount screen follows). */
@Composable
fun PayBillSubmitBar(viewModel: BillPaymentViewModel, labels: LocalizedLabels) {
    PayBillButton(labels.getLabel("COMMON_SCREEN_lbl_next"), "payBillNext") { viewModel.validateMobileNumber() }
}

/**
 * The amount screen's summary card: the amount to pay against the amount due, and the pay button. A digital wallet
 * pays through its own confirmation (with a saved wallet selected it goes pin-less); every other option pays as
 * [BillPaymentViewModel.payWithSelectedMethod] does.
 */
@Composable
fun PayBillAmountSummary(
    paymentOption: String,
    viewModel: BillPaymentViewModel,
    context: Context,
    labels: LocalizedLabels,
    amount: String,
    billAccountNumber: String,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = scaledDp(17), vertical = scaledDp(10))) {
        AppText(labels.getLabel("COMMON_SCREEN_lbl_total_amount"), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        AppText("Rs. $amount", style = MaterialTheme.typography.bodyLarge, modifier = Modifier.testTag("payBillTotal"))
    }
    if (billAccountNumber.isNotEmpty() && billAccountNumber != amount) {
        AppText("${labels.getLabel("COMMON_SCREEN_lbl_bill_amount")}: Rs. $billAccountNumber", style = MaterialTheme.typography.bodySmall,
            color = ColorTokens.outline, modifier = Modifier.padding(horizontal = scaledDp(17)))
    }
    val isProcessing = viewModel.isProcessingState.collectAsState().value
    PayBillButton(labels.getLabel("PAY_BILL_SCREEN_lbl_pay_bill"), "payBillPay", enabled = !isProcessing) {
        val isBridavex = viewModel.networkType.value.equals("Bridavex", ignoreCase = true)
        if (paymentOption == "DigitalWallet") {
            viewModel.submitDigitalWallet(isBridavex, viewModel.sortedCardList.value.isNotEmpty() && viewModel.selectedSavedCard != null, context)
        } else {
            viewModel.payWithSelectedMethod(context)
        }
    }
}

/**
 * The amount screen's content (second step): the bill of the number, the amount to pay and the saved wallet or card
 * to pay from, then the payment's answer (the success sheet, or the backend's message).
 */
@Composable
fun PayBillAmountContent(
    padding: PaddingValues,
    viewModel: BillPaymentViewModel,
    context: Context,
    isCvvLoading: Boolean,
    labels: LocalizedLabels,
) {
    // The saved cards the card store loads are taken into the card list as they arrive.
    val savedCards = viewModel.cardListStore.value.savedCards.collectAsState().value
    LaunchedEffect(savedCards) { viewModel.initialize() }
    val cards = viewModel.sortedCardListState.collectAsState().value
    val selected = viewModel.selectedWalletCard.collectAsState().value
    val transactionId = viewModel.transactionId.collectAsState().value
    val error = viewModel.errorMessageFlow.collectAsState().value
    Column(Modifier.padding(padding).fillMaxWidth()) {
        PayBillStepper(ProgressStep.SECOND)
        Gap(height = 20)
        Column(Modifier.padding(horizontal = scaledDp(17))) {
            BillRow(labels.getLabel("COMMON_SCREEN_lbl_number"), viewModel.mobileNumberState.collectAsState().value)
            BillRow(labels.getLabel("COMMON_SCREEN_lbl_billing_summary"), "${viewModel.networkType.collectAsState().value} ${viewModel.billType.collectAsState().value}", "payBillType")
            BillRow(labels.getLabel("COMMON_SCREEN_lbl_bill_amount"), viewModel.billAccountNumber.collectAsState().value, "payBillDue")
            Gap(height = 15)
            AppTextField(
                modifier = Modifier.border(1.dp, ColorTokens.outline, RoundedCornerShape(10.dp)).testTag("payBillAmount"),
                value = viewModel.amount.collectAsState().value,
                placeholder = labels.getLabel("COMMON_SCREEN_lbl_amount"),
                keyboardType = KeyboardType.Number,
                isError = viewModel.isAmountError.collectAsState().value,
                errorText = viewModel.amountErrorMessage.collectAsState().value,
                pattern = ValidationPatterns.numericPattern,
                onValueChange = { viewModel.validateAmount(it) },
            )
            Gap(height = 15)
            // The saved wallets and cards; the one tapped pays the bill.
            cards.forEachIndexed { index, card ->
                val isSelected = card == (selected ?: viewModel.selectedSavedCard)
                AppText(
                    text = "${card.name.orEmpty()}  ${card.walletMsisdn.orEmpty()}",
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (isSelected) ColorTokens.buttonColor else Color.Unspecified,
                    modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(6)).testTag("payBillCard$index").clickable {
                        viewModel.selectedCardIndex = index
                        viewModel.selectedSavedCard = card
                        viewModel.setSavedCardState(card)
                    },
                )
            }
            if (isCvvLoading) CircularProgressIndicator()
            // Once paid, the first commit's success sheet (app/actions4 PayBillScreen) shows the receipt.
            if (transactionId.isNotEmpty()) app.actions4.PayBillScreen(viewModel)
            if (viewModel.isErrorVisibleState.collectAsState().value && error.isNotEmpty()) {
                AppText(error, style = MaterialTheme.typography.bodySmall, color = Color.Red, modifier = Modifier.testTag("payBillError"))
            }
        }
    }
}

@Composable
private fun BillRow(label: String, value: String, tag: String = "") {
    Row(Modifier.fillMaxWidth().padding(vertical = scaledDp(4))) {
        AppText(label, style = MaterialTheme.typography.bodySmall, color = ColorTokens.outline, modifier = Modifier.weight(1f))
        AppText(value, style = MaterialTheme.typography.bodyMedium, modifier = if (tag.isEmpty()) Modifier else Modifier.testTag(tag))
    }
}

@Composable
private fun PayBillButton(text: String, tag: String, enabled: Boolean = true, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(17), vertical = scaledDp(12)).testTag(tag),
        shape = RoundedCornerShape(scaledDp(6)),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
    ) { AppText(text, style = MaterialTheme.typography.bodyMedium, color = Color.White) }
}
