package app.cylebex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.offers4.OfferTypeViewModel

class OfferBodyComposable(
    private val viewModel: OfferTypeViewModel,
    private val isSelected: Boolean,
    private val isLoading: Boolean
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        OffersPanel(offerViewModel = viewModel)
        // collectAsState subscribes both flows, so the details panel recomposes whenever details
        // or the pending offer change.
        OfferDetailsPanel(offerViewModel = viewModel, offerDetails = viewModel.offerDetails.collectAsState().value, pendingOffer = viewModel.pendingOffer.collectAsState().value)
        ServicesPanel(offerViewModel = viewModel)
        // Keying remember on viewModel keeps one handler per role across recompositions, rebuilt
        // only when the view model changes.
        ConfirmDialog(onConfirm = remember(viewModel) { PackagesActionHandler(viewModel, 2) }, onCancel = remember(viewModel) { PackagesActionHandler(viewModel, 3) }, offers = viewModel.pendingOffer.value, isSub = isSelected)
        MessageDialog(errorMessage = viewModel.errorMessage, onDismiss = remember(viewModel) { PackagesActionHandler(viewModel, 4) }, isSub = isLoading)
        // Only top padding is applied.
        OffersScreen(Modifier.padding(top = paddingValues.calculateTopPadding()))
    }

}
