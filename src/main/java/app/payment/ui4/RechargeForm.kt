package app.payment.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.language.LocalizedLabels
import app.recharge2.InputChangeHandler
import app.recharge2.RechargeViewModel

/**
 * The recharge form of the screen's content (ScreenComposable mode 0 calls it as fa.l.G(labels, viewModel)): declared
 * nowhere, and no file holds its body (its compiled lazy items survive only in the unbuilt app/contact/
 * ScreenContentLambda.kt: paymentMethodsItem, favouriteNumbersItem), so this is a new layout over the form's own
 * handlers: the number (InputChangeHandler 8), the amounts the backend lists (denomOptions, a pick is 11), the amount
 * (10), the payment method (7) and, for a scratch card, its number (6); for a digital wallet, the first commit's
 * LinkedWallets (the saved wallets the wallet payment reads, filteredBundles/selectedOffer, and the add-wallet entry).
 */
@Composable
fun RechargeForm(labels: LocalizedLabels, viewModel: RechargeViewModel) {
    val number = viewModel.normalizedNumber.collectAsState().value
    val amount = viewModel.amountText.collectAsState().value
    val method = viewModel.paymentMethod.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(horizontal = 17.dp, vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Field(labels.getLabel("RECHARGE_SCREEN_lbl_phone_number"), number, viewModel.numberError.collectAsState().value,
            "rechargeNumber", InputChangeHandler(viewModel, 8))
        Text(labels.getLabel("RECHARGE_SCREEN_lbl_amount"), style = MaterialTheme.typography.bodyLarge)
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            viewModel.denomOptions.collectAsState().value.filter { it.isNotEmpty() }.forEach { option ->
                Choice("Rs. $option", option == amount, "amount_$option") { InputChangeHandler(viewModel, 11)(option) }
            }
        }
        Field(labels.getLabel("RECHARGE_SCREEN_lbl_amount_place_holder"), amount, viewModel.amountError.collectAsState().value,
            "rechargeAmount", InputChangeHandler(viewModel, 10))
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            listOf("CreditCard" to "COMMON_SCREEN_lbl_credit_card", "ScratchCard" to "COMMON_SCREEN_lbl_scratch_card_number",
                "DigitalWallet" to "COMMON_SCREEN_lbl_digital_wallet", "BankAccount" to "COMMON_SCREEN_lbl_bank_account")
                .forEach { (key, label) -> Choice(labels.getLabel(label), key == method, "method_$key") { InputChangeHandler(viewModel, 7)(key) } }
        }
        if (method == "ScratchCard") {
            Field(labels.getLabel("COMMON_SCREEN_lbl_scratch_card_number"), viewModel.pinCode.collectAsState().value,
                viewModel.scratchCardError.collectAsState().value, "scratchCardNumber", InputChangeHandler(viewModel, 6))
        }
        if (method == "DigitalWallet") LinkedWallets(viewModel, currentComposer, 0)
    }
}

@Composable
private fun Field(label: String, value: String, error: String, tag: String, onChange: (String) -> Unit) {
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth().testTag(tag), label = { Text(label) }, isError = error.isNotEmpty(),
        supportingText = if (error.isEmpty()) null else ({ Text(error) }), singleLine = true)
}

@Composable
private fun Choice(text: String, selected: Boolean, tag: String, onClick: () -> Unit) {
    Text(if (selected) "[$text]" else text, Modifier.testTag(tag).clickable(onClick = onClick).padding(8.dp),
        style = MaterialTheme.typography.bodyMedium)
}
