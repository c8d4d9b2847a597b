package app.offers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.forms.SnackbarMessages
import app.offers2.OffersViewModel

/** Shows the offers view model's error message, then calls [onError]. */
@Composable
fun OffersEventHandler(viewModel: OffersViewModel, onError: () -> Unit) {
    val error = viewModel.errorState.collectAsState().value
    LaunchedEffect(error) {
        if (!error.isNullOrEmpty()) {
            SnackbarMessages.showMessage(error)
            onError()
        }
    }
}
