package app.payment.messages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.dimens.scaledDp
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import components.AppText

/**
 * The saved payment methods screen's message (app/payment/methods/PaymentMethodScreens.kt), declared nowhere, written
 * from its call: the backend's message of a refused request while the view model shows it (handleStatusResponse, which
 * ErrorDialogTask hides again).
 */
@Composable
fun PaymentAccountMessages(localizer: LocalizedLabels, viewModel: IxrorixAccountViewModel) {
    if (viewModel.errorVisibleState.collectAsState().value) {
        AppText(
            viewModel.errorDescriptionState.collectAsState().value,
            style = MaterialTheme.typography.bodySmall,
            color = Color.Red,
            modifier = Modifier.fillMaxWidth().padding(scaledDp(17)).testTag("paymentAccountMessage"),
        )
    }
}
