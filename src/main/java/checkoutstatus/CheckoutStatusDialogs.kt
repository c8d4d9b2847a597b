package checkoutstatus

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.sync.CheckoutViewModel

/** The fixed-line payment form's order status (no file declares it; written from its call): a refused order's message, until OK. */
@Composable
fun CheckoutStatusDialogs(viewModel: CheckoutViewModel) {
    val message = viewModel.checkoutErrorFlow.collectAsState().value as String? ?: return
    AlertDialog(
        onDismissRequest = { viewModel.checkoutErrorFlow.value = null },
        confirmButton = { TextButton({ viewModel.checkoutErrorFlow.value = null }) { Text(viewModel.strings().getLabel("COMMON_SCREEN_lbl_ok_dialog")) } },
        text = { Text(message) }
    )
}
