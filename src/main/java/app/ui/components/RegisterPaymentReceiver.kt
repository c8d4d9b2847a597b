package app.ui.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Written from its one caller (the balance card, `app/dashboard4/LoyaltyScreen.kt` PaymentViewModelCard), declared in
 * no file: while the caller is on screen, it listens for the outcome of a payment the app started (a broadcast of
 * [paymentResultAction] whose [PAYMENT_RESULT_STATUS] is "cancelled", "failed" or "dismissed") and runs the matching callback.
 */
@Composable
fun RegisterPaymentReceiver(cancelled: () -> Unit, failed: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val onCancelled = rememberUpdatedState(cancelled)
    val onFailed = rememberUpdatedState(failed)
    val onDismissed = rememberUpdatedState(onDismiss)
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getStringExtra(PAYMENT_RESULT_STATUS)) {
                    "cancelled" -> onCancelled.value()
                    "failed" -> onFailed.value()
                    "dismissed" -> onDismissed.value()
                }
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(paymentResultAction(context)), ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
}

/** The payment outcome broadcast, under the app's own package name. */
fun paymentResultAction(context: Context) = "${context.packageName}.PAYMENT_RESULT"
const val PAYMENT_RESULT_STATUS = "status"
