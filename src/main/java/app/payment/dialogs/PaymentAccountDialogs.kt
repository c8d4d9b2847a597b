package app.payment.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels

/**
 * The saved payment methods screen's dialog (app/payment/methods/PaymentMethodScreens.kt), declared nowhere, written
 * from its call: the progress dialog while the view model's request (a card made primary, a wallet added) is on its way.
 */
@Composable
fun PaymentAccountDialogs(localizer: LocalizedLabels, viewModel: IxrorixAccountViewModel) {
    if (viewModel.loadingState.collectAsState().value) {
        Dialog(onDismissRequest = {}) {
            Box(Modifier.testTag("paymentAccountProgress")) { CircularProgressIndicator() }
        }
    }
}
