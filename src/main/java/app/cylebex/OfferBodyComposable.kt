/*
 * Lays out the offer screen body from one OfferTypeViewModel: three panels, a confirm dialog and a
 * message dialog, then the offers screen offset by the top padding. The isSelected and isLoading
 * constructor flags decide whether the dialogs show.
 */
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
        OffersPanel(viewModel = viewModel)
        // Collecting both flows as state makes this panel recompose when the details or the
        // pending offer change.
        OfferDetailsPanel(viewModel = viewModel, currentOffer = viewModel.offerDetails.collectAsState().value, newOffer = viewModel.pendingOffer.collectAsState().value)
        ServicesPanel(viewModel = viewModel)
        // Each handler is remembered keyed on viewModel, so it is rebuilt only when the view model
        // instance changes.
        ConfirmDialog(onDismissRequest = remember(viewModel) { PackagesActionHandler(viewModel, 2) }, onYesClick = remember(viewModel) { PackagesActionHandler(viewModel, 3) }, offer = viewModel.pendingOffer.value, shouldShow = isSelected)
        MessageDialog(message = viewModel.errorMessage, onDismissRequest = remember(viewModel) { PackagesActionHandler(viewModel, 4) }, shouldShow = isLoading)
        OffersScreen(Modifier.padding(top = paddingValues.calculateTopPadding()))
    }

}
