package scratchcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import app.language.LocalizedLabels
import components.AppText
import components.AppTextField
import di.lazyInject
import dimens.scaledDp

/**
 * The recharge screen's scratch-card dialog (RechargeComposablesKt.ScratchCardPrompt), written from that call:
 * the card number with its read action, the amount (shown while [showAmountPrompt]) with its error, the
 * "how much do I receive" link and continue. Closing it hands the typed card number to [onDismissRequest].
 */
@Composable
fun ScratchCardDialog(
    onReadCodeClicked: (String) -> Unit,
    onShowHowMuchClick: () -> Unit,
    isAmountError: Boolean,
    onContinueClicked: (String) -> Unit,
    showAmountPrompt: MutableState<Boolean>,
    amountErrorCopy: MutableState<String>,
    amount: MutableState<String>,
    onDismissRequest: (String) -> Unit,
) {
    val labels = lazyInject(LocalizedLabels::class.java)
    val code = remember { mutableStateOf("") }
    Dialog(onDismissRequest = { onDismissRequest(code.value) }) {
        Card {
            Column(modifier = Modifier.fillMaxWidth().padding(scaledDp(16))) {
                AppText(labels.value.getLabel("RECHARGE_SCREEN_lbl_scratch_card_number"), MaterialTheme.typography.titleMedium)
                AppTextField(
                    value = code.value,
                    placeholder = labels.value.getLabel("RECHARGE_SCREEN_lbl_scratch_card_number_holder"),
                    keyboardType = KeyboardType.Number,
                    onValueChange = { code.value = it },
                )
                AppText(
                    labels.value.getLabel("RECHARGE_SCREEN_lbl_scratch_number"),
                    MaterialTheme.typography.bodyMedium,
                    Modifier.clickable { onReadCodeClicked(code.value) },
                )
                if (showAmountPrompt.value) {
                    AppText(labels.value.getLabel("RECHARGE_SCREEN_lbl_amount"), MaterialTheme.typography.bodyMedium)
                    AppTextField(
                        value = amount.value,
                        placeholder = labels.value.getLabel("RECHARGE_SCREEN_lbl_amount_place_holder"),
                        keyboardType = KeyboardType.Number,
                        isError = isAmountError,
                        errorText = amountErrorCopy.value,
                        onValueChange = { amount.value = it },
                    )
                }
                AppText(
                    labels.value.getLabel("RECHARGE_SCREEN_lbl_how_much_do_I_receive"),
                    MaterialTheme.typography.bodyMedium,
                    Modifier.clickable { onShowHowMuchClick() },
                    color = Color.Blue,
                )
                Button(onClick = { onContinueClicked(amount.value) }, modifier = Modifier.fillMaxWidth()) {
                    AppText(labels.value.getLabel("COMMON_SCREEN_btn_continue"), MaterialTheme.typography.labelLarge)
                }
            }
        }
    }
}
