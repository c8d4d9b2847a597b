package app.uadvance

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.language.LocalizedLabels
import di.lazyInject

/**
 * Written from its one caller (the end of the balance card, `app/dashboard4/LoyaltyScreen.kt` PaymentViewModelCard,
 * outside the card's layout), declared in no file: the dialog that confirms the u_advance. It shows while [complete]
 * holds, with the offer [targetState]; [onClick] confirms (the claim), [onClick2] cancels, and closing it otherwise
 * reports false to [toggleTarget].
 */
@Composable
fun DueDateSection(
    targetState: String,
    complete: Boolean,
    toggleTarget: (Boolean) -> Unit,
    onClick: () -> Unit,
    onClick2: () -> Unit,
) {
    if (!complete) return
    val labels: LocalizedLabels by lazyInject<LocalizedLabels>()
    AlertDialog(
        onDismissRequest = { toggleTarget(false) },
        title = { Text(labels.getLabel("COMMON_SCREEN_lbl_confirm_uadvance")) },
        text = { Text(targetState) },
        confirmButton = {
            TextButton(onClick = onClick, modifier = Modifier.testTag("uadvance_confirm")) {
                Text(labels.getLabel("UADVANCE_lbl_confirm_continue"))
            }
        },
        dismissButton = {
            TextButton(onClick = onClick2, modifier = Modifier.testTag("uadvance_cancel")) {
                Text(labels.getLabel("SCHEDULE_PAYMENTS_SCREEN_btn_cancel"))
            }
        },
    )
}
