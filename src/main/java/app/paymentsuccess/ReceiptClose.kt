package app.paymentsuccess

import ad.mob.dto.InterstitialAdResponse
import android.app.Activity
import androidx.compose.runtime.MutableState
import app.recharge2.RechargeViewModel

/**
 * The recharge receipt's close (PaymentSuccessContent's close icon), declared nowhere, written from that caller: it sets
 * [navigator], the screen's review flag (RechargeReceipt asks for the in-app review while it is set), then closes as the
 * dialog's dismiss does (RechargeClickAction 0: the interstitial ad when [onDismiss] enables it, else the dashboard).
 */
fun closeReceipt(onDismiss: InterstitialAdResponse?, activity: Activity, uiState: RechargeViewModel,
                 navigator: MutableState<Boolean>) {
    navigator.value = true
    RechargeClickAction(onDismiss, activity, uiState, 0)()
}
