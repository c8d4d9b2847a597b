package paymentdialog

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** The fixed-line payment form's loader while the order is on its way (no file declares it; written from its call): a back press or
 *  an outside tap dismisses it ([onDismiss]); [onBack] and [onCancel] are the caller's other two ways out (the same there). */
@Composable
fun PaymentLoadingDialog(show: Boolean, onDismiss: () -> Unit, onBack: () -> Unit, onCancel: () -> Unit) {
    if (show) Dialog(onDismissRequest = onDismiss) { CircularProgressIndicator() }
}
