package redeem

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.model.RewardsViewModel
import language.LanguageHelper

// The two dialogs the rewards screen (LoyaltyScreensKt.profileScreen) draws over its offers, declared in no file and
// written from that call and the model's redemption: the offer to confirm, then the redemption's outcome.

/** Asks to spend the offer's points; confirming starts the redemption. */
@Composable
fun RedeemConfirmationDialog(viewModel: RewardsViewModel) {
    val offer by viewModel.redeemConfirmation.collectAsState()
    val current = offer ?: return
    val labels = LanguageHelper.get()
    AlertDialog(
        onDismissRequest = { viewModel.redeemConfirmation.value = null },
        title = { Text(current.title ?: "") },
        text = { Text((current.points ?: "0") + " " + labels.getString("REWARDS_SCREEN_lbl_points")) },
        confirmButton = { TextButton({ viewModel.confirmRedeem() }, Modifier.testTag("REDEEM_btn_confirm")) { Text(labels.getString("LOYALTY_SCREEN_lbl_redeem_now")) } },
        dismissButton = { TextButton({ viewModel.redeemConfirmation.value = null }) { Text(labels.getString("COMMON_SCREEN_btn_cancel")) } },
    )
}

/** Tells that the offer was redeemed (ActionCallback's "200" answer opens it). */
@Composable
fun RedeemResultDialog(viewModel: RewardsViewModel) {
    val redeemed by viewModel.redeemed.collectAsState()
    if (!redeemed) return
    AlertDialog(
        onDismissRequest = { viewModel.redeemed.value = false },
        title = { Text(viewModel.currentOffer?.title ?: "") },
        text = { Text(LanguageHelper.get().getString("REWARDS_SCREEN_lbl_redeemed")) },
        confirmButton = { TextButton({ viewModel.redeemed.value = false }, Modifier.testTag("REDEEM_btn_ok")) { Text(LanguageHelper.get().getString("COMMON_SCREEN_btn_ok")) } },
    )
}
