package app.dalmera.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.checkout.StepIndicators
import app.dimens.sdp
import app.forms.AppText
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel

/**
 * The fixed-line checkout main screen's body (CheckoutScreens.CheckoutScreen calls it; no file declares it, written
 * from its call): the order's step (the connection data's step number and title, "1" personal details at first) and
 * the package Buy now chose, its add-on and the total.
 */
@Composable
fun ScreenContentLambda(viewModel: CheckoutViewModel, labels: Lazy<LocalizedLabels>) {
    val data = viewModel.landlineConnectDataState.collectAsState().value
    Column(Modifier.padding(horizontal = 17.sdp, vertical = 80.sdp)) {
        StepIndicators.renderFourSteps(data.stepNumber, labels.value.getLabel(data.stepTitle))
        AppText(data.selectedOfferName)
        if (data.selectedAddonName.isNotEmpty()) AppText(data.selectedAddonName)
        AppText(labels.value.getLabel("CHECKOUT_SCREEN_lbl_total") + " " + data.totalAmount)
    }
}
